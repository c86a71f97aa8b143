/*
 * Declares the one callback the add-zone screen exposes, going back.
 */
package com.ixvoza.carconnect.component.home.fragments.zonas_seguras.add

interface AddZoneView {
    fun goBack()
}
