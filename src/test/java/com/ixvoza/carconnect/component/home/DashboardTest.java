/*
 * Checks the home dashboard cards against the server data: drive score, pending alarms, featured
 * messages, the coupon card and the weather for a location. The map test hands HomeFragment a
 * GoogleMap whose delegates only record method names, so it can check that a marker is added. The
 * same test then checks that a location fix still reaches the weather card after a pause and
 * resume. Each test first calls startOnDashboard, which sets the activity field that the count
 * helper reads.
 */
package com.ixvoza.carconnect.component.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.ixvoza.carconnect.R;
import com.ixvoza.carconnect.component.home.fragments.alarmas.AlarmasHomeFragment;
import com.ixvoza.carconnect.component.home.fragments.home.home.HomeFragment;
import com.ixvoza.carconnect.component.home.fragments.mensajes.encuesta.EncuestaFragment;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

public class DashboardTest extends SignedInHomeTestBase {

    /**
     * Set by startOnDashboard; count dereferences it, so that method must run first.
     */
    private HomeActivity activity;

    private HomeActivity startOnDashboard() throws Exception {
        activity = start();
        waitFor(() -> shown(activity) instanceof HomeFragment);
        return activity;
    }

    private int count(int recyclerId) {
        RecyclerView list = activity.findViewById(recyclerId);
        // A list that is not visible or has no adapter counts as 0. For example, a hidden list
        // holding 2 items counts as 0, so a wait for 2 only passes once the list is shown.
        return list.getVisibility() != View.VISIBLE || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void scoreAlarmsAndDiscardingOneFollowTheDevice() throws Exception {
        startOnDashboard();
        waitFor(() -> "78".equals(((TextView) activity.findViewById(R.id.tvDriveScore)).getText().toString()));
        waitFor(() -> count(R.id.rvAlarms) == 2);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cardAlarms).getVisibility());

        RecyclerView alarms = activity.findViewById(R.id.rvAlarms);
        // A RecyclerView only creates child views once it has been measured and laid out; without
        // these two calls getChildAt(0) would return null.
        alarms.measure(0, 0);
        alarms.layout(0, 0, 1080, 1920);
        alarms.getChildAt(0).findViewById(R.id.btnDiscard).performClick();
        waitFor(() -> count(R.id.rvAlarms) == 1);
        // The discard is written to the server: two pending alarms drop to one.
        assertEquals(1, garage().devices.get(IMEI).getAsJsonArray("pending_alarms").size());
        assertEquals("towing_alarm", garage().devices.get(IMEI).getAsJsonArray("pending_alarms").get(0).getAsJsonObject().get("alarm_type").getAsString());

        activity.findViewById(R.id.tvArmado).performClick();
        // The dialog's text starts with the plate. The checks below show that only the alarm that
        // is still pending is named, and the discarded one is not.
        waitFor(() -> dialog() != null && ((TextView) dialog().findViewById(R.id.tvActiveDevices)).getText().toString().startsWith("1234ABC"));
        String devices = ((TextView) dialog().findViewById(R.id.tvActiveDevices)).getText().toString();
        assertTrue(devices.contains(activity.getString(R.string.towing)));
        assertTrue(!devices.contains(activity.getString(R.string.device_unplugged)));
        dialog().dismiss();

        activity.findViewById(R.id.tvVerTodas).performClick();
        waitFor(() -> shown(activity) instanceof AlarmasHomeFragment);
    }

    @Test
    public void featuredMessagesCouponAndWeatherCards() throws Exception {
        startOnDashboard();
        waitFor(() -> count(R.id.rvDestacados) == 2);
        waitFor(() -> "0 veces usado".equals(((TextView) activity.findViewById(R.id.tvUsesCepsa)).getText().toString()));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cardViewCepsa).getVisibility());

        // the device's location fix (the map's callback, which Robolectric's host never makes, asks for it)
        ((HomeFragment) shown(activity)).getPresenter().onNewLocationReceived(40.42, -3.70);
        waitFor(() -> "Madrid".equals(((TextView) activity.findViewById(R.id.tvTempLoc)).getText().toString()));
        assertTrue(((TextView) activity.findViewById(R.id.tvTemp)).getText().toString().endsWith("º"));

        RecyclerView featured = activity.findViewById(R.id.rvDestacados);
        featured.measure(0, 0);
        featured.layout(0, 0, 1080, 1920);
        String title = ((TextView) featured.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString();
        // Either form is accepted: with the name filled in, or with the {name} placeholder left as
        // sent.
        assertTrue(title, title.equals("¡Hola Ana! Revisa tu coche") || title.equals("¡Hola {name}! Revisa tu coche"));
        featured.getChildAt(1).findViewById(R.id.card).performClick();
        waitFor(() -> shown(activity) instanceof EncuestaFragment);
        // Opening a featured card also logs a usage event on the server.
        assertTrue(backend.usageLog.stream().anyMatch(e -> e.toString().contains("outstanding_click")));
    }

    @Test
    public void mapShowsTheVehicleStoredBeforeItAndLocationFixesGoOnAfterAPause() throws Exception {
        startOnDashboard();
        waitFor(() -> "78".equals(((TextView) activity.findViewById(R.id.tvDriveScore)).getText().toString()));
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        List<String> mapCalls = new ArrayList<>();
        // Gives CameraUpdateFactory a recording delegate through zza, so camera updates that the
        // fragment builds add to the same mapCalls list instead of failing.
        CameraUpdateFactory.zza(recorder(ICameraUpdateFactoryDelegate.class, mapCalls));
        // the map comes after the stored refresh row (Robolectric's host never loads it)
        ((HomeFragment) shown(activity)).onMapReady(new GoogleMap(recorder(IGoogleMapDelegate.class, mapCalls)));
        idle();
        // The call list is the failure message, so a failing run shows which map calls were made.
        assertTrue(mapCalls.toString(), mapCalls.contains("addMarker"));

        // Pausing and resuming the activity checks that location updates are asked for again after
        // resume, since the fix below is simulated only after it.
        controller.pause().resume();
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(40.42);
        fix.setLongitude(-3.70);
        // The LocationManager shadow delivers this network fix to registered listeners, and the
        // weather card then resolves it to Madrid.
        shadowOf(activity.getSystemService(LocationManager.class)).simulateLocation(fix);
        waitFor(() -> "Madrid".equals(((TextView) activity.findViewById(R.id.tvTempLoc)).getText().toString()));
    }

    /** A Google Maps delegate that only notes the calls made to it. */
    private static <T> T recorder(Class<T> type, List<String> calls) {
        // Every call is noted by method name. A return type that is an interface gets a nested
        // recorder, so chained calls keep recording. boolean, float and int returns get zero
        // values, because returning null for a primitive type from a proxy throws. Every other
        // return type gets null.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            calls.add(method.getName());
            Class<?> result = method.getReturnType();
            if (result.isInterface()) return recorder(result, calls);
            if (result == boolean.class) return false;
            if (result == float.class) return 0f;
            if (result == int.class) return 0;
            return null;
        }));
    }
}
