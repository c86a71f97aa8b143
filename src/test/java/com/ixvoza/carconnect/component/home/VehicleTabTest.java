/*
 * Tests the vehicle tab. A user with the IMEI device sees its home screen with the IMEI and a
 * breakdown count. A user without a device gets a screen whose description folds and unfolds, and
 * whose button opens the add-vehicle screen.
 */
package com.ixvoza.carconnect.component.home;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.ixvoza.carconnect.R;
import com.ixvoza.carconnect.component.home.fragments.vehicle.add_vehicle_info.AddVehicleInfoFragment;
import com.ixvoza.carconnect.component.home.fragments.vehicle.home.VehicleHomeFragment;
import com.ixvoza.carconnect.component.home.fragments.vehicle.no_vehicle.NoVehicleFragment;

import org.junit.Test;

public class VehicleTabTest extends VehicleTripsTestBase {

    @Test
    public void vehicleHomeShowsTheDeviceAndTheBreakdownCount() throws Exception {
        signIn(IMEI);
        activity.findViewById(R.id.consVehiculo).performClick();
        waitFor(() -> shown() instanceof VehicleHomeFragment && view(R.id.progress).getVisibility() == View.GONE);

        assertEquals(IMEI, text(R.id.tvImei));
        // The count, three, comes from the breakdowns the stub data holds for this device.
        assertEquals("3 averías", text(R.id.tvAverias));
    }

    @Test
    public void withoutAVehicleTheTabOffersToAddOne() throws Exception {
        signIn(null);
        activity.findViewById(R.id.consVehiculo).performClick();
        waitFor(() -> shown() instanceof NoVehicleFragment);

        // The starting visibility is read first and only a flip is asserted, so the test holds
        // whichever state the screen starts in.
        int folded = view(R.id.tv_desc_eres_vodafone).getVisibility();
        click(R.id.const_si_eres_vodafone);
        assertEquals(folded == View.VISIBLE ? View.GONE : View.VISIBLE, view(R.id.tv_desc_eres_vodafone).getVisibility());
        click(R.id.btnAnadirVehiculo);
        waitFor(() -> shown() instanceof AddVehicleInfoFragment);
    }
}
