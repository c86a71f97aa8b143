package com.ixvoza.carconnect.data.workmanager

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.ixvoza.carconnect.data.repository.CalendarRepository
import com.ixvoza.carconnect.data.repository.DataRepository
import com.ixvoza.carconnect.ws.WebServiceClient
import com.ixvoza.carconnect.ws.request.RequestSimple
import com.ixvoza.carconnect.ws.request.calendars.RequestUploadCalendar
import com.ixvoza.carconnect.ws.request.calendars.RequestUploadCalendarEvents
import java.io.IOException

private const val GET_AND_UPLOAD_CALENDARS_WORK = "getAndUploadCalendars"

/**
 * The app's background work: one unique job at a time that reads the device calendars and uploads
 * those not yet synced to the Calendar API.
 */
class WorkManager {
    fun startGetAndUploadCalendarsWork(context: Context) {
        androidx.work.WorkManager.getInstance(context).enqueueUniqueWork(GET_AND_UPLOAD_CALENDARS_WORK,
                ExistingWorkPolicy.KEEP, OneTimeWorkRequest.from(GetAndUploadCalendarsWorker::class.java))
    }
}

/**
 * Device calendars -> Room -> upload of the calendars not synced and their events -> marked synced.
 * A failed profile call or upload leaves them unsynced and retries later.
 */
class GetAndUploadCalendarsWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        val repository = CalendarRepository(applicationContext)
        repository.saveCalendarsToDatabase(repository.getDeviceCalendars())
        val calendars = repository.getNotSyncedCalendars()
        if (calendars.isEmpty()) return Result.success()
        // the signed-in user's e-mail, from the session token's profile: "Recordarme" alone stores it
        val email = try {
            WebServiceClient.getResourcesInterface().requestGetProfile(RequestSimple(DataRepository.getInstance().userToken)).execute().body()?.email
        } catch (ioException: IOException) {
            null
        } ?: return Result.retry()
        val uploaded = repository.uploadCalendars(RequestUploadCalendar(email, calendars)) &&
                repository.uploadCalendarEvents(calendars.flatMap { it.events }.map { RequestUploadCalendarEvents(it) })
        if (!uploaded) return Result.retry()
        calendars.forEach { it.isSynced = true }
        repository.saveCalendarsToDatabase(calendars)
        return Result.success()
    }
}
