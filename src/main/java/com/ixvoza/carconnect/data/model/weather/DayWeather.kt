package com.ixvoza.carconnect.data.model.weather

import java.io.Serializable

/**
 * Forecast of one day; dt in seconds.
 */
class DayWeather(
    var dt: Long = 0L,
    var temp: Temp = Temp(),
    var weather: List<Weather> = emptyList()
) : Serializable {
    class Temp(var day: Double = 0.0) : Serializable
    class Weather(var id: Int = 0) : Serializable
}
