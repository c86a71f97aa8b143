/*
 * Opens the home screen, follows its drive score and weather cards, and checks what the detail
 * screens show from the test backend's data. Each test starts the activity, waits for the home
 * fragment, taps a card and then polls until the fragment and its texts settle.
 */
package com.ixvoza.carconnect.component.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.RatingBar;
import android.widget.TextView;

import com.ixvoza.carconnect.R;
import com.ixvoza.carconnect.component.home.fragments.el_tiempo.ElTiempoFragment;
import com.ixvoza.carconnect.component.home.fragments.home.drive_score.DriveScoreFragment;
import com.ixvoza.carconnect.component.home.fragments.home.home.HomeFragment;

import org.junit.Test;

public class DriveScoreAndWeatherTest extends SignedInHomeTestBase {

    /**
     * Reads the text of a view in the activity's current layout; the id must belong to a TextView
     * that is on screen, or the cast or the call fails.
     */
    private static String text(HomeActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void driveScoreScreenShowsThisAndLastMonth() throws Exception {
        HomeActivity activity = start();
        waitFor(() -> shown(activity) instanceof HomeFragment);
        activity.findViewById(R.id.cardDriveScore).performClick();
        waitFor(() -> shown(activity) instanceof DriveScoreFragment);
        // The score comes after the screen appears, so the test waits for it; last month's score
        // is checked only once this month's is shown.
        waitFor(() -> "78".equals(text(activity, R.id.tvProgressNumber)));
        assertEquals("71", text(activity, R.id.tvScoreLastMonth));
        // 78 points are 3.9 of five stars, shown to the half star
        assertEquals(4.0f, ((RatingBar) activity.findViewById(R.id.ratingBar)).getRating(), 0f);
    }

    @Test
    public void weatherDetailShowsTheCurrentWeatherAndFiveDays() throws Exception {
        HomeActivity activity = start();
        waitFor(() -> shown(activity) instanceof HomeFragment);
        // the device's location fix near Barcelona
        ((HomeFragment) shown(activity)).getPresenter().onNewLocationReceived(41.39, 2.17);
        // The city name on the home card shows that the location fix has gone through the weather
        // lookup before the detail screen opens.
        waitFor(() -> "Barcelona".equals(text(activity, R.id.tvTempLoc)));

        activity.findViewById(R.id.cardWeather).performClick();
        waitFor(() -> shown(activity) instanceof ElTiempoFragment);
        assertEquals("Barcelona", text(activity, R.id.tvCiudad));
        // The last day's temperature ending in the degree sign is taken as the sign that the
        // five-day forecast has been filled in.
        waitFor(() -> text(activity, R.id.textViewDay5Temp).endsWith("º"));
        assertFalse(text(activity, R.id.textViewDay1).isEmpty());
        // the forecast is the device's place's, the wind in km/h, the sunset on the 24-hour clock
        assertEquals("[Barcelona]", weather.forecasts.toString());
        assertEquals("13 Km/h", text(activity, R.id.tvViento));
        // The first two characters are the hour of the sunset text; for example, "20:45" gives 20,
        // which passes.
        assertTrue(Integer.parseInt(text(activity, R.id.tvSunset).substring(0, 2)) > 12);
    }
}
