/*
 * Tests the parking and route buttons of the trips tab. With a main vehicle, opening the tab
 * registers one driver with the LetMePark stub. The park dialog's two choices then load the
 * parking page with that token, or with the device's last position as well. Leaving the page for a
 * drawer screen and coming back loads it again. Without a main vehicle, no token is requested, the
 * park button stays disabled and opening the trip list shows a dialog.
 */
package com.ixvoza.carconnect.component.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.ixvoza.carconnect.R;
import com.ixvoza.carconnect.component.home.fragments.trayectos.park.ParkFragment;

import org.junit.Test;

public class TripsTest extends VehicleTripsTestBase {

    @Test
    public void tripsTabGetsTheParkingTokenAndParksWithIt() throws Exception {
        signIn(IMEI);
        activity.findViewById(R.id.consTrayectos).performClick();
        // Waiting until the park button is enabled lets the tab finish its LetMePark call before
        // the stub's token map is read.
        waitFor(() -> showing("TrayectosHomeFragment") && view(R.id.btnAparcar).isEnabled());

        assertEquals(1, letMePark.tokens.size());
        String token = letMePark.tokens.keySet().iterator().next();
        JsonObject driver = letMePark.tokens.get(token);
        assertEquals("ana@correo.es", driver.get("email").getAsString());
        assertEquals("Ana", driver.get("first_name").getAsString());
        // Email and first name come from the user set up in signIn, while the plate comes from the
        // stub's vehicle data.
        assertEquals("1234ABC", driver.get("plate").getAsString());

        click(R.id.btnPlanificaRuta);
        Intent route = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, route.getAction());
        // The route button starts an ACTION_VIEW intent with the bare maps URL and no query.
        assertEquals("http://maps.google.com/maps", route.getDataString());

        click(R.id.btnAparcar);
        assertTrue(dialog().findViewById(R.id.btnAparcarOtra).performClick());
        waitFor(() -> shown() instanceof ParkFragment);
        WebView page = view(R.id.webview);
        // The token the stub issued is passed as the page's access-token parameter.
        assertEquals("https://nextsmartcar.letmepark.app/?access-token=" + token, shadowOf(page).getLastLoadedUrl());
        assertTrue(page.getSettings().getJavaScriptEnabled());

        // parking where the car is: the page gets the position the device last reported
        activity.onBackPressed();
        waitFor(() -> showing("TrayectosHomeFragment") && view(R.id.btnAparcar).isEnabled());
        click(R.id.btnAparcar);
        assertTrue(dialog().findViewById(R.id.btnAparcarUbicacion).performClick());
        waitFor(() -> shown() instanceof ParkFragment && shadowOf((WebView) view(R.id.webview)).getLastLoadedUrl() != null);
        String parked = shadowOf((WebView) view(R.id.webview)).getLastLoadedUrl();
        // The latitude and longitude are the stub device's last reported position. The token is 36
        // characters of hex digits and hyphens. The dots are escaped so they match literally.
        assertTrue(parked, parked.matches("https://nextsmartcar\\.letmepark\\.app/\\?lat=40\\.4168&long=-3\\.7038&access-token=[-0-9a-f]{36}"));
        // The text after the last '=' is the token, and it must be one the stub issued.
        assertTrue(letMePark.tokens.containsKey(parked.substring(parked.lastIndexOf('=') + 1)));

        // back on the page from a drawer screen, the page loads again
        activity.findViewById(R.id.ivToggle).performClick();
        activity.findViewById(R.id.consMenuFaqs).performClick();
        // The wait ends once the FAQ screen has replaced the parking page in the main container.
        waitFor(() -> !(shown() instanceof ParkFragment));
        activity.onBackPressed();
        // The URL is checked again on the page after going back, because a non-null last loaded
        // URL shows it loaded once more.
        waitFor(() -> shown() instanceof ParkFragment && shadowOf((WebView) view(R.id.webview)).getLastLoadedUrl() != null);
    }

    @Test
    public void withoutAMainVehicleParkingStaysOffAndTheTripListIsRefused() throws Exception {
        // signIn stores an empty dongle for null.
        signIn(null);
        activity.findViewById(R.id.consTrayectos).performClick();
        // The progress view may end up GONE or INVISIBLE, so the test only waits for it to stop
        // being VISIBLE.
        waitFor(() -> showing("TrayectosHomeFragment") && view(R.id.progress).getVisibility() != android.view.View.VISIBLE);

        assertFalse(view(R.id.btnAparcar).isEnabled());
        assertTrue(letMePark.tokens.isEmpty());
        click(R.id.tvListadoTrayectos);
        waitFor(() -> dialog() != null);
        // The dialog appears over the trips home screen, and no navigation to the list takes
        // place.
        assertTrue(showing("TrayectosHomeFragment"));
    }
}
