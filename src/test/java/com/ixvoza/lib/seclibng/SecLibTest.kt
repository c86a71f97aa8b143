/*
 * Runs SecLib as the app would: started by SecLibProvider against a SecLibServer whose settings
 * fix a flush size of 4 events, a blacklist, a PII mask and the app-rating rules. Tests go online
 * by firing the library's connectivity callbacks. They then check the requests, the events,
 * crashes, reports and rates the server received, along with the DataStore preferences and the
 * EventDatabase rows left behind. resetLibrary clears the process-wide singletons by reflection
 * before and after each test. waitFor pumps the main looper for up to 20 seconds.
 */
package com.ixvoza.lib.seclibng

import android.app.Application
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.BatteryManager
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.RatingBar
import androidx.appcompat.app.AppCompatActivity
import androidx.datastore.preferences.core.Preferences
import androidx.recyclerview.widget.RecyclerView
import com.ixvoza.lib.seclibng.aspects.network.HttpUrlAspect
import com.ixvoza.lib.seclibng.database.EventDatabase
import com.ixvoza.lib.seclibng.interfaces.BugReportFlowListener
import com.ixvoza.lib.seclibng.managers.PreferencesConstants
import com.ixvoza.lib.seclibng.managers.bug_report.CustomImageView
import com.ixvoza.lib.seclibng.managers.bug_report.invocation_events.InvocationEvent
import com.ixvoza.lib.seclibng.provider.ComponentsProvider
import com.ixvoza.lib.seclibng.provider.SecLibProvider
import com.ixvoza.lib.seclibng.provider.getDataStore
import com.ixvoza.lib.seclibng.ui.bug_report.BugReportActivity
import java.net.URL
import java.util.Calendar
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowSensor
import stubs.seclib.SecLibServer

/**
 * SecLib as the app uses it: set up at start by its provider, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SecLibTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var server: SecLibServer
    /**
     * A getter, so every read calls getDatabase again and sees the new instance after a reset.
     */
    private val database get() = EventDatabase.getDatabase(app)
    /**
     * Rethrows every flow error, so any failure in the bug-report flow fails the test.
     */
    private val flowListener = object : BugReportFlowListener {
        override fun onFlowError(exception: Exception) = throw exception
    }

    /**
     * Each test starts the library afresh, as a new app process would. Robolectric does not create
     * manifest providers: SecLib is started the way the app's start does, by its provider.
     */
    @Before
    fun startApp() {
        resetLibrary()
        server = SecLibServer()
        // Values that later tests rely on: the 4 is the flush batch size, 1 session allows the
        // rating dialog, and 3 months is the success interval. Events whose element starts with
        // "secret" are dropped, and text matching four digits, a dash and four digits becomes
        // "****".
        server.settings = """{"flush_event_count": 4, "flush_interval_seconds": 1, "app_rate_num_of_sessions": 1,
            "app_rate_success_interval": 3, "app_rate_failure_interval": 1,
            "blacklist": [{"event-element": "secret*"}], "dynamicPII": {"pattern": ["\\d{4}-\\d{4}"], "mask": "****"}}"""
        // The GCP_PROD setting name is read as the server address, so every library request goes
        // to the local server.
        System.setProperty(Environment.GCP_PROD.settingName, server.url())
        // Registering the provider under the app's authority runs its creation, which sets SecLib
        // up for this test.
        Robolectric.setupContentProvider(SecLibProvider::class.java, "com.ixvoza.carconnect.seclibprovider")
        // Device facts read the sticky battery intent and the Android id, which a device always has.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f2a9c4e8b1d7e30")
        app.sendStickyBroadcast(
            Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_USB)
        )
    }

    /** The network goes away, so this test's library, still running, sends nothing more. */
    @After
    fun endApp() {
        // The list is copied before the loop so callbacks that unregister during onLost do not
        // change the list being iterated.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).networkCallbacks.toList()
            .forEach { it.onLost(ShadowNetwork.newInstance(1)) }
        System.clearProperty(Environment.GCP_PROD.settingName)
        resetLibrary()
    }

    /**
     * Drops the library's process-wide state: its instance, database and preferences store (the
     * next one opens in the next test's own data folder).
     */
    private fun resetLibrary() {
        // Kotlin stores the DataStore property delegate in this static field. Its INSTANCE field
        // is then cleared.
        val dataStore = Class.forName("com.ixvoza.lib.seclibng.provider.SecLibProviderKt")
            .getDeclaredField("secLibDataStore\$delegate").apply { isAccessible = true }.get(null)
        dataStore.javaClass.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(dataStore, null)
        // Both singletons are set to null. The database instance is closed first, and the safe
        // cast skips the close for ComponentsProvider.
        listOf(ComponentsProvider::class.java, EventDatabase::class.java).forEach {
            val instance = it.getDeclaredField("INSTANCE").apply { isAccessible = true }
            (instance.get(null) as? EventDatabase)?.close()
            instance.set(null, null)
        }
    }

    @Test
    fun startSetsSecLibUpAndLoadsItsServerDocumentsOnceOnline() {
        val secLib = SecLib.getInstance()
        // The provider already ran setup, so a second setup throws IllegalStateException.
        assertThrows(IllegalStateException::class.java) { SecLib.setup(app, Environment.GCP_PROD) }
        Thread.sleep(300)
        // Offline for 300 ms, the library sends nothing. Its calls wait for the network.
        assertTrue("offline: calls wait", server.requests.isEmpty())

        goOnline()
        waitFor { pref(PreferencesConstants.KEY_FLUSH_EVENT_COUNT) == 4 }
        // Going online sends exactly two requests, home and then settings, in that order.
        assertEquals(listOf("GET /home", "GET /settings"), server.requests.toList())
        assertTrue(secLib.getSMAPIStatus())
    }

    @Test
    fun customTimerAndNetworkEventsAreStoredThenFlushedInABatchAndDeleted() {
        goOnline()
        waitFor { pref(PreferencesConstants.KEY_FLUSH_EVENT_COUNT) == 4 }
        Thread.sleep(500) // the stored settings reach the library's own collectors
        val secLib = SecLib.getInstance()
        secLib.setUserId("user-1")
        secLib.setNetworkMonitoredStatus(true)
        // Dropped because "secret_screen" matches the blacklist pattern "secret*".
        secLib.logCustomEvent("secret_screen", "blacklisted by the settings")
        secLib.startTimer("App Launch", 1001, 1_000)
        // Started at 1000 and stopped at 2500, so the event description is 1.500sec.
        secLib.stopTimer(1001, 2_500)
        // This header is carried into the event as x-vf-trace-tid.
        secLib.startNetworkEvent(7, "https://api.example.com/devices", "GET", mapOf("vf-trace-transaction-id" to "trace-7"))
        secLib.logNetworkEvent(7, 200, "application/json", "OK", null)
        fetchLikeSplashActivity(URL(server.url() + "settings"))
        // Stored so far: the timer, the network event and the settings fetch, which makes 3. That
        // is below the flush count of 4, so the server has nothing yet.
        assertTrue("below flush_event_count nothing is sent", server.events.isEmpty())
        // This fourth event reaches flush_event_count, so all four are sent in one batch.
        secLib.logCustomEvent(
            "add_device_home", "card 1234-5678", "AddDeviceActivity", "NA",
            hashMapOf("customerId" to "NA", "screenName" to "add_device_home")
        )

        waitFor { server.events.size == 4 }
        val byElement = server.events.associateBy { it.getString("event-element") }
        assertFalse(byElement.containsKey("secret_screen"))
        assertEquals("1.500sec", byElement.getValue("App Launch").getString("event-description"))
        val network = byElement.getValue("https://api.example.com/devices")
        assertEquals("NETWORK", network.getString("event-type"))
        assertEquals("200", network.getString("responseCode"))
        assertEquals("trace-7", network.getString("x-vf-trace-tid"))
        assertEquals("OK", byElement.getValue(server.url() + "settings").getString("responseMessage"))
        val custom = byElement.getValue("add_device_home")
        assertEquals("UI_CUSTOM", custom.getString("event-type"))
        // "1234-5678" matches the PII pattern, so the description becomes "card ****".
        assertEquals("card ****", custom.getString("event-description"))
        assertEquals("AddDeviceActivity", custom.getString("page-name"))
        assertEquals("add_device_home", custom.getString("screenName"))
        // The user id is sent as 64 characters, not as the "user-1" passed in.
        assertEquals(64, custom.getString("x-vf-user-id").length)
        assertEquals("6.2.2", server.eventHeaders[0]["seclib-client-version"])

        // Sent events are deleted from the database, and the sent counter rises to the batch size
        // of 4.
        waitFor { eventCount() == 0 }
        waitFor { pref(PreferencesConstants.KEY_NO_OF_EVENTS_SENT) == 4 }
    }

    @Test
    fun activityLifecycleIsReportedAsAppAndPageEvents() {
        goOnline()
        waitFor { pref(PreferencesConstants.KEY_FLUSH_EVENT_COUNT) == 4 }
        Thread.sleep(500) // the stored settings reach the library's own collectors
        // Creating, pausing and stopping an activity yields the FOREGROUND and BACKGROUND app
        // events and the load and stay time page events.
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().pause().stop()

        val seen = { key: String -> server.events.map { it.getString(key) } }
        waitFor {
            seen("event-description").containsAll(listOf("FOREGROUND", "BACKGROUND")) &&
                seen("event-element").containsAll(listOf("PAGE_LOAD_TIME", "PAGE_STAY_TIME"))
        }
        val load = server.events.first { it.getString("event-element") == "PAGE_LOAD_TIME" }
        assertEquals("PAGE", load.getString("event-type"))
        // Page load time uses seconds with three decimals, as in 1.500sec.
        assertTrue(load.getString("event-description").matches(Regex("\\d+\\.\\d{3}sec")))
        assertEquals(AppCompatActivity::class.java.name, load.getString("page-name"))
        assertEquals("BACKGROUND", server.events.first { it.getString("event-description") == "BACKGROUND" }.getString("x-vf-app-state"))
    }

    @Test
    fun turningSmapiOffDeletesStoredEventsAndStopsRecording() {
        val secLib = SecLib.getInstance()
        // The test never goes online, so the event is only stored, not sent.
        secLib.logCustomEvent("settings_opened", "tap")
        waitFor { eventCount() == 1 }
        secLib.setSMAPIStatus(false)
        // Turning SMAPI off empties the stored events as well as changing the status.
        waitFor { !secLib.getSMAPIStatus() && eventCount() == 0 }
        secLib.logCustomEvent("settings_closed", "tap")
        Thread.sleep(300)
        // After 300 ms the count is still 0, so events logged while off are not stored.
        assertEquals(0, eventCount())
    }

    @Test
    fun uncaughtExceptionIsStoredAndSentOnceAtTheNextStart() {
        SecLib.getInstance().setCrashReportingStatus(true)
        // The exception goes uncaught on its own thread. join waits for that thread to end before
        // polling for the stored crash.
        Thread { throw IllegalStateException("boom") }.apply { start(); join() }
        waitFor { runBlocking { database.crashDao().getCrash() } != null }

        goOnline()
        waitFor { server.crashes.size == 1 }
        val crash = server.crashes[0]
        // The crash is reported as not handled.
        assertFalse(crash.getJSONObject("metadata").getJSONObject("event").getBoolean("handled"))
        assertEquals("java.lang.IllegalStateException", crash.getJSONObject("exception").getString("name"))
        waitFor { runBlocking { database.crashDao().getCrash() } == null }

        // Only ComponentsProvider is cleared and initialized again, which acts as the next app
        // start on the same database.
        ComponentsProvider::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        ComponentsProvider.initializeProvider(app)
        goOnline()
        // The second start is complete once home has been requested twice.
        waitFor { server.requests.count { it == "GET /home" } == 2 }
        Thread.sleep(500)
        // The extra 500 ms gives a resend time to happen. The count stays 1 because the crash row
        // was deleted after the first send.
        assertEquals(1, server.crashes.size)
    }

    @Test
    fun shakeOpensBugReportWhoseDrawnScreenshotAndDescriptionReachTheServer() {
        goOnline()
        waitFor { server.requests.contains("GET /home") }
        val sensorManager = app.getSystemService(SensorManager::class.java)
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        // The accelerometer must be registered before setupCustomerChannel with Shake, so the
        // library finds a sensor to listen to.
        shadowOf(sensorManager).addSensor(accelerometer)
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        SecLib.getInstance().setupCustomerChannel("https://example.com/privacy", false, false, InvocationEvent.Shake(), flowListener)

        // Six readings 40 ms apart, each with a magnitude of about 21.4, against 9.8 for gravity
        // alone.
        repeat(6) {
            shadowOf(sensorManager).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(floatArrayOf(18f, 6f, 9.8f))
                    .setTimestamp(it * 40_000_000L).build()
            )
        }
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(BugReportActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(BugReportActivity::class.java, intent).setup().get()
        idle()
        val images = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // The bug report opens with exactly one attached screenshot.
        assertEquals("the screenshot is attached", 1, images.adapter!!.itemCount)

        images.getChildAt(0).findViewById<View>(R.id.editedBtn).performClick()
        idle()
        val image = activity.findViewById<CustomImageView>(R.id.iv_expanded_image)
        val t = SystemClock.uptimeMillis()
        // A down, move and up sequence draws one stroke from (10,10) to (60,60) on the expanded
        // image.
        listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 40f, MotionEvent.ACTION_UP to 60f).forEach { (action, xy) ->
            image.dispatchTouchEvent(MotionEvent.obtain(t, t, action, xy, xy, 0))
        }
        // Drawing onto a 100 by 100 bitmap runs the view's drawing code before the save button is
        // checked.
        image.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(100, 100, android.graphics.Bitmap.Config.ARGB_8888)))
        activity.findViewById<View>(R.id.btn_save).apply { assertTrue(isEnabled) }.performClick()
        idle()

        val description = activity.findViewById<EditText>(R.id.editTextDescription)
        description.setText("Tapping Add device does nothing")
        activity.findViewById<View>(R.id.submitBtn).apply { assertTrue(isEnabled) }.performClick()
        idle()

        // The report is sent first. Its attachment is uploaded under the report id, and then the
        // local attachment rows are deleted.
        waitFor { server.reports.size == 1 }
        val (id, report) = server.reports.entries.single()
        assertEquals("Tapping Add device does nothing", report.getJSONObject("bugReport").getString("description"))
        waitFor { server.attachments[id]?.size == 1 }
        waitFor { runBlocking { database.attachmentDao().getReportAttachments(id) }.isEmpty() }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun editedScreenshotShowsAStrokeAtOnceAndDropsItAtOnceOnUndo() {
        val original = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        val image = CustomImageView(app)
        image.setNewImage(original.copy(Bitmap.Config.ARGB_8888, true), original)
        image.layout(0, 0, 100, 100)
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_UP to 60f).forEach { (action, xy) ->
            image.dispatchTouchEvent(MotionEvent.obtain(t, t, action, xy, xy, 0))
        }
        val screen = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
        image.draw(Canvas(screen))
        // (35,35) lies on the diagonal stroke from (10,10) to (60,60), so the stroke shows at once
        // in green.
        assertEquals(Color.GREEN, screen.getPixel(35, 35))

        image.undo()
        image.draw(Canvas(screen))
        // After undo, the same pixel is white again, as in the original bitmap.
        assertEquals(Color.WHITE, screen.getPixel(35, 35))
    }

    @Test
    fun welcomeMessageThenRatingDialogAfterTheSettingsSessionsCount() {
        goOnline()
        // With app_rate_num_of_sessions at 1, a single session is enough for the rating dialog.
        waitFor { pref(PreferencesConstants.KEY_MAX_NUM_OF_SESSIONS) == 1 }
        Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        SecLib.getInstance().setupCustomerChannel("https://example.com/privacy", true, true, InvocationEvent.None, flowListener)

        // The welcome message comes first. Its done button is stored as the welcome status.
        val welcome = waitForDialog(R.id.button_done)
        welcome.findViewById<View>(R.id.button_done).performClick()
        assertFalse(welcome.isShowing)
        assertEquals(true, pref(PreferencesConstants.KEY_WELCOME_MSG_STATUS))

        val rating = waitForDialog(R.id.rate)
        rating.findViewById<RatingBar>(R.id.rate).rating = 4f
        rating.findViewById<View>(R.id.submitBtn).performClick()
        waitFor { server.rates.size == 1 }
        // The rating set on the bar is what the server receives.
        assertEquals(4, server.rates[0].getInt("rate"))
        assertFalse(rating.isShowing)

        waitFor { pref(PreferencesConstants.KEY_TIME_APP_RATE_SHOULD_SHOWS) != null }
        val next = Calendar.getInstance().apply { timeInMillis = pref(PreferencesConstants.KEY_TIME_APP_RATE_SHOULD_SHOWS)!! }
        // The month difference is computed as year times 12 plus month. For example, a rating
        // given in November schedules the next one for February of the next year: 3 months.
        val months = (next.get(Calendar.YEAR) * 12 + next.get(Calendar.MONTH)) -
            Calendar.getInstance().run { get(Calendar.YEAR) * 12 + get(Calendar.MONTH) }
        assertEquals("after a rating, app_rate_success_interval months", 3, months)
        assertNotEquals(rating, ShadowDialog.getLatestDialog())
    }

    @Test
    fun twoFingerSwipeWelcomeMessageTellsToSwipe() {
        goOnline()
        waitFor { pref(PreferencesConstants.KEY_MAX_NUM_OF_SESSIONS) == 1 }
        Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        SecLib.getInstance().setupCustomerChannel("https://example.com/privacy", true, false, InvocationEvent.TwoFingersSwipe(), flowListener)

        val welcome = waitForDialog(R.id.button_done)
        // With TwoFingersSwipe, the welcome subtitle is the swipe variant of the message.
        assertEquals(app.getString(R.string.smapi_bug_report_welcome_message_swipe),
            welcome.findViewById<TextView>(R.id.textViewWelcomeSubtitle).text.toString())
    }

    @Test
    fun appendSessionKeepsThePortAndEncodedQueryValues() {
        // The port and the encoded %26 survive, so q still decodes to "a&b" and page stays "2".
        val url = SecLib.getInstance().appendSession(URL("http://localhost:8080/api/items?q=a%26b&page=2"))
        assertEquals(8080, url.port)
        val query = Uri.parse(url.toString())
        assertEquals("a&b", query.getQueryParameter("q"))
        assertEquals("2", query.getQueryParameter("page"))
    }

    @Test
    fun bugReportWhenTheChannelIsDisabledTellsTheListenerAndOpensNothing() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val errors = mutableListOf<Exception>()
        val secLib = SecLib.getInstance()
        secLib.setupCustomerChannel("https://example.com/privacy", false, false, InvocationEvent.None,
            object : BugReportFlowListener {
                override fun onFlowError(exception: Exception) {
                    errors.add(exception)
                }
            })
        // Disabling the channel after setup makes launchBugReport report exactly one error to the
        // listener and start no activity.
        secLib.disableCustomerChannel()
        secLib.launchBugReport()
        assertFalse(secLib.getBugReportStatus())
        assertEquals(1, errors.size)
        assertEquals(null, shadowOf(host).nextStartedActivity)
    }

    /** The calls SplashActivity makes around its logo download (AspectJ woven in advance). */
    private fun fetchLikeSplashActivity(url: URL) {
        // Builds the same kind of static join points that woven code would. The file name and the
        // number 138 only label them.
        val factory = Factory("SplashActivity.kt", SecLibTest::class.java)
        fun part(method: String, type: String, result: String) = factory.makeSJP(
            JoinPoint.METHOD_CALL, factory.makeMethodSig("1", method, type, "", "", "java.io.IOException", result), 138
        )
        // try/finally runs the advice even when opening fails, like after advice around the call.
        val connection = try {
            url.openConnection()
        } finally {
            HttpUrlAspect.aspectOf().afterOpenConnection(Factory.makeJP(part("openConnection", "java.net.URL", "java.net.URLConnection"), null, url))
        }
        try {
            // Reading and closing the stream completes the request, so the advice that follows can
            // log its response.
            connection.getInputStream().close()
        } finally {
            HttpUrlAspect.aspectOf().afterGetInputStream(
                Factory.makeJP(part("getInputStream", "java.net.URLConnection", "java.io.InputStream"), null, connection)
            )
        }
    }

    private fun goOnline() {
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        // Waits until the library has registered its network callback, then reports a network as
        // available to every registered callback.
        waitFor { connectivity.networkCallbacks.isNotEmpty() }
        connectivity.networkCallbacks.toList().forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
    }

    /**
     * Reads one snapshot of the DataStore and returns null while the key is absent.
     */
    private fun <T> pref(key: Preferences.Key<T>): T? = runBlocking { app.getDataStore().data.first()[key] }

    private fun eventCount() = runBlocking { database.eventDao().getEventsCount().first() }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitForDialog(viewId: Int): Dialog {
        var dialog: Dialog? = null
        waitFor {
            // Takes the last showing dialog that contains the view, so earlier dialogs such as the
            // dismissed welcome are skipped.
            dialog = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(viewId) != null }
            dialog != null
        }
        return dialog!!
    }

    private fun waitFor(condition: () -> Boolean) {
        // The limit is 20 seconds. check throws IllegalStateException with "timed out" once the
        // deadline has passed and the condition is still false.
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            idle()
            Thread.sleep(20)
        }
    }
}
