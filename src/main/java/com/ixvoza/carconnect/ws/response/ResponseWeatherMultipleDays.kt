package com.ixvoza.carconnect.ws.response

import com.ixvoza.carconnect.data.model.weather.DayWeather
import java.io.Serializable

/**
 * Daily forecast, one entry a day.
 */
class ResponseWeatherMultipleDays(
    var list: List<DayWeather> = emptyList()
) : Serializable
