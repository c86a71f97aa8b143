/*
 * Runs the add-vehicle flow from start to finish against the test backend. It covers validation of
 * the empty form, the cascading dropdowns, and the submodel search screen reached by picking the
 * R.string.no_lo_se entry. It then checks plate formatting, a plate the backend rejects as already
 * registered, and a successful submit that leads to the IMEI screen. The helpers pick dropdown
 * items, set dates through the picker dialog that opens, and read and then dismiss the message
 * dialog. The final assertions read the vehicle the backend stored.
 */
package com.ixvoza.carconnect.component.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixvoza.carconnect.R;
import com.ixvoza.carconnect.component.home.fragments.vehicle.add_vehicle_info.AddVehicleInfoFragment;
import com.ixvoza.carconnect.component.home.fragments.vehicle.add_vehicle_info.SearchSubmodelFragment;
import com.ixvoza.carconnect.component.home.fragments.vehicle.no_vehicle.NoVehicleFragment;
import com.ixvoza.carconnect.component.home.fragments.vehicle.scan_imei.ScanImeiFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

public class AddVehicleTest extends VehicleTripsTestBase {

    /** Picks an item of a dropdown as a tap on it does. */
    private void pick(int dropdown, String item) throws Exception {
        // Waits until the loading view is absent or gone and the dropdown has an adapter, because
        // the list is filled only after loading.
        waitFor(() -> (view(R.id.progress) == null || view(R.id.progress).getVisibility() == View.GONE) && ((AutoCompleteTextView) view(dropdown)).getAdapter() != null);
        AutoCompleteTextView field = view(dropdown);
        int position = 0;
        while (!field.getAdapter().getItem(position).equals(item)) position++;
        View row = field.getAdapter().getView(position, null, (ViewGroup) field.getParent());
        // Passing false turns off filtering, so setting the text does not narrow the adapter's
        // items.
        field.setText(item, false);
        // Called only when a listener is set; the parent is null, and the position also serves as
        // the id.
        if (field.getOnItemClickListener() != null) field.getOnItemClickListener().onItemClick(null, row, position, position);
    }

    private int items(int dropdown) {
        return ((AutoCompleteTextView) view(dropdown)).getAdapter().getCount();
    }

    private void pickDate(int field, int year, int month, int day) {
        click(field);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker takes months from zero, so month 6 becomes 5, which is June.
        picker.updateDate(year, month - 1, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the work posted by the date-set callback run before the
        // field is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String dialogMessage() {
        TextView message = dialog().findViewById(R.id.tvMsg);
        String text = message.getText().toString();
        // Dismissing here means a later wait for dialog() sees only a new dialog.
        dialog().dismiss();
        return text;
    }

    @Test
    public void aVehicleIsAddedFromTheCascadingFormAndTheImeiIsAskedNext() throws Exception {
        backend.vehicles.addVehicle(backend.users.add("luis@correo.es", "clave5678"), "1234 BCD", null);
        signIn(null);
        activity.findViewById(R.id.consVehiculo).performClick();
        waitFor(() -> shown() instanceof NoVehicleFragment);
        click(R.id.btnAnadirVehiculo);
        waitFor(() -> shown() instanceof AddVehicleInfoFragment && view(R.id.progress).getVisibility() == View.GONE);

        // Submitting with nothing picked fails on the first field, the vehicle type.
        click(R.id.btnSiguiente);
        assertEquals("El campo Tipo de vehículo debe ser cumplimentado", dialogMessage());

        pick(R.id.tipoDeVehiculo, "Turismo");
        pick(R.id.marca, "SEAT");
        pick(R.id.modelo, "Ibiza");
        // The model's submodel list must finish loading with five items before one is picked.
        waitFor(() -> items(R.id.submodelo) == 5);
        pick(R.id.submodelo, activity.getString(R.string.no_lo_se));
        waitFor(() -> shown() instanceof SearchSubmodelFragment);
        // Each filter narrows the candidates: the fuel type leaves 2, and the door count then
        // leaves 1.
        pick(R.id.combustion, "Diésel");
        assertEquals(2, items(R.id.submodelos));
        pick(R.id.puertas, "3");
        assertEquals(1, items(R.id.submodelos));
        pick(R.id.submodelos, "Ibiza SC 1.6 TDI 95CV");
        waitFor(() -> shown() instanceof AddVehicleInfoFragment);
        assertEquals("Ibiza SC 1.6 TDI 95CV", text(R.id.submodelo));

        EditText plate = view(R.id.matricula);
        plate.requestFocus();
        // Typed one character at a time so the field's formatting runs on each keystroke:
        // "1234bcd" is shown as "1234 BCD".
        for (char c : "1234bcd".toCharArray()) plate.append(String.valueOf(c));
        assertEquals("1234 BCD", plate.getText().toString());
        // Moving focus off the plate is followed by waiting for the next-inspection date to be
        // filled in.
        view(R.id.kilometraje).requestFocus();
        waitFor(() -> !text(R.id.proximaItv).isEmpty());
        LocalDate itv = LocalDate.parse(text(R.id.proximaItv), DateTimeFormatter.ofPattern("dd/MM/yyyy"));
        // The date must be on or after the first day of the current month, that is, after the last
        // day of the previous month.
        assertTrue(itv.isAfter(LocalDate.now().withDayOfMonth(1).minusDays(1)));

        // Picks index 1 of array_company.
        pick(R.id.aseguradora, activity.getResources().getStringArray(R.array.array_company)[1]);
        pickDate(R.id.validoHasta, 2027, 6, 30);
        pick(R.id.repostajeHabitual, "50€");
        pick(R.id.combustibleActual, "Reserva");
        ((EditText) view(R.id.kilometraje)).setText("42000");
        pickDate(R.id.ultimoCambioNeumaticos, 2025, 3, 15);
        assertEquals("15/03/2025", text(R.id.ultimoCambioNeumaticos));

        click(R.id.btnSiguiente);
        waitFor(() -> dialog() != null);
        // "1234 BCD" is the plate of the vehicle added to the backend at the start of the test, so
        // the backend rejects it.
        assertEquals("La matrícula introducida ya está registrada", dialogMessage());

        plate.setText("");
        // Cleared and typed again; "5678cdf" becomes "5678 CDF".
        for (char c : "5678cdf".toCharArray()) plate.append(String.valueOf(c));
        click(R.id.btnSiguiente);
        waitFor(() -> shown() instanceof ScanImeiFragment);

        // The stored fields follow the picks: 403 for the chosen submodel, 50 from "50€", tank
        // status 0 from "Reserva", the insurance date from the picker at midnight, and main set to
        // true.
        JsonObject created = backend.vehicles.own(user).get(0);
        assertEquals("5678 CDF", created.get("plate").getAsString());
        assertEquals(403, created.get("submodel_id").getAsInt());
        assertEquals(50, created.get("fuel_refill_amount").getAsInt());
        assertEquals(0, created.get("fuel_tank_status").getAsInt());
        assertTrue(created.get("insurance_expiration").getAsString().startsWith("2027-06-30T00:00:00.000"));
        assertTrue(created.get("main").getAsBoolean());
    }
}
