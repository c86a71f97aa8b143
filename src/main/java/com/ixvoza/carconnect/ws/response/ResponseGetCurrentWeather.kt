/*
 * Gson fills these nested classes from the weather JSON. Every field has a default, so a missing
 * object or field keeps zero, empty text or an empty list.
 */
package com.ixvoza.carconnect.ws.response

import java.io.Serializable

/**
 * Current weather at a position (OpenWeatherMap's shape); times in seconds.
 */
class ResponseGetCurrentWeather(
    var name: String = "",
    var main: Main = Main(),
    var weather: List<Weather> = emptyList(),
    var wind: Wind = Wind(),
    var sys: Sys = Sys(),
    var coord: Coord = Coord()
) : Serializable {
    class Main(var temp: Double = 0.0, var humidity: Int = 0) : Serializable
    class Weather(var id: Int = 0) : Serializable
    class Wind(var speed: Double = 0.0) : Serializable
    class Coord(var lat: Double = 0.0, var lon: Double = 0.0) : Serializable
    /**
     * Unix seconds; multiply by 1000 before building a Date.
     */
    class Sys(var sunrise: Long = 0L, var sunset: Long = 0L) : Serializable
}
