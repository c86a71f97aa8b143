/*
 * Weather endpoints built by WebServiceClient against the carconnect_weather_url setting. Every
 * argument, the API key included, travels as a URL query parameter rather than in a body.
 */
package com.ixvoza.carconnect.ws;

import com.ixvoza.carconnect.ws.response.ResponseGetCurrentWeather;
import com.ixvoza.carconnect.ws.response.ResponseWeatherMultipleDays;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Current weather and daily forecast (OpenWeatherMap's API shape).
 */
public interface ResourcesInterfaceWeather {

    /**
     * Retrofit turns the doubles into text with their toString form, so lat 40.4 is sent as
     * lat=40.4.
     */
    @GET("weather")
    Call<ResponseGetCurrentWeather> getCurrentWeather(@Query("units") String units, @Query("lang") String lang, @Query("appid") String appid, @Query("lat") double lat, @Query("lon") double lon);

    /**
     * cnt sets how many days come back; the answer holds one DayWeather per day.
     */
    @GET("forecast/daily")
    Call<ResponseWeatherMultipleDays> getMultipleDaysWeather(@Query("units") String units, @Query("lang") String lang, @Query("cnt") int cnt, @Query("appid") String appid, @Query("lat") double lat, @Query("lon") double lon);
}
