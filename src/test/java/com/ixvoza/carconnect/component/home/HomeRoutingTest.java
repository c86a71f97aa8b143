package com.ixvoza.carconnect.component.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvoza.carconnect.R;
import com.ixvoza.carconnect.component.home.fragments.home.connect_obd.ConnectObdFragment;
import com.ixvoza.carconnect.component.home.fragments.home.home.HomeFragment;
import com.ixvoza.carconnect.component.home.fragments.home.no_dongle.NoDongleFragment;
import com.ixvoza.carconnect.component.home.fragments.home.no_travels.HomeNoTravelsFragment;
import com.ixvoza.carconnect.component.home.fragments.home.no_vehicle.HomeNoVehicleFragment;
import com.ixvoza.carconnect.component.home.fragments.onboarding.inicio.OnboardingInicioFragment;
import com.ixvoza.carconnect.component.home.fragments.vehicle.scan_imei.ScanImeiFragment;
import com.ixvoza.carconnect.data.repository.DataRepository;

import org.junit.Test;

import java.time.Duration;

public class HomeRoutingTest extends HomeTestBase {

    @Test
    public void firstLaunchNoVehicleAndNoDongleEachHaveTheirScreen() throws Exception {
        DataRepository.getInstance().saveFirstTime(true);
        HomeActivity activity = start();
        waitFor(() -> shown(activity) instanceof OnboardingInicioFragment);
        controller.pause().stop().destroy();

        DataRepository.getInstance().saveFirstTime(false);
        garage().vehicles.get(0).getAsJsonObject("dongle").remove("id");
        HomeActivity noDongle = start();
        waitFor(() -> shown(noDongle) instanceof ScanImeiFragment);
        assertNotNull(noDongle.getSupportFragmentManager().findFragmentByTag(NoDongleFragment.class.getName()));
        controller.pause().stop().destroy();

        garage().vehicles.clear();
        HomeActivity noVehicle = start();
        waitFor(() -> shown(noVehicle) instanceof HomeNoVehicleFragment);
    }

    @Test
    public void aDongleWithoutTravelsGoesOnToTheDashboardOnceTheCarHasTravelled() throws Exception {
        garage().vehicles.get(0).getAsJsonObject("dongle").addProperty("has_travel", false);
        garage().portfolioImeis.add(IMEI);
        HomeActivity activity = start();

        waitFor(() -> shown(activity) instanceof ConnectObdFragment);
        TextView guide = activity.findViewById(R.id.info_no_vehicle);
        waitFor(() -> guide.getText().toString().contains("SEAT León está bajo el volante"));
        assertTrue(((ImageView) activity.findViewById(R.id.iv_dongle)).getDrawable() instanceof BitmapDrawable);

        activity.findViewById(R.id.btnYaHeConectadoElDispositivo).performClick();
        waitFor(() -> shown(activity) instanceof HomeNoTravelsFragment);
        assertTrue(DataRepository.getInstance().isDispositivoConectadoPorUsuario());

        garage().vehicles.get(0).getAsJsonObject("dongle").addProperty("has_travel", true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        waitFor(() -> shown(activity) instanceof HomeFragment);
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
    }
}
