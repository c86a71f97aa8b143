/*
 * Covers the check-status flow and the breakdown list. With a connected device the check can
 * start, and its results open a list of three breakdowns. The most severe one is shown with its
 * text and colour, and rows are then deleted one at a time and all at once, each deletion checked
 * against the device's record in the test backend. A second test marks the device disconnected and
 * expects the start button to be disabled. rows() counts the RecyclerView's drawn children, so the
 * counts are of rows on screen, not of adapter items.
 */
package com.ixvoza.carconnect.component.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoza.carconnect.R;
import com.ixvoza.carconnect.component.home.fragments.vehicle.averias.AveriasFragment;
import com.ixvoza.carconnect.component.home.fragments.vehicle.averias.detail.AveriaDetailFragment;
import com.ixvoza.carconnect.component.home.fragments.vehicle.check_status.CheckStatusFragment;
import com.ixvoza.carconnect.component.home.fragments.vehicle.check_status.started.CheckStatusStartedFragment;
import com.ixvoza.carconnect.component.home.fragments.vehicle.home.VehicleHomeFragment;

import org.junit.Test;

public class BreakdownsTest extends VehicleTripsTestBase {

    /** The breakdown rows as the screen draws them. */
    private RecyclerView rows() {
        return view(R.id.rvAverias);
    }

    @Test
    public void checkStatusDiagnosesAndTheBreakdownsAreShownAndDeleted() throws Exception {
        signIn(IMEI);
        activity.findViewById(R.id.consVehiculo).performClick();
        // Each screen change waits for both the fragment and the end of loading, since the data
        // arrives after the fragment is shown.
        waitFor(() -> shown() instanceof VehicleHomeFragment && view(R.id.progress).getVisibility() == View.GONE);

        click(R.id.cardCheckStatus);
        waitFor(() -> shown() instanceof CheckStatusFragment && view(R.id.progress).getVisibility() == View.GONE);
        assertTrue(view(R.id.btnEmpezar).isEnabled());
        // The first step's icon must be the green check, read from the resource id the drawable
        // was created from.
        assertEquals(R.drawable.ic_check_green, shadowOf(((android.widget.ImageView) view(R.id.ivPaso1)).getDrawable()).getCreatedFromResId());

        click(R.id.btnEmpezar);
        waitFor(() -> shown() instanceof CheckStatusStartedFragment);
        // Checking GONE first shows the results button is hidden at the start and appears only
        // once the check finishes.
        assertEquals(View.GONE, view(R.id.btnVerResultados).getVisibility());
        waitFor(() -> view(R.id.btnVerResultados).getVisibility() == View.VISIBLE);
        click(R.id.btnVerResultados);
        waitFor(() -> shown() instanceof AveriasFragment && view(R.id.progress).getVisibility() == View.GONE);
        // This device's diagnosis yields three breakdowns.
        assertEquals(3, rows().getChildCount());

        // the most severe one, in the severe colour
        assertTrue(rows().getChildAt(2).performClick());
        waitFor(() -> shown() instanceof AveriaDetailFragment);
        // The detail screen shows the R.string.grave text on an R.color.averia_grave card.
        assertEquals(activity.getString(R.string.grave), text(R.id.tvSeveridad));
        assertEquals(ContextCompat.getColor(activity, R.color.averia_grave),
                ((CardView) view(R.id.cvSeveridad)).getCardBackgroundColor().getDefaultColor());
        // Going back returns to the list, which loads again, so the test waits for loading to end.
        activity.onBackPressed();
        waitFor(() -> shown() instanceof AveriasFragment && view(R.id.progress).getVisibility() == View.GONE);

        // Deleting the first row records trouble id 1 as deleted on the backend and leaves two
        // rows.
        assertTrue(rows().getChildAt(0).findViewById(R.id.ivEliminar).performClick());
        waitFor(() -> rows().getChildCount() == 2);
        assertTrue(backend.vehicles.dongles.get(IMEI).deletedTroubles.contains(1));

        // A one-element array lets the anonymous observer add to a count, because Java inner
        // classes can capture only effectively final locals.
        int[] removed = {0};
        rows().getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                removed[0] += itemCount;
            }
        });
        // Deleting all removes the two remaining rows and shows the empty-list text.
        click(R.id.btnEliminarTodas);
        waitFor(() -> view(R.id.tvSinAverias).getVisibility() == View.VISIBLE);
        // the list is told that both rows went, so none stays drawn
        assertEquals(2, removed[0]);
        assertEquals(0, rows().getChildCount());
        // Three in all: one from the single delete and two from deleting all.
        assertEquals(3, backend.vehicles.dongles.get(IMEI).deletedTroubles.size());
    }

    @Test
    public void aDisconnectedDeviceCannotStartTheCheck() throws Exception {
        signIn("356938035643817");
        // The backend flag is changed after sign-in and before the vehicle screen is opened.
        backend.home.garage(user).devices.get("356938035643817").addProperty("connected_status", false);
        activity.findViewById(R.id.consVehiculo).performClick();
        waitFor(() -> shown() instanceof VehicleHomeFragment && view(R.id.progress).getVisibility() == View.GONE);
        click(R.id.cardCheckStatus);
        waitFor(() -> shown() instanceof CheckStatusFragment && view(R.id.progress).getVisibility() == View.GONE);
        // With connected_status false, the start button stays disabled.
        assertFalse(view(R.id.btnEmpezar).isEnabled());
    }
}
