package com.ixvoza.carconnect.ws;

import com.ixvoza.carconnect.ws.request.calendars.RequestUploadCalendar;
import com.ixvoza.carconnect.ws.request.calendars.RequestUploadCalendarEvents;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The calendar service: receives the device's calendars and their events. Only success is read.
 */
public interface ResourcesInterfaceCalendar {

    @POST("uploadCalendars")
    Call<Void> uploadCalendars(@Body RequestUploadCalendar request);

    @POST("uploadCalendarEvents")
    Call<Void> uploadCalendarEvents(@Body List<RequestUploadCalendarEvents> request);
}
