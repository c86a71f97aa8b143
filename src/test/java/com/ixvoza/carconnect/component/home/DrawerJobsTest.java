/*
 * Drives the drawer, alerts, alarms, safe-zone, messages, profile, Wi-Fi, info, onboarding and web
 * screens from HomeActivity. Each test taps through the screens and then checks the result in both
 * places: the view tree and the server-side objects. Those objects are read through
 * DrawerEndpoints.drawer(user) and backend.home.garage(user). Several tests change those objects
 * in place before a tap, so the next fetch returns the changed data. Small helpers find views
 * inside the main container, scroll rows into view and look up messages by id. After the recreate
 * test the activity field is reassigned to the new instance, and every later helper reads from it.
 */
package com.ixvoza.carconnect.component.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixvoza.carconnect.R;
import com.ixvoza.carconnect.component.home.fragments.WebviewFragment;
import com.ixvoza.carconnect.component.home.fragments.alarmas.AlarmasHomeFragment;
import com.ixvoza.carconnect.component.home.fragments.alertas.home.AlertasHomeFragment;
import com.ixvoza.carconnect.component.home.fragments.alertas.home_desactivada.AlertasHomeDesFragment;
import com.ixvoza.carconnect.component.home.fragments.alertas.manage_alerts.ManageAlertsFragment;
import com.ixvoza.carconnect.component.home.fragments.faq.FaqFragment;
import com.ixvoza.carconnect.component.home.fragments.guia.Guia1Fragment;
import com.ixvoza.carconnect.component.home.fragments.guia.Guia2Fragment;
import com.ixvoza.carconnect.component.home.fragments.guia.Guia3Fragment;
import com.ixvoza.carconnect.component.home.fragments.guia.Guia4Fragment;
import com.ixvoza.carconnect.component.home.fragments.mensajes.detalle_mensaje.DetalleMensajeFragment;
import com.ixvoza.carconnect.component.home.fragments.mensajes.encuesta.EncuestaFragment;
import com.ixvoza.carconnect.component.home.fragments.mensajes.mensajes.MensajesFragment;
import com.ixvoza.carconnect.component.home.fragments.mensajes.proximas_citas.ProximasCitasFragment;
import com.ixvoza.carconnect.component.home.fragments.home.home.HomeFragment;
import com.ixvoza.carconnect.component.home.fragments.home.no_vehicle.HomeNoVehicleFragment;
import com.ixvoza.carconnect.component.home.fragments.mis_suscripciones.MisSuscripcionesFragment;
import com.ixvoza.carconnect.component.home.fragments.onboarding.alertas.OnboardingAlertasFragment;
import com.ixvoza.carconnect.component.home.fragments.onboarding.inicio.OnboardingInicioFragment;
import com.ixvoza.carconnect.component.home.fragments.onboarding.mi_vehiculo_existente.OnboardingMiVehiculoExistenteFragment;
import com.ixvoza.carconnect.component.home.fragments.onboarding.mivehiculo.OnboardingMivehiculoFragment;
import com.ixvoza.carconnect.component.home.fragments.onboarding.topmenu.OnboardingTopMenuFragment;
import com.ixvoza.carconnect.component.home.fragments.onboarding.trayectos.OnboardingTrayectosFragment;
import com.ixvoza.carconnect.component.home.fragments.perfil.PerfilFragment;
import com.ixvoza.carconnect.component.home.fragments.vehicle.add_vehicle_info.AddVehicleInfoFragment;
import com.ixvoza.carconnect.component.home.fragments.politica_de_privacidad.PoliticaDePrivacidadFragment;
import com.ixvoza.carconnect.component.home.fragments.soporte_tecnico.SoporteTecnicoFragment;
import com.ixvoza.carconnect.component.home.fragments.telefonos_interes.TelefonosInteresFragment;
import com.ixvoza.carconnect.component.home.fragments.terminos_y_condiciones.TerminosYCondicionesFragment;
import com.ixvoza.carconnect.component.home.fragments.wifi.WifiFragment;
import com.ixvoza.carconnect.component.home.fragments.zonas_seguras.add.AddZoneFragment;
import com.ixvoza.carconnect.component.login.MainActivity;
import com.ixvoza.carconnect.component.home.fragments.zonas_seguras.list.ZonasSegurasFragment;
import com.ixvoza.carconnect.data.preferences.ApplicationPreferences;
import com.ixvoza.carconnect.data.repository.DataRepository;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import stubs.backend.DrawerEndpoints;

/**
 * The jobs of the drawer, alerts, alarms and safe-zone screens, each from HomeActivity as the user
 * reaches it, against the backend stand-in.
 */
public class DrawerJobsTest extends DrawerTestBase {

    /**
     * findViewById gives null when the shown screen has no view with this id, which is why some
     * waits check for null first.
     */
    private RecyclerView list(int id) {
        return activity.findViewById(id);
    }

    private JsonObject alertSettings() {
        // The alert settings are kept per vehicle; this reads the entry under key "7".
        return DrawerEndpoints.drawer(user).data.getAsJsonObject("settings_by_vehicle").getAsJsonObject("7");
    }

    @Test
    public void alertsTabListsDeletesAndConfiguresAlerts() throws Exception {
        open();
        click(R.id.consAlertas);
        waitFor(() -> shown() instanceof AlertasHomeFragment && list(R.id.rvAlertas).getChildCount() == 3);
        assertEquals("Mi León - 15/12/2026 09:12", ((TextView) list(R.id.rvAlertas).getChildAt(0).findViewById(R.id.textViewTitle)).getText().toString());
        assertEquals("Zona segura: Casa", ((TextView) list(R.id.rvAlertas).getChildAt(1).findViewById(R.id.textViewTitular)).getText().toString());

        // The row's delete icon removes one alert on the server too, leaving two of the three.
        list(R.id.rvAlertas).getChildAt(0).findViewById(R.id.imageView31).performClick();
        waitFor(() -> list(R.id.rvAlertas).getChildCount() == 2);
        assertEquals(2, DrawerEndpoints.drawer(user).list("alerts").size());
        click(R.id.btnEliminarTodas);
        waitFor(() -> activity.findViewById(R.id.tvNoAlerts).isShown());
        assertEquals(0, DrawerEndpoints.drawer(user).list("alerts").size());

        click(R.id.btnConfigurarAlertas);
        // The impact switch starts checked, and waiting for it makes sure the settings have loaded
        // before any switch is tapped.
        waitFor(() -> shown() instanceof ManageAlertsFragment && ((CompoundButton) activity.findViewById(R.id.swImpacto)).isChecked());
        click(R.id.swTemperatura);
        waitFor(() -> alertSettings().get("alert_temp").getAsBoolean());

        // The speed alert asks its limit: empty is refused in the dialog, zero by the backend
        click(R.id.swExcesoVelocidad);
        Dialog speed = dialog();
        speed.findViewById(R.id.btnAceptar).performClick();
        // With the field empty the dialog stays open and shows its error instead of sending
        // anything.
        assertTrue(speed.isShowing());
        assertEquals("Establece un límite de velocidad", ((TextInputLayout) speed.findViewById(R.id.tilSpeed)).getError().toString());
        ((TextView) speed.findViewById(R.id.tieSpeed)).setText("0");
        speed.findViewById(R.id.btnAceptar).performClick();
        idle();
        assertFalse(speed.isShowing());
        // A limit of 0 closes the dialog, but the switch falls back to off and the stored limit
        // stays 0.
        waitFor(() -> !((CompoundButton) activity.findViewById(R.id.swExcesoVelocidad)).isChecked());
        assertEquals(0, alertSettings().get("limit_speed").getAsInt());
        click(R.id.swExcesoVelocidad);
        speed = dialog();
        ((TextView) speed.findViewById(R.id.tieSpeed)).setText("120");
        speed.findViewById(R.id.btnAceptar).performClick();
        waitFor(() -> alertSettings().get("alert_speed").getAsBoolean());
        assertEquals(120, alertSettings().get("limit_speed").getAsInt());
        // The switch label shows the limit that was accepted, here 120 km/h.
        waitFor(() -> ((TextView) activity.findViewById(R.id.swExcesoVelocidad)).getText().toString().equals("Exceso de velocidad (120 km/h)"));

        // The voice alerts stay on the phone
        boolean voice = ApplicationPreferences.getInstance().getVoiceNotesActivated();
        assertEquals(voice, ((CompoundButton) activity.findViewById(R.id.swVoz)).isChecked());
        click(R.id.swVoz);
        assertEquals(!voice, ApplicationPreferences.getInstance().getVoiceNotesActivated());
        // The voice toggle only flips the local preference; no alert_voice key ever appears in the
        // server settings.
        assertFalse(alertSettings().has("alert_voice"));
    }

    @Test
    public void alertsTabWithoutTravelsOrMainVehicle() throws Exception {
        open();
        // This is the same JsonObject the server returns, so changing it here changes what the
        // next tap loads.
        JsonObject vehicle = backend.home.garage(user).vehicles.get(0);
        // With has_travel false the alerts tab opens its disabled screen instead of the list.
        vehicle.getAsJsonObject("dongle").addProperty("has_travel", false);
        click(R.id.consAlertas);
        waitFor(() -> shown() instanceof AlertasHomeDesFragment);

        vehicle.getAsJsonObject("dongle").addProperty("has_travel", true);
        click(R.id.consAlertas);
        waitFor(() -> shown() instanceof AlertasHomeFragment);
        // With no main vehicle, configuring alerts shows an AlertDialog and the alerts list stays
        // on screen.
        vehicle.addProperty("main", false);
        click(R.id.btnConfigurarAlertas);
        waitFor(() -> dialog() instanceof AlertDialog && dialog().isShowing());
        assertEquals("No tienes un vehículo principal", ((TextView) dialog().findViewById(android.R.id.message)).getText().toString());
        assertTrue(shown() instanceof AlertasHomeFragment);
    }

    /**
     * Throws ClassCastException if the view is not a TextView, and NullPointerException if the id
     * is not under root.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private JsonArray zones() {
        return DrawerEndpoints.drawer(user).list("zones");
    }

    @Test
    public void safeZonesAreListedDeletedAddedAndEdited() throws Exception {
        open();
        click(R.id.consAlertas);
        waitFor(() -> shown() instanceof AlertasHomeFragment);
        click(R.id.btnZonasSeguras);
        waitFor(() -> shown() instanceof ZonasSegurasFragment && list(R.id.rvZonas).getChildCount() == 1);
        // The single zone from the server is listed with a 250 m radius.
        assertEquals("Radio: 250 m", text(list(R.id.rvZonas).getChildAt(0), R.id.tvRadio));
        list(R.id.rvZonas).getChildAt(0).findViewById(R.id.ivEliminar).performClick();
        waitFor(() -> zones().size() == 0 && list(R.id.rvZonas).getChildCount() == 0);

        click(R.id.btnAnadirZona);
        waitFor(() -> shown() instanceof AddZoneFragment);
        // the centre, picked through the Places search
        EditText search = (EditText) shown().getChildFragmentManager().findFragmentById(R.id.autocomplete_fragment).requireView();
        search.setText("Calle Mayor 1, Madrid");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        assertEquals("Calle Mayor 1, Madrid", text(activity.findViewById(R.id.frame_main_container), R.id.tvDireccion));
        ((TextView) activity.findViewById(R.id.etNombreZona)).setText("Trabajo");
        ((Slider) activity.findViewById(R.id.sliderRadio)).setValue(3);
        click(R.id.btnGuardar);
        waitFor(() -> shown() instanceof ZonasSegurasFragment && list(R.id.rvZonas).getChildCount() == 1);
        JsonObject zone = zones().get(0).getAsJsonObject();
        assertEquals("Calle Mayor 1, Madrid", zone.get("SectorDescription").getAsString());
        assertEquals("1000", zone.getAsJsonArray("PolygonData").get(0).getAsJsonObject().get("value").getAsString());
        assertEquals("Trabajo", text(list(R.id.rvZonas).getChildAt(0), R.id.tvNombre));

        // Tapping a row opens the same add screen pre-filled for editing. Saving it renames the
        // zone and keeps its radius.
        list(R.id.rvZonas).getChildAt(0).performClick();
        waitFor(() -> shown() instanceof AddZoneFragment);
        assertEquals("Trabajo", text(activity.findViewById(R.id.frame_main_container), R.id.etNombreZona));
        ((TextView) activity.findViewById(R.id.etNombreZona)).setText("Oficina");
        click(R.id.btnGuardar);
        waitFor(() -> shown() instanceof ZonasSegurasFragment && list(R.id.rvZonas).getChildCount() == 1
                && text(list(R.id.rvZonas).getChildAt(0), R.id.tvNombre).equals("Oficina"));
        assertEquals("Radio: 1000 m", text(list(R.id.rvZonas).getChildAt(0), R.id.tvRadio));
    }

    private JsonObject device() {
        return backend.home.garage(user).devices.get(IMEI);
    }

    @Test
    public void alarmsHistoryAndConfiguration() throws Exception {
        open();
        // The alarms entry is only shown once the device data has loaded, so the drawer is opened
        // after that.
        waitFor(() -> activity.findViewById(R.id.consMenuAlarmas).getVisibility() == View.VISIBLE);
        click(R.id.ivToggle);
        activity.findViewById(R.id.consMenuAlarmas).performClick();
        waitFor(() -> shown() instanceof AlarmasHomeFragment && list(R.id.rvHistoricoAlarms) != null
                && list(R.id.rvHistoricoAlarms).getChildCount() == 2);
        assertEquals("Alarma de movimiento en 1234ABC", text(list(R.id.rvHistoricoAlarms).getChildAt(0), R.id.tvAlarmTitle));
        list(R.id.rvHistoricoAlarms).getChildAt(0).findViewById(R.id.btnDiscard).performClick();
        waitFor(() -> list(R.id.rvHistoricoAlarms).getChildCount() == 1);
        // The discarded alarm is removed from the device's pending_alarms on the server, and the
        // rest go with "delete all".
        assertEquals(1, device().getAsJsonArray("pending_alarms").size());
        click(R.id.btnEliminarTodas);
        waitFor(() -> activity.findViewById(R.id.tvNoAlarms).isShown());
        assertEquals(0, device().getAsJsonArray("pending_alarms").size());

        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(1);
        waitFor(() -> list(R.id.rvStatusAlarms).getChildCount() == 1);
        View row = list(R.id.rvStatusAlarms).getChildAt(0);
        assertTrue(((CompoundButton) row.findViewById(R.id.switchMovement)).isChecked());
        row.findViewById(R.id.switchMovement).performClick();
        waitFor(() -> !device().get("armed_moved_alarm").getAsBoolean());
        // Turning off one alarm type of an armed device leaves the overall status "parcial".
        assertEquals("parcial", device().get("vf_alarms_status").getAsString());
        click(R.id.switchArmAll);
        // Arm-all can end either armed or disarmed, depending on the state before the tap, so both
        // are accepted.
        waitFor(() -> "armed".equals(device().get("vf_alarms_status").getAsString()) || "disarmed".equals(device().get("vf_alarms_status").getAsString()));
    }

    /** The row at a position of a list, scrolled into view. */
    private View row(int listId, int position) {
        // Rows far down are not bound until scrolled to. The idle lets the layout run; without it
        // findViewHolderForAdapterPosition returns null and the itemView access throws.
        RecyclerView list = list(listId);
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private JsonObject message(int id) {
        for (JsonElement message : backend.home.garage(user).messages) {
            if (message.getAsJsonObject().get("id").getAsInt() == id) return message.getAsJsonObject();
        }
        return null;
    }

    private Intent nextStarted() {
        // getNextStartedActivity removes the intent it returns, so each call reads the next
        // activity started.
        return shadowOf(activity).getNextStartedActivity();
    }

    private void openMessage(int position, Class<?> screen) throws InterruptedException {
        // It expects 4 messages, which holds only after message 103 has been deleted. Positions 1,
        // 2 and 3 then hold messages 102, 104 and 105.
        waitFor(() -> shown() instanceof MensajesFragment && list(R.id.rvMensajes).getAdapter() != null
                && list(R.id.rvMensajes).getAdapter().getItemCount() == 4);
        row(R.id.rvMensajes, position).findViewById(R.id.card).performClick();
        // the survey is shown (and can be answered) once its detail has loaded
        waitFor(() -> screen.isInstance(shown()) && !text(shown().requireView(), R.id.tvQuestion).isEmpty());
    }

    @Test
    public void messagesInboxDetailSurveysAndAppointments() throws Exception {
        open();
        click(R.id.ivToggle);
        activity.findViewById(R.id.consMenuMensajes).performClick();
        waitFor(() -> shown() instanceof MensajesFragment && list(R.id.rvMensajes).getAdapter() != null
                && list(R.id.rvMensajes).getAdapter().getItemCount() == 5);
        assertEquals("¡Hola Ana! Revisa tu coche", text(row(R.id.rvMensajes, 0), R.id.tvTitle));
        row(R.id.rvMensajes, 2).findViewById(R.id.ivClose).performClick();
        waitFor(() -> list(R.id.rvMensajes).getAdapter().getItemCount() == 4);
        assertNull(message(103));

        row(R.id.rvMensajes, 0).findViewById(R.id.card).performClick();
        // Opening a message marks it read on the server, and the "learn more" button only shows
        // when the message has a link.
        waitFor(() -> shown() instanceof DetalleMensajeFragment && message(101).get("read").getAsBoolean()
                && activity.findViewById(R.id.btnSaberMas).isShown());
        click(R.id.btnSaberMas);
        Intent browser = nextStarted();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://agency.example/itv", browser.getDataString());
        click(R.id.btnCall);
        assertEquals("tel:910000000", nextStarted().getDataString());
        activity.onBackPressed();

        // text survey: an empty answer is refused with a toast
        openMessage(1, EncuestaFragment.class);
        click(R.id.btnSend);
        // The toast is checked right after the tap, so an empty answer never leaves the screen.
        assertEquals("Debe dar una respuesta válida", ShadowToast.getTextOfLatestToast());
        ((TextView) activity.findViewById(R.id.etAnswer)).setText("Más estadísticas");
        click(R.id.btnSend);
        waitFor(() -> shown() instanceof MensajesFragment);
        assertEquals("Más estadísticas", message(102).get("answer").getAsString());
        assertTrue(message(102).get("read").getAsBoolean());
        openMessage(2, EncuestaFragment.class);
        // The yes button is sent as the answer "si".
        click(R.id.ivYes);
        click(R.id.btnSend);
        waitFor(() -> message(104).has("answer"));
        assertEquals("si", message(104).get("answer").getAsString());
        openMessage(3, EncuestaFragment.class);
        ((RadioButton) activity.findViewById(R.id.rb2)).setChecked(true);
        click(R.id.btnSend);
        waitFor(() -> message(105).has("answer"));
        assertEquals("Alertas", message(105).get("answer").getAsString());

        // After the last survey is sent the inbox shows again, and the appointments tab is reached
        // from there.
        waitFor(() -> shown() instanceof MensajesFragment);
        click(R.id.tvProximasCitas);
        waitFor(() -> shown() instanceof ProximasCitasFragment && list(R.id.rvProximasCitas).getChildCount() == 1);
        assertEquals("Revisión anual", text(list(R.id.rvProximasCitas).getChildAt(0), R.id.textViewTitNext));
    }

    @Test
    public void profileLoadsSavesPhotoPasswordAndLogout() throws Exception {
        open();
        click(R.id.ivToggle);
        activity.findViewById(R.id.tvVerPerfil).performClick();
        waitFor(() -> shown() instanceof PerfilFragment && text(activity.findViewById(R.id.frame_main_container), R.id.etTelefono).equals("600111222"));
        assertEquals("ana@correo.es", text(activity.findViewById(R.id.frame_main_container), R.id.etEmail));
        // Save is disabled until a field changes, and it turns off again after a successful save.
        assertFalse(activity.findViewById(R.id.btnGuardar).isEnabled());
        ((TextView) activity.findViewById(R.id.etTelefono)).setText("611222333");
        assertTrue(activity.findViewById(R.id.btnGuardar).isEnabled());
        click(R.id.btnGuardar);
        // user is the server-side record, so the new phone is checked where it is stored.
        waitFor(() -> "611222333".equals(user.phone) && !activity.findViewById(R.id.btnGuardar).isEnabled());

        // a photo from the gallery goes to the backend and to the drawer
        File photo = File.createTempFile("foto", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(R.id.ivEditar);
        dialog().findViewById(R.id.btnPrimary).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitFor(() -> !backend.home.garage(user).picture.isEmpty());
        assertTrue(((ImageView) activity.findViewById(R.id.ivProfile)).getDrawable() instanceof BitmapDrawable);

        click(R.id.tvCambiarContrasena);
        Dialog password = dialog();
        ((TextView) password.findViewById(R.id.etContrasenaActual)).setText("clave1234");
        ((TextView) password.findViewById(R.id.etNuevaContrasena)).setText("nueva5678");
        ((TextView) password.findViewById(R.id.etRepetirContrasena)).setText("nueva5678");
        password.findViewById(R.id.btnPrimary).performClick();
        // The change goes through only when the current password matches and both new entries
        // agree; the dialog then closes.
        waitFor(() -> "nueva5678".equals(user.password) && !password.isShowing());

        // the delete-account link of the subscriptions screen opens the support page
        openFromDrawer(R.id.consMenuSuscripciones, MisSuscripcionesFragment.class);
        click(R.id.tvMiCuenta);
        TextView link = dialog().findViewById(R.id.tvDescripcion);
        ((Spanned) link.getText()).getSpans(0, link.length(), ClickableSpan.class)[0].onClick(link);
        assertEquals("https://support.example/es/contact#call-me-delete-account", nextStarted().getDataString());

        openFromDrawer(R.id.tvVerPerfil, PerfilFragment.class);
        click(R.id.btnCerrarSesion);
        dialog().findViewById(R.id.btnPrimary).performClick();
        idle();
        // Logging out starts MainActivity, clears the stored email and finishes the home activity.
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("", DataRepository.getInstance().getUserEmail());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void dialogsOpenWhenTheScreenIsRecreatedCloseWithoutACrash() throws Exception {
        // On a Wi-Fi that is not the device's own, the edit button opens the modify dialog.
        phoneOnWifi("Casa");
        open();
        openWifi("Desconectado");
        click(R.id.btnEditar);
        assertTrue(dialog() != null);
        // recreate() returns a new activity instance; the field is reassigned so dialog() and
        // click() read the new one.
        activity = controller.recreate().get();
        idle();
        // No dialog survives the recreation, and none comes back afterwards.
        assertEquals(null, dialog());

        openFromDrawer(R.id.consMenuSuscripciones, MisSuscripcionesFragment.class);
        click(R.id.tvMiCuenta);
        assertTrue(dialog() != null);
        activity = controller.recreate().get();
        idle();
        assertEquals(null, dialog());
    }

    private void openFromDrawer(int entry, Class<?> screen) throws InterruptedException {
        click(R.id.ivToggle);
        activity.findViewById(entry).performClick();
        waitFor(() -> screen.isInstance(shown()));
    }

    private String shownText(int id) {
        // Searching only inside the main container keeps ids that also exist in the drawer from
        // matching the drawer entry. For example, tvTerminos is both the drawer link and the terms
        // text.
        return text(activity.findViewById(R.id.frame_main_container), id);
    }

    @Test
    public void infoScreensFaqTermsPrivacySupportPhonesAndGuide() throws Exception {
        open();
        openFromDrawer(R.id.consMenuFaqs, FaqFragment.class);
        waitFor(() -> list(R.id.rvFaq).getChildCount() == 3);
        View first = list(R.id.rvFaq).getChildAt(0);
        assertEquals("¿Qué es CarConnect?", text(first, R.id.tvTitle));
        // The answer is hidden until its arrow is tapped.
        assertFalse(first.findViewById(R.id.tvDescripcion).isShown());
        first.findViewById(R.id.ivFlecha).performClick();
        assertTrue(first.findViewById(R.id.tvDescripcion).isShown());

        openFromDrawer(R.id.tvTerminos, TerminosYCondicionesFragment.class);
        waitFor(() -> shownText(R.id.tvTerminos).contains("Condiciones de uso del servicio CarConnect"));
        openFromDrawer(R.id.tvPoliticaPrivacidad, PoliticaDePrivacidadFragment.class);
        waitFor(() -> shownText(R.id.tvPolitica).contains("Cómo trata CarConnect tus datos personales"));

        openFromDrawer(R.id.consMenuSoporte, SoporteTecnicoFragment.class);
        click(R.id.btnLlamarAhora);
        // The support call button opens the contact page rather than a phone number.
        assertEquals("https://support.example/es/contact", nextStarted().getDataString());
        openFromDrawer(R.id.consMenuTelefonos, TelefonosInteresFragment.class);
        click(R.id.btnLlamarEmergencias);
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:112", dial.getDataString());

        // The guide's four steps go forward with btnSiguiente and back with btnAnterior.
        openFromDrawer(R.id.consMenuGuia, Guia1Fragment.class);
        click(R.id.btnSiguiente);
        waitFor(() -> shown() instanceof Guia2Fragment);
        click(R.id.btnSiguiente);
        waitFor(() -> shown() instanceof Guia3Fragment);
        click(R.id.btnSiguiente);
        waitFor(() -> shown() instanceof Guia4Fragment);
        click(R.id.btnAnterior);
        waitFor(() -> shown() instanceof Guia3Fragment);
    }

    private void next(Class<?> screen) throws InterruptedException {
        click(R.id.btnNext);
        waitFor(() -> screen.isInstance(shown()));
    }

    @Test
    public void onboardingFiveStepsOnFirstLaunch() throws Exception {
        // The first-time flag must be set before open(), or the onboarding is never shown.
        DataRepository.getInstance().saveFirstTime(true);
        open();
        waitFor(() -> shown() instanceof OnboardingInicioFragment);
        next(OnboardingTrayectosFragment.class);
        next(OnboardingAlertasFragment.class);
        next(OnboardingMiVehiculoExistenteFragment.class);
        // The existing-vehicle step uses btnSiguiente instead of btnNext.
        click(R.id.btnSiguiente);
        waitFor(() -> shown() instanceof OnboardingTopMenuFragment);
        next(HomeFragment.class);
        // Finishing the last step clears the first-time flag.
        assertFalse(DataRepository.getInstance().isFirstTime());
    }

    @Test
    public void onboardingSkipAndVehicleStepToAddVehicle() throws Exception {
        // With no dongle the user has no vehicle. Skipping then leads to the no-vehicle home, and
        // the vehicle step becomes OnboardingMivehiculoFragment.
        user.dongle = "";
        DataRepository.getInstance().saveFirstTime(true);
        open();
        waitFor(() -> shown() instanceof OnboardingInicioFragment);
        click(R.id.tvSkipOnboarding);
        waitFor(() -> shown() instanceof HomeNoVehicleFragment);
        assertFalse(DataRepository.getInstance().isFirstTime());

        DataRepository.getInstance().saveFirstTime(true);
        click(R.id.consInicio);
        waitFor(() -> shown() instanceof OnboardingInicioFragment);
        next(OnboardingTrayectosFragment.class);
        next(OnboardingAlertasFragment.class);
        next(OnboardingMivehiculoFragment.class);
        click(R.id.btnActivate);
        waitFor(() -> shown() instanceof AddVehicleInfoFragment);
        // Waits a little longer to check that nothing replaces the add-vehicle screen after it has
        // shown.
        Thread.sleep(300);
        idle();
        assertTrue(shown() instanceof AddVehicleInfoFragment);
        assertFalse(DataRepository.getInstance().isFirstTime());
    }

    private static void phoneOnWifi(String ssid) {
        // Sets the SSID that the app's WifiManager reports. The wifi test calls this again later,
        // so the next screen reads the new value.
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(wifi).setConnectionInfo(info);
    }

    /** Opens the Wi-Fi screen from the home bar, once it shows the state and its edit button. */
    private void openWifi(String state) throws InterruptedException {
        click(R.id.ivWifi);
        waitFor(() -> shown() instanceof WifiFragment && shownText(R.id.tvEstado).equals(state)
                && activity.findViewById(R.id.btnEditar).isShown());
    }

    private String dialogMessage() {
        // Throws NullPointerException when no dialog is shown or it has no tvMsg.
        return text(dialog().findViewById(R.id.tvMsg).getRootView(), R.id.tvMsg);
    }

    @Test
    public void wifiStateAndModification() throws Exception {
        // The phone's SSID equals the device's SSID, so the screen shows it as connected.
        phoneOnWifi("CarConnect-3809");
        open();
        openWifi("Conectado");
        assertEquals("CarConnect-3809", shownText(R.id.tvDongleSsid));
        // on the device's own Wi-Fi it can't be changed
        click(R.id.btnEditar);
        assertEquals("Estás conectado al Wi-Fi del dispositivo. Desconéctate para modificarlo.", dialogMessage());
        dialog().dismiss();

        phoneOnWifi("Casa");
        activity.onBackPressed();
        idle();
        openWifi("Desconectado");
        click(R.id.btnEditar);
        Dialog modify = dialog();
        assertEquals("CarConnect-3809", text(modify.findViewById(R.id.etSsid).getRootView(), R.id.etSsid));
        ((TextView) modify.findViewById(R.id.etPassword)).setText("corta");
        modify.findViewById(R.id.btnPrimary).performClick();
        idle();
        assertEquals("La contraseña debe tener al menos 8 caracteres", dialogMessage());
        dialog().dismiss();
        ((TextView) modify.findViewById(R.id.etSsid)).setText("");
        ((TextView) modify.findViewById(R.id.etPassword)).setText("clave12345");
        modify.findViewById(R.id.btnPrimary).performClick();
        idle();
        assertEquals("El nombre de la red debe tener entre 1 y 31 caracteres", dialogMessage());
        dialog().dismiss();
        ((TextView) modify.findViewById(R.id.etSsid)).setText("MiCoche");
        modify.findViewById(R.id.btnPrimary).performClick();
        idle();
        // Valid values close the dialog. The new SSID and password reach the device record on the
        // server.
        assertFalse(modify.isShowing());
        // the message shows for a short while only (each wait step moves the clock on 400 ms)
        waitFor(() -> activity.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        assertEquals("Operación realizada correctamente", text(activity.findViewById(com.google.android.material.R.id.snackbar_text).getRootView(), com.google.android.material.R.id.snackbar_text));
        waitFor(() -> shownText(R.id.tvDongleSsid).equals("MiCoche"));
        assertEquals("clave12345", device().get("wifi_password").getAsString());
    }

    @Test
    public void webviewFragmentLoadsItsUrl() throws Exception {
        open();
        // goToWebviewFragment opens the web screen, and the WebView shadow records the URL it
        // loads.
        activity.goToWebviewFragment("https://agency.example/itv");
        waitFor(() -> shown() instanceof WebviewFragment);
        assertEquals("https://agency.example/itv", shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
