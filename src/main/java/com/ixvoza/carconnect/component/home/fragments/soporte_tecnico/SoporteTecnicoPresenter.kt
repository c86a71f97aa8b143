/*
 * Presenter that adds no behaviour beyond its base presenter.
 */
package com.ixvoza.carconnect.component.home.fragments.soporte_tecnico

import com.ixvoza.carconnect.component.base.BasePresenter

class SoporteTecnicoPresenter(view: SoporteTecnicoView) : BasePresenter<SoporteTecnicoView>(view)
