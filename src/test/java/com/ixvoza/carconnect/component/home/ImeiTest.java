/*
 * Binds a device to a vehicle that has none, through typed and scanned device numbers. The first
 * test types a number the check rejects as invalid, then one already bound, and retries after
 * each. It then scans the right one by building the scanner activity and handing its result back
 * to the home activity. The second test types a number that leads to the subscription step and
 * puts it off.
 */
package com.ixvoza.carconnect.component.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.ixvoza.carconnect.R;
import com.ixvoza.carconnect.component.home.fragments.vehicle.enter_imei.EnterImeiFragment;
import com.ixvoza.carconnect.component.home.fragments.vehicle.home.VehicleHomeFragment;
import com.ixvoza.carconnect.component.home.fragments.vehicle.imei_error.ImeiErrorFragment;
import com.ixvoza.carconnect.component.home.fragments.vehicle.imei_success.ImeiSuccessFragment;
import com.ixvoza.carconnect.component.home.fragments.vehicle.scan_imei.ScanImeiFragment;
import com.ixvoza.carconnect.data.repository.DataRepository;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import devliving.online.mvbarcodereader.MVBarcodeScannerActivity;

public class ImeiTest extends VehicleTripsTestBase {

    /**
     * Types the number, taps Next and waits for either the error screen or the success screen, so
     * callers check which one appeared.
     */
    private void enter(String imei) throws Exception {
        ((EditText) view(R.id.imei)).setText(imei);
        click(R.id.btnSiguiente);
        waitFor(() -> shown() instanceof ImeiErrorFragment || shown() instanceof ImeiSuccessFragment);
    }

    private void tryAgain() throws Exception {
        click(R.id.btnVolverAIntentarlo);
        waitFor(() -> shown() instanceof EnterImeiFragment);
        // After a retry the form must show no progress, so it can take a new number.
        assertEquals(View.GONE, view(R.id.progress).getVisibility());
    }

    @Test
    public void theImeiIsCheckedTypedAndScannedAndTheDeviceBound() throws Exception {
        signIn(null);
        // Vehicle made without a device number, so the vehicle screen shows the "no device" label
        // and its card opens the scan screen.
        JsonObject car = backend.vehicles.addVehicle(user, "1234 BCD", null);
        activity.findViewById(R.id.consVehiculo).performClick();
        waitFor(() -> shown() instanceof VehicleHomeFragment && view(R.id.progress).getVisibility() == View.GONE);
        assertEquals(activity.getString(R.string.sin_dispositivo), text(R.id.tvImei));
        click(R.id.cardVehiculo);
        waitFor(() -> shown() instanceof ScanImeiFragment);

        click(R.id.btnIntroducirManualmente);
        waitFor(() -> shown() instanceof EnterImeiFragment);
        enter("356938035649999");
        assertEquals(activity.getString(R.string.error_imei_no_valido), text(R.id.tvErrorDesc));
        tryAgain();
        enter("356938035643825");
        assertEquals(activity.getString(R.string.error_imei_ya_vinculado), text(R.id.tvErrorDesc));
        tryAgain();

        click(R.id.back_arrow);
        waitFor(() -> shown() instanceof ScanImeiFragment);
        click(R.id.btnEscanear);
        // The scan is started for a result; Robolectric records the intent instead of starting the
        // scanner.
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MVBarcodeScannerActivity.class.getName(), scan.intent.getComponent().getClassName());
        // the scanner screen reads the code (here typed, as the camera would read it)
        MVBarcodeScannerActivity scanner = Robolectric.buildActivity(MVBarcodeScannerActivity.class, scan.intent).setup().get();
        // The scanner's layout is read by position: the first child is the text field and the
        // second the button that returns the code.
        ViewGroup screen = (ViewGroup) ((ViewGroup) scanner.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) screen.getChildAt(0)).setText(IMEI);
        screen.getChildAt(1).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        // Pausing before the result arrives and resuming after it follows the lifecycle of coming
        // back from another activity.
        controller.pause();
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
        controller.resume();
        waitFor(() -> shown() instanceof ImeiSuccessFragment);

        // Binding writes the number into the vehicle's dongle record on the backend and into the
        // repository as the user's device.
        assertEquals(IMEI, car.getAsJsonObject("dongle").get("imei").getAsString());
        assertEquals(IMEI, DataRepository.getInstance().getUserDongle());
        click(R.id.btnSiguiente);
        waitFor(() -> !(shown() instanceof ImeiSuccessFragment));
    }

    @Test
    public void aNewCustomersDeviceLeadsToTheSubscriptionStep() throws Exception {
        signIn(null);
        backend.vehicles.addVehicle(user, "1234 BCD", null);
        activity.findViewById(R.id.consVehiculo).performClick();
        waitFor(() -> shown() instanceof VehicleHomeFragment && view(R.id.progress).getVisibility() == View.GONE);
        click(R.id.cardVehiculo);
        waitFor(() -> shown() instanceof ScanImeiFragment);
        click(R.id.btnIntroducirManualmente);
        waitFor(() -> shown() instanceof EnterImeiFragment);
        ((EditText) view(R.id.imei)).setText("356938035643817");
        click(R.id.btnSiguiente);
        // The step's fragments are matched by their class names, because a new customer's device
        // opens the subscription screen, not the success screen.
        waitFor(() -> showing("ImeiSuccessSuscription1Fragment"));

        // "Más tarde": no subscription for now (Activar opens vPartner's add-device flow)
        click(R.id.btnMasTarde);
        waitFor(() -> showing("NoSuscriptionFragment"));
    }
}
