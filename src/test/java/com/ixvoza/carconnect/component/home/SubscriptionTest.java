package com.ixvoza.carconnect.component.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.ixvoza.carconnect.R;
import com.ixvoza.carconnect.component.home.fragments.home.no_suscription.NoSuscriptionFragment;
import com.ixvoza.carconnect.component.home.fragments.home.no_travels.HomeNoTravelsFragment;
import com.ixvoza.carconnect.component.home.fragments.mis_suscripciones.MisSuscripcionesFragment;
import com.ixvoza.carconnect.component.home.fragments.vehicle.imei_success_suscription.ImeiSuccessSuscription1Fragment;
import com.ixvoza.carconnect.data.repository.DataRepository;

import org.junit.Test;

public class SubscriptionTest extends HomeTestBase {

    private static final String SMART_APP = "com.ixvoza.smartlife";

    private HomeActivity startWithoutTravels() throws Exception {
        garage().vehicles.get(0).getAsJsonObject("dongle").addProperty("has_travel", false);
        DataRepository.getInstance().saveDispositivoConectadoPorUsuario(true);
        return start();
    }

    private static void clickLink(TextView text) {
        Spanned spanned = (Spanned) text.getText();
        spanned.getSpans(0, spanned.length(), ClickableSpan.class)[0].onClick(text);
    }

    @Test
    public void noTravelsTextsFollowTheClientTypeAndTheStoredSdkResult() throws Exception {
        garage().portfolioImeis.add(IMEI);
        HomeActivity portfolio = startWithoutTravels();
        waitFor(() -> shown(portfolio) instanceof HomeNoTravelsFragment && portfolio.findViewById(R.id.content).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, portfolio.findViewById(R.id.tvRecuerda).getVisibility());
        assertTrue(((TextView) portfolio.findViewById(R.id.tvRecordatorio1)).getText().toString().contains("Mis suscripciones"));
        controller.pause().stop().destroy();

        garage().portfolioImeis.clear();
        DataRepository.getInstance().saveSdkResult(IMEI, "{\"status\":\"pending\"}");
        HomeActivity pending = start();
        waitFor(() -> shown(pending) instanceof HomeNoTravelsFragment && pending.findViewById(R.id.content).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, pending.findViewById(R.id.tvRecuerda).getVisibility());
        controller.pause().stop().destroy();

        DataRepository.getInstance().clearSdkResult(IMEI);
        HomeActivity none = start();
        waitFor(() -> shown(none) instanceof NoSuscriptionFragment);
        TextView review = none.findViewById(R.id.tvRevisaSuscripcion);
        assertTrue(review.getText().toString().contains("suscripción"));
        assertTrue(((TextView) none.findViewById(R.id.tvSiTienesDudas)).getText().toString().contains("Soporte Técnico"));

        clickLink(review);
        waitFor(() -> shown(none) instanceof MisSuscripcionesFragment);
        Button mySubscriptions = none.findViewById(R.id.btnMisSuscripciones);
        waitFor(() -> mySubscriptions.getVisibility() == View.VISIBLE);
        assertEquals(none.getString(R.string.mis_suscripciones), mySubscriptions.getText().toString());
    }

    @Test
    public void aPortfolioClientIsSentToTheSmartAppOrItsStorePage() throws Exception {
        garage().portfolioImeis.add(IMEI);
        HomeActivity activity = start();
        activity.findViewById(R.id.consMenuSuscripciones).performClick();
        waitFor(() -> shown(activity) instanceof MisSuscripcionesFragment);
        Button button = activity.findViewById(R.id.btnMisSuscripciones);
        waitFor(() -> activity.getString(R.string.ir_a_vodafone_smart).equals(button.getText().toString()));

        button.performClick();
        waitFor(() -> shown(activity).getParentFragmentManager().getFragments().stream().anyMatch(f -> f instanceof DialogFragment));
        DialogFragment storeDialog = (DialogFragment) shown(activity).getParentFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DialogFragment).findFirst().get();
        storeDialog.requireDialog().findViewById(R.id.btnPrimary).performClick();
        idle();
        assertEquals("market://details?id=" + SMART_APP, shadowOf(activity).getNextStartedActivity().getDataString());

        PackageInfo smartApp = new PackageInfo();
        smartApp.packageName = SMART_APP;
        shadowOf(activity.getPackageManager()).installPackage(smartApp);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(SMART_APP);
        ResolveInfo main = new ResolveInfo();
        main.activityInfo = new ActivityInfo();
        main.activityInfo.packageName = SMART_APP;
        main.activityInfo.name = SMART_APP + ".MainActivity";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(launcher, main);

        button.performClick();
        idle();
        assertEquals(new ComponentName(SMART_APP, SMART_APP + ".MainActivity"), shadowOf(activity).getNextStartedActivity().getComponent());
    }

    @Test
    public void aNewClientAddsTheDeviceInVPartnerAndComesBackToTheScreenItsResultLeadsTo() throws Exception {
        HomeActivity activity = startWithoutTravels();
        waitFor(() -> shown(activity) instanceof NoSuscriptionFragment);
        clickLink(activity.findViewById(R.id.tvRevisaSuscripcion));
        waitFor(() -> shown(activity) instanceof MisSuscripcionesFragment);
        Button mySubscriptions = activity.findViewById(R.id.btnMisSuscripciones);
        waitFor(() -> mySubscriptions.getVisibility() == View.VISIBLE);

        mySubscriptions.performClick();
        idle();
        assertEquals("com.ixvoza.smartlife.vpartner.presentation.navigation.NavigationTransitionActivity", startedActivity(activity));

        // vPartner stores the device's status under its imei; back in the app the screen follows it
        DataRepository.getInstance().saveSdkResult(IMEI, "{\"status\":\"success\"}");
        controller.pause().resume();
        waitFor(() -> shown(activity) instanceof HomeNoTravelsFragment && activity.findViewById(R.id.content).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.tvRecuerda).getVisibility());
    }

    @Test
    public void activarOnTheSubscriptionStepAddsTheDeviceInVPartner() throws Exception {
        HomeActivity activity = start();
        // where a new device's IMEI registration leads
        activity.goToImeiSuccessSuscription1Fragment(IMEI, "41");
        waitFor(() -> shown(activity) instanceof ImeiSuccessSuscription1Fragment);
        activity.findViewById(R.id.btnActivarSuscripcion).performClick();
        idle();
        assertEquals("com.ixvoza.smartlife.vpartner.presentation.navigation.NavigationTransitionActivity", startedActivity(activity));
    }
}
