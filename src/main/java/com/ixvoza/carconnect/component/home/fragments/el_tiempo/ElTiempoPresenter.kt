/*
 * Drives the weather screen: onCreate first shows the current weather handed in at construction,
 * then asks the interactor for the five-day forecast. The forecast list goes to showPrevision on
 * success and the error text goes to showErrorMessage. Both go through the nullable view, so
 * nothing is shown while it is null.
 */
package com.ixvoza.carconnect.component.home.fragments.el_tiempo

import com.ixvoza.carconnect.component.base.BasePresenter
import com.ixvoza.carconnect.data.model.weather.DayWeather
import com.ixvoza.carconnect.ws.RequestCallbackImpl
import com.ixvoza.carconnect.ws.response.ResponseGetCurrentWeather

class ElTiempoPresenter(
    view: ElTiempoView,
    private val lat: Double = 40.415357,
    private val long: Double = -3.686777,
    private val weather: ResponseGetCurrentWeather,
    private val interactor: ElTiempoInteractor
) : BasePresenter<ElTiempoView>(view) {

    fun onCreate() {
        view?.showTiempoActual(weather)
        interactor.getPrevisionCincoDias(
            lat,
            long,
            RequestCallbackImpl<List<DayWeather>>(
                { response ->
                    view?.showPrevision(response)
                },
                { error ->
                    view?.showErrorMessage(error)
                }
            )
        )
    }

}
