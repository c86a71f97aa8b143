/*
 * Tests the trip list of the trips tab. openTripList signs in, opens the tab and then the list,
 * and each time waits for the progress view to hide. With the IMEI device, the test reads the
 * first row's texts, shares that trip, and deletes the second trip through its confirmation
 * dialog. It then opens the first trip's detail screen and reads the route points. A device
 * without trips shows the empty-list text instead of the list.
 */
package com.ixvoza.carconnect.component.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvoza.carconnect.R;
import com.ixvoza.carconnect.component.home.fragments.trayectos.detalle_viaje.DetalleViajeFragment;
import com.ixvoza.carconnect.component.home.fragments.trayectos.listado_viajes.ListadoViajesFragment;

import org.junit.Test;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

public class TripListTest extends VehicleTripsTestBase {

    private RecyclerView openTripList(String dongle) throws Exception {
        signIn(dongle);
        activity.findViewById(R.id.consTrayectos).performClick();
        waitFor(() -> showing("TrayectosHomeFragment") && view(R.id.progress).getVisibility() == View.GONE);
        click(R.id.tvListadoTrayectos);
        waitFor(() -> shown() instanceof ListadoViajesFragment && view(R.id.progress).getVisibility() == View.GONE);
        return view(R.id.rvTravels);
    }

    private static View row(RecyclerView list, int position) {
        // The height is 5000 instead of the 3000 used for statistics rows, so that several rows
        // bind and position 1 can be read as well as 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void tripsAreListedSharedDeletedAndShownWithTheirRoute() throws Exception {
        RecyclerView list = openTripList(IMEI);
        assertEquals(4, list.getAdapter().getItemCount());
        View first = row(list, 0);
        // The expected date is computed from today minus one day, so the check holds on whatever
        // day it runs.
        assertEquals(LocalDate.now().minusDays(1).format(DateTimeFormatter.ofPattern("dd/MM/yyyy")) + " 08:10", text(first, R.id.tvDate));
        // The list formats distances with a comma ("23,4km"), while the shared text below uses a
        // dot ("23.4km").
        assertEquals("23,4km", text(first, R.id.tvTrayecto));
        assertEquals("0h:32m", text(first, R.id.tvTrayecto2));
        assertEquals("44km/h", text(first, R.id.tvSpeed));

        assertTrue(first.findViewById(R.id.imageView20).performClick());
        // Sharing wraps an ACTION_SEND intent in a chooser, and the inner intent travels under
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("He recorrido 23.4km en 0h:32m", share.getStringExtra(Intent.EXTRA_TEXT));

        assertTrue(row(list, 1).findViewById(R.id.imageView31).performClick());
        assertTrue(dialog().findViewById(R.id.btnDelete).performClick());
        waitFor(() -> ((RecyclerView) view(R.id.rvTravels)).getAdapter().getItemCount() == 3);
        // Trip 102, shown in the second row, is recorded as deleted by the stub backend, and the
        // list drops from four rows to three.
        assertTrue(backend.vehicles.dongles.get(IMEI).deletedTravels.contains(102));

        // The list is read again from the shown fragment, so the next click uses the view that is
        // current after the deletion.
        list = view(R.id.rvTravels);
        assertTrue(row(list, 0).findViewById(R.id.cardView3).performClick());
        waitFor(() -> shown() instanceof DetalleViajeFragment && view(R.id.progress).getVisibility() == View.GONE);
        assertEquals("23,4km", text(R.id.tvTrayecto));
        assertEquals("0h:32m", text(R.id.tvTime));
        // the route the map draws once it is ready
        Field route = DetalleViajeFragment.class.getDeclaredField("mTravelCoordinates");
        route.setAccessible(true);
        List<?> points = (List<?>) route.get(shown());
        assertEquals(4, points.size());
    }

    @Test
    public void aCarWithoutTripsShowsTheEmptyList() throws Exception {
        // An IMEI whose device has no trips in the stub backend.
        RecyclerView list = openTripList("356938035643817");
        assertEquals(View.VISIBLE, view(R.id.tvNoTravels).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }
}
