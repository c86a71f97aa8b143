/*
 * Tests the trip statistics screen reached from the trips tab. With the IMEI device, each of the
 * four summary lists holds three rows, and each card opens a detail list of the month's four
 * trips. A device with no trips shows only the no-travels text, and the scroll view is hidden.
 * Tests wait on statsLoaded after opening the screen and after each back press. firstRow lays out
 * a list by hand so a row's views can be read.
 */
package com.ixvoza.carconnect.component.home;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ixvoza.carconnect.R;
import com.ixvoza.carconnect.component.home.fragments.trayectos.estadisticas.EstadisticasFragment;
import com.ixvoza.carconnect.component.home.fragments.trayectos.estadisticas.consumo.EstadisticaConsumoFragment;
import com.ixvoza.carconnect.component.home.fragments.trayectos.estadisticas.distancia.EstadisticaDistanciaFragment;
import com.ixvoza.carconnect.component.home.fragments.trayectos.estadisticas.duracion.EstadisticaDuracionFragment;
import com.ixvoza.carconnect.component.home.fragments.trayectos.estadisticas.emisiones.EstadisticaEmisionesFragment;

import org.junit.Test;

public class StatisticsTest extends VehicleTripsTestBase {

    private boolean statsLoaded() {
        // Checking only the fragment type would pass before the data arrives. Each of the four
        // lists must also have an adapter and the progress view must be gone.
        return shown() instanceof EstadisticasFragment && view(R.id.progress).getVisibility() == View.GONE
                && ((RecyclerView) view(R.id.rvConsume)).getAdapter() != null && ((RecyclerView) view(R.id.rvDistance)).getAdapter() != null
                && ((RecyclerView) view(R.id.rvTime)).getAdapter() != null && ((RecyclerView) view(R.id.rvFootprint)).getAdapter() != null;
    }

    private View firstRow(int list) {
        RecyclerView rows = view(list);
        // A RecyclerView binds no rows until it is measured and laid out. A fixed 1080 by 3000
        // exact size binds row 0 without a window. Without this, findViewHolderForAdapterPosition
        // returns null and reading itemView throws.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 3000);
        return rows.findViewHolderForAdapterPosition(0).itemView;
    }

    /** Opens a card's detail screen, checks that it lists every trip of the month, and goes back. */
    private void openDetail(int card, Class<?> screen, int list) throws Exception {
        // click looks the card up in the fragment shown now. That is why openDetail waits for the
        // statistics screen to load again after going back: the next card must be found there.
        click(card);
        waitFor(() -> screen.isInstance(shown()) && ((RecyclerView) view(list)).getAdapter() != null);
        // The summary cards hold three rows, as the test checks, while each detail screen lists
        // all four of the month's trips.
        assertEquals(4, ((RecyclerView) view(list)).getAdapter().getItemCount());
        activity.onBackPressed();
        waitFor(this::statsLoaded);
    }

    @Test
    public void fourCardsShowTheNewestTripsAndOpenTheirDetails() throws Exception {
        signIn(IMEI);
        activity.findViewById(R.id.consTrayectos).performClick();
        waitFor(() -> showing("TrayectosHomeFragment"));
        click(R.id.btnEstadisticas);
        waitFor(this::statsLoaded);

        for (int list : new int[] {R.id.rvDistance, R.id.rvTime, R.id.rvFootprint, R.id.rvConsume}) {
            assertEquals(3, ((RecyclerView) view(list)).getAdapter().getItemCount());
        }
        // the newest trip: 23.4 km of the month's 122.5 km
        View newest = firstRow(R.id.rvDistance);
        // 23.4 / 122.5 × 100 is about 19.1, so the bar holds the trip's share of the month's
        // distance in percent, read back as 19.
        assertEquals(19, ((LinearProgressIndicator) newest.findViewById(R.id.progressBar)).getProgress());
        // The consumption is formatted with a comma as the decimal separator and an "l" unit.
        assertEquals("1,6 l", ((TextView) firstRow(R.id.rvConsume).findViewById(R.id.tvDistance)).getText().toString());

        openDetail(R.id.cardStatsDistance, EstadisticaDistanciaFragment.class, R.id.rvDistance);
        // The duration detail screen uses the same rvDistance id for its list as the distance
        // screen.
        openDetail(R.id.cardStatTime, EstadisticaDuracionFragment.class, R.id.rvDistance);
        openDetail(R.id.cardStatFootprint, EstadisticaEmisionesFragment.class, R.id.rvEmisions);
        openDetail(R.id.cardStatConsume, EstadisticaConsumoFragment.class, R.id.rvConsumo);
    }

    @Test
    public void withoutTripsTheStatisticsSayNoTravels() throws Exception {
        // This IMEI has no trips in the stub backend, as the assertions below expect.
        signIn("356938035643817");
        activity.findViewById(R.id.consTrayectos).performClick();
        waitFor(() -> showing("TrayectosHomeFragment"));
        click(R.id.btnEstadisticas);
        waitFor(() -> shown() instanceof EstadisticasFragment && view(R.id.tvNoTravels).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, view(R.id.scrollView).getVisibility());
    }
}
