package com.ixvoza.carconnect.component.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvoza.carconnect.R;
import com.ixvoza.carconnect.component.home.fragments.alertas.home.AlertasHomeFragment;
import com.ixvoza.carconnect.component.home.fragments.home.home.HomeFragment;
import com.ixvoza.carconnect.component.home.fragments.trayectos.home.TrayectosHomeFragment;
import com.ixvoza.carconnect.component.home.fragments.vehicle.home.VehicleHomeFragment;
import com.ixvoza.carconnect.component.home.fragments.wifi.WifiFragment;
import com.ixvoza.carconnect.component.login.MainActivity;
import com.ixvoza.carconnect.data.repository.DataRepository;

import org.junit.Test;

import java.time.Duration;

public class HomeShellTest extends HomeTestBase {

    @Test
    public void drawerHeaderAndTabsReachTheirScreens() throws Exception {
        HomeActivity activity = start();
        waitFor(() -> shown(activity) instanceof HomeFragment);

        TextView greeting = activity.findViewById(R.id.tvUser);
        waitFor(() -> "Hola, Ana".equals(greeting.getText().toString()));
        assertEquals("Hola, Ana", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("v 2.2.12", ((TextView) activity.findViewById(R.id.tvVersionName)).getText().toString());
        // the refresh loop's device state reaches the header icon and the drawer (alarms armed)
        ImageView car = activity.findViewById(R.id.ivWifiCar);
        waitFor(() -> activity.findViewById(R.id.consMenuAlarmas).getVisibility() == View.VISIBLE);
        waitFor(() -> shadowOf(car.getDrawable()).getCreatedFromResId() == R.drawable.ic_wifi_car);

        activity.findViewById(R.id.consTrayectos).performClick();
        waitFor(() -> shown(activity) instanceof TrayectosHomeFragment);
        activity.findViewById(R.id.consAlertas).performClick();
        waitFor(() -> shown(activity) instanceof AlertasHomeFragment);
        activity.findViewById(R.id.consVehiculo).performClick();
        waitFor(() -> shown(activity) instanceof VehicleHomeFragment);
        activity.findViewById(R.id.ivWifi).performClick();
        waitFor(() -> shown(activity) instanceof WifiFragment);
        activity.findViewById(R.id.consInicio).performClick();
        waitFor(() -> shown(activity) instanceof HomeFragment);

        // the refresh loop asks again every 30 s
        garage().devices.get(IMEI).addProperty("connected_status", false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        waitFor(() -> shadowOf(car.getDrawable()).getCreatedFromResId() == R.drawable.ic_wifi_car_off);
    }

    @Test
    public void aRejectedSessionLogsOutToTheLoginScreen() throws Exception {
        HomeActivity activity = start();
        waitFor(() -> shown(activity) instanceof HomeFragment);

        DataRepository.getInstance().saveUserToken("caducado");
        activity.findViewById(R.id.consInicio).performClick();

        waitFor(() -> MainActivity.class.getName().equals(startedActivity(activity)));
        assertTrue(activity.isFinishing());
    }
}
