/*
 * Declares no methods; it types the view given to SoporteTecnicoPresenter.
 */
package com.ixvoza.carconnect.component.home.fragments.soporte_tecnico

interface SoporteTecnicoView
