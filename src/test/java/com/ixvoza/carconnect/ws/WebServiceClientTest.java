/*
 * Checks that a request made with a token the backend rejects with 401 reaches the caller's error
 * callback with the session-expired message. It also checks that an UnauthorizedEvent is posted
 * through the default EventBus and delivered on the main thread. The test object itself is the
 * subscriber: it registers in setUp, records events in a list and unregisters in tearDown.
 */
package com.ixvoza.carconnect.ws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixvoza.carconnect.data.repository.DataRepository;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubs.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class WebServiceClientTest {

    private final BackendServer backend = new BackendServer();
    private final List<Object> events = new ArrayList<>();

    /**
     * If the thread assertion fails, the event is not added, so the size check in the test fails
     * too.
     */
    @Subscribe
    public void onUnauthorized(UnauthorizedEvent event) {
        assertEquals(Looper.getMainLooper(), Looper.myLooper());
        events.add(event);
    }

    @Before
    public void setUp() throws Exception {
        backend.startForApp();
        // The default EventBus is shared by the whole process, so tearDown unregisters this
        // instance to keep it from receiving later tests' events.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        backend.stop();
    }

    @Test
    public void badTokenAnswers401AndPostsUnauthorizedEventOnMainThread() throws Exception {
        List<String> errors = new ArrayList<>();
        // The success callback ignores its result. The error callback collects the messages so the
        // loop below can stop on the first one.
        DataRepository.getInstance().aceptarToSyPp("caducado", new RequestCallbackImpl<>(ok -> null, error -> {
            errors.add(error);
            return null;
        }));

        // This loop stops at the deadline without failing. A timeout then shows up as an empty
        // list in the assertEquals below.
        long end = System.currentTimeMillis() + 5000;
        while (errors.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(List.of("Tu sesión ha caducado. Vuelve a iniciar sesión."), errors);
        // Exactly one event is recorded, so the 401 posts UnauthorizedEvent once.
        assertEquals(1, events.size());
        assertTrue(events.get(0) instanceof UnauthorizedEvent);
    }
}
