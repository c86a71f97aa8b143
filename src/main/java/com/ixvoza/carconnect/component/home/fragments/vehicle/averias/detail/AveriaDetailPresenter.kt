/*
 * Presenter for the averia detail screen; it declares no members of its own.
 */
package com.ixvoza.carconnect.component.home.fragments.vehicle.averias.detail

import com.ixvoza.carconnect.component.base.BasePresenter

class AveriaDetailPresenter(
    view: AveriaDetailView
) : BasePresenter<AveriaDetailView>(view) {

}
