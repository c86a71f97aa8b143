/*
 * Callbacks the presenter uses to put the current weather, the five-day forecast or an error
 * message on screen.
 */
package com.ixvoza.carconnect.component.home.fragments.el_tiempo

import com.ixvoza.carconnect.data.model.weather.DayWeather
import com.ixvoza.carconnect.ws.response.ResponseGetCurrentWeather

interface ElTiempoView {
    fun showTiempoActual(tiempo: ResponseGetCurrentWeather)
    fun showPrevision(prevision: List<DayWeather>)
    fun showErrorMessage(message: String)
}
