/*
 * Passes a five-day forecast request for the given coordinates on to the repository, by default
 * the one from DataRepository.getInstance(), which answers through the caller's callback.
 */
package com.ixvoza.carconnect.component.home.fragments.el_tiempo

import com.ixvoza.carconnect.data.model.weather.DayWeather
import com.ixvoza.carconnect.data.repository.DataRepository
import com.ixvoza.carconnect.ws.RequestCallback

class ElTiempoInteractor(
    private val repository: DataRepository = DataRepository.getInstance()
) {

    fun getPrevisionCincoDias(lat: Double, long: Double, callback: RequestCallback<List<DayWeather>>) {
        repository.getWeatherFiveDays(lat, long, callback)
    }

}
