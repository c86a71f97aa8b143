/*
 * Runs a full calendar sync from sign-in to the database. The test signs in through the login
 * screen and fills the static tables of DeviceCalendarProvider with two calendars and one event.
 * It then grants READ_CALENDAR, sets up WorkManager, opens the signed-in home and polls
 * CalendarServer until an event arrives. Finally it checks what the server received and reads Room
 * off the main thread to confirm the uploaded calendar is no longer listed as not synced.
 */
package com.ixvoza.carconnect.component.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.provider.CalendarContract;
import android.widget.TextView;

import com.ixvoza.carconnect.R;
import com.ixvoza.carconnect.component.login.MainActivity;
import com.ixvoza.carconnect.data.database.AppDatabase;
import com.ixvoza.carconnect.data.repository.DataRepository;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import stubs.calendar.CalendarServer;
import stubs.calendar.DeviceCalendarProvider;

public class CalendarSyncTest extends SignedInHomeTestBase {

    /**
     * JUnit builds a new test instance for each test method, so every test gets its own server
     * object; it is only started where a test calls startForApp.
     */
    private final CalendarServer calendarApi = new CalendarServer();

    /**
     * The provider's calendar and event lists are static, so rows added by one test would
     * otherwise still be there in the next one.
     */
    @After
    public void stopCalendarApi() {
        calendarApi.stop();
        DeviceCalendarProvider.calendars.clear();
        DeviceCalendarProvider.events.clear();
    }

    /**
     * Takes alternating key and value arguments, so row("a", 1, "b", 2) gives {a=1, b=2}. Keys
     * must be Strings or the cast throws. An odd count throws on the last key, and a repeated key
     * keeps its later value.
     */
    private static Map<String, Object> row(Object... keysAndValues) {
        Map<String, Object> row = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) row.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return row;
    }

    @Test
    public void grantedCalendarsAreUploadedWithTheirEventsAndMarkedSynced() throws Exception {
        calendarApi.startForApp();
        // signed in as the login screen comes: "Recordarme" off, so no credentials are kept
        MainActivity login = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.tieEmail)).setText("ana@correo.es");
        ((TextView) login.findViewById(R.id.tiePassword)).setText("clave1234");
        login.findViewById(R.id.btnEnter).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals("", DataRepository.getInstance().getUserEmail());
        // In CalendarContract, access level 700 is the owner level and 200 the free/busy level;
        // the test expects only this first calendar to reach the server.
        DeviceCalendarProvider.calendars.add(row(CalendarContract.Calendars._ID, 1L, CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, "Trabajo",
                CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, 700));
        DeviceCalendarProvider.calendars.add(row(CalendarContract.Calendars._ID, 2L, CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, "Festivos en España",
                CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, 200));
        // an event without a description, as the provider gives many
        DeviceCalendarProvider.events.add(row(CalendarContract.Events._ID, 10L, CalendarContract.Events.CALENDAR_ID, 1L,
                CalendarContract.Events.TITLE, "Revisión del coche", CalendarContract.Events.AVAILABILITY, 0,
                CalendarContract.Events.DTSTART, 1797400000000L, CalendarContract.Events.DTEND, 1797403600000L,
                CalendarContract.Events.ALL_DAY, 0, CalendarContract.Events.ORIGINAL_INSTANCE_TIME, 0L, CalendarContract.Events.STATUS, 1));
        // Registering the provider under CalendarContract.AUTHORITY makes content-resolver queries
        // for calendar URIs return the static rows added above.
        Robolectric.setupContentProvider(DeviceCalendarProvider.class, CalendarContract.AUTHORITY);
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR);

        // Robolectric's ApplicationInfo has no process name, so WorkManager would take this for a
        // secondary process and run nothing: name the app's default process as a device does
        WorkManager.initialize(RuntimeEnvironment.getApplication(),
                new Configuration.Builder().setDefaultProcessName(RuntimeEnvironment.getApplication().getPackageName()).build());
        // WorkManager.initialize has to run before anything asks for the WorkManager instance, so
        // the home screen is started only after it.
        start();

        // Polls for up to 10 seconds, sleeping 50 ms and idling between checks. Only the event map
        // is watched, so the assertions below expect the calendar to be uploaded by the time its
        // event is. On timeout the loop simply ends and the size checks fail.
        long end = System.currentTimeMillis() + 10000;
        while (calendarApi.events.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            idle();
        }
        assertEquals(1, calendarApi.calendars.size());
        // Exactly one calendar is present, so the first key is the server-side identifier that the
        // event must refer to.
        String calendarId = calendarApi.calendars.keySet().iterator().next();
        assertEquals("Trabajo", calendarApi.calendars.get(calendarId).get("title").getAsString());
        assertEquals("ana@correo.es", calendarApi.calendars.get(calendarId).get("email").getAsString());
        assertTrue(calendarApi.calendars.get(calendarId).get("isSubscribed").getAsBoolean());
        assertEquals(1, calendarApi.events.size());
        assertEquals(calendarId, calendarApi.events.values().iterator().next().get("calendarIdentifier").getAsString());
        // The event row has no DESCRIPTION column, and it still arrives with empty notes rather
        // than a missing field.
        assertEquals("", calendarApi.events.values().iterator().next().get("notes").getAsString());

        AppDatabase database = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
        // Room refuses the main thread
        List<?>[] stored = Executors.newSingleThreadExecutor().submit(() -> new List<?>[]{
                database.calendarDao().getAllCalendars(), database.calendarDao().getNotSyncedCalendars()}).get();
        assertEquals(1, stored[0].size());
        // One stored calendar and an empty not-synced list means the upload marked it as synced.
        assertTrue(stored[1].isEmpty());
    }
}
