/*
 * Presenter for the share screen that adds nothing to BasePresenter beyond tying it to
 * ShareVehicleView.
 */
package com.ixvoza.carconnect.component.home.fragments.vehicle.edit_vehicle_info

import com.ixvoza.carconnect.component.base.BasePresenter

class ShareVehiclePresenter(view: ShareVehicleView) : BasePresenter<ShareVehicleView>(view)
