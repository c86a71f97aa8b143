/*
 * Runs the vehicle editor through one long path over two vehicles. It picks a version through the
 * search screen and saves a mileage, makes the second vehicle the main one, then shares it and
 * stops sharing it. It opens the device change screen and comes back, then deletes the vehicle.
 * Each step polls the backend's JSON records or the screen until the asynchronous loads finish.
 */
package com.ixvoza.carconnect.component.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.ixvoza.carconnect.R;
import com.ixvoza.carconnect.component.home.fragments.vehicle.add_vehicle_info.AddVehicleInfoFragment;
import com.ixvoza.carconnect.component.home.fragments.vehicle.edit_vehicle_info.EditVehicleInfoFragment;
import com.ixvoza.carconnect.component.home.fragments.vehicle.edit_vehicle_info.SearchSubmodelFragmentEditVehicle;
import com.ixvoza.carconnect.component.home.fragments.vehicle.edit_vehicle_info.ShareVehicleFragment;
import com.ixvoza.carconnect.component.home.fragments.vehicle.home.VehicleHomeFragment;
import com.ixvoza.carconnect.component.home.fragments.vehicle.scan_imei.ScanImeiFragment;
import com.ixvoza.carconnect.data.repository.DataRepository;

import org.junit.Test;

import stubs.backend.Users;

public class EditVehicleTest extends VehicleTripsTestBase {

    /**
     * A second device number, different from IMEI, so that a change of the main device can be
     * seen.
     */
    private static final String OTHER_IMEI = "356938035643817";

    /**
     * Chooses an item as a tap would. It waits for the dropdown's adapter to fill, then searches
     * it for the item's position, so the item must be in the list. It builds that row's view, sets
     * the text without filtering, and calls the item listener directly with the row and position.
     */
    private void pick(int dropdown, String item) throws Exception {
        waitFor(() -> ((AutoCompleteTextView) view(dropdown)).getAdapter() != null && ((AutoCompleteTextView) view(dropdown)).getAdapter().getCount() > 0);
        AutoCompleteTextView field = view(dropdown);
        int position = 0;
        while (!field.getAdapter().getItem(position).equals(item)) position++;
        View row = field.getAdapter().getView(position, null, (ViewGroup) field.getParent());
        field.setText(item, false);
        field.getOnItemClickListener().onItemClick(null, row, position, position);
    }

    /**
     * Goes from the drawer's vehicle entry to the vehicle screen, waits for its progress to hide,
     * opens the vehicle card and waits for the editor to load.
     */
    private void openEditor() throws Exception {
        activity.findViewById(R.id.consVehiculo).performClick();
        waitFor(() -> shown() instanceof VehicleHomeFragment && view(R.id.progress).getVisibility() == View.GONE);
        click(R.id.cardVehiculo);
        loaded();
    }

    /**
     * The editor counts as loaded once it is shown, its progress is hidden and the submodel field
     * has text.
     */
    private void loaded() throws Exception {
        waitFor(() -> shown() instanceof EditVehicleInfoFragment && view(R.id.progress).getVisibility() == View.GONE
                && !text(R.id.submodelo).isEmpty());
    }

    private TabLayout tabs() {
        return view(R.id.tabLayout);
    }

    @Test
    public void vehiclesAreEditedMadeMainSharedAndDeleted() throws Exception {
        // The friend has an account, so that sharing by this email can reach a user.
        Users.User friend = backend.users.add("luis@correo.es", "clave5678");
        signIn(null);
        JsonObject first = backend.vehicles.addVehicle(user, "1234 BCD", IMEI);
        JsonObject second = backend.vehicles.addVehicle(user, "5678 CDF", OTHER_IMEI);
        openEditor();
        // Three tabs for two vehicles: after the delete, two tabs remain and the second opens the
        // add-vehicle screen.
        assertEquals(3, tabs().getTabCount());
        assertEquals("1234 BCD", text(R.id.matricula));

        // a version found through the search, and a new mileage, saved
        pick(R.id.submodelo, activity.getString(R.string.no_lo_se));
        waitFor(() -> shown() instanceof SearchSubmodelFragmentEditVehicle);
        pick(R.id.combustion, "Diésel");
        pick(R.id.submodelos, "Ibiza SC 1.6 TDI 95CV");
        loaded();
        assertEquals("Ibiza SC 1.6 TDI 95CV", text(R.id.submodelo));
        ((EditText) view(R.id.kilometraje)).setText("50000");
        click(R.id.btnGuardarCambios);
        // The backend's JSON record is changed in place by the save, so polling the same object
        // sees the new mileage.
        waitFor(() -> first.get("mileage").getAsInt() == 50000);
        assertEquals(403, first.get("submodel_id").getAsInt());

        tabs().getTabAt(1).select();
        waitFor(() -> "5678 CDF".equals(text(R.id.matricula)) && view(R.id.progress).getVisibility() == View.GONE);
        // The second vehicle is not the main one yet, so the button is enabled.
        assertTrue(view(R.id.btnEstablecerPrincipal).isEnabled());
        click(R.id.btnEstablecerPrincipal);
        // Making it the main vehicle also changes the device stored in the repository to the
        // second vehicle's number.
        waitFor(() -> OTHER_IMEI.equals(DataRepository.getInstance().getUserDongle()));
        assertTrue(second.get("main").getAsBoolean());

        click(R.id.btnCompartirVehiculo);
        waitFor(() -> shown() instanceof ShareVehicleFragment);
        ((EditText) view(R.id.etEmail)).setText("luis@correo.es");
        click(R.id.btnEnviar);
        loaded();
        // Once the vehicle is shared, the button's label switches to its "stop sharing" text; a
        // second tap undoes the share.
        waitFor(() -> activity.getString(R.string.no_compartir_vehiculo).equals(text(R.id.btnCompartirVehiculo)));
        assertTrue(backend.vehicles.sharedWith(friend).contains(second.get("id").getAsInt()));
        click(R.id.btnCompartirVehiculo);
        waitFor(() -> activity.getString(R.string.compartir_vehiculo).equals(text(R.id.btnCompartirVehiculo)));
        assertTrue(backend.vehicles.sharedWith(friend).isEmpty());
        // The share is set again straight on the backend, so the delete below can be checked to
        // remove it too.
        backend.vehicles.share(second, friend);

        click(R.id.btnCambiarDispositivo);
        waitFor(() -> shown() instanceof ScanImeiFragment);
        // Going back from the scan screen returns to the editor, which loads again.
        activity.onBackPressed();
        loaded();

        click(R.id.btnEliminarVehiculo);
        DialogFragment confirm = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("Confirmation");
        // performClick returns true only when a click listener is set, so this also checks that
        // the confirm button is wired.
        assertTrue(confirm.requireDialog().findViewById(R.id.btnPrimary).performClick());
        // One own vehicle left and two tabs: one vehicle plus the tab that adds a vehicle.
        waitFor(() -> backend.vehicles.own(user).size() == 1 && tabs().getTabCount() == 2);
        assertTrue(backend.vehicles.sharedWith(friend).isEmpty());

        tabs().getTabAt(1).select();
        waitFor(() -> shown() instanceof AddVehicleInfoFragment);
    }
}
