/*
 * Stand-in for com.google.android.libraries.places.widget.AutocompleteSupportFragment (Google Places
 * SDK, not served by any registry): a plain search field. When the user sends a text, the platform
 * Geocoder looks it up; its first match becomes the picked place (address line and position). With
 * no match the typed text is the place's address, without a position. A geocoder failure reaches
 * the listener's onError. Like the SDK, it throws when Places.initialize was not called.
 */
package com.google.android.libraries.places.widget;

import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;

import java.io.IOException;
import java.util.List;

public class AutocompleteSupportFragment extends Fragment {
    private PlaceSelectionListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!Places.isInitialized()) {
            throw new IllegalStateException("Places must be initialized first.");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EditText search = new EditText(inflater.getContext());
        search.setHint("Buscar");
        search.setSingleLine(true);
        search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        search.setOnEditorActionListener((view, actionId, event) -> {
            String query = view.getText().toString().trim();
            if (query.isEmpty() || (event != null && event.getAction() != KeyEvent.ACTION_DOWN)) {
                return false;
            }
            search(query);
            return true;
        });
        return search;
    }

    /** The SDK filters the place data by these fields; every place here has all of them. */
    public void setPlaceFields(List<Place.Field> placeFields) {
    }

    public void setOnPlaceSelectedListener(PlaceSelectionListener listener) {
        this.listener = listener;
    }

    private void search(String query) {
        Geocoder geocoder = new Geocoder(requireContext());
        if (Build.VERSION.SDK_INT >= 33) {
            geocoder.getFromLocationName(query, 1, new Geocoder.GeocodeListener() {
                @Override
                public void onGeocode(List<Address> addresses) {
                    found(query, addresses);
                }

                @Override
                public void onError(String errorMessage) {
                    failed(errorMessage);
                }
            });
        } else {
            // before Android 13 the geocoder only answers synchronously
            new Thread(() -> {
                try {
                    found(query, geocoder.getFromLocationName(query, 1));
                } catch (IOException e) {
                    failed(e.getMessage());
                }
            }).start();
        }
    }

    private void found(String query, List<Address> addresses) {
        Place place = addresses == null || addresses.isEmpty() ? new Place(query, null)
                : new Place(addresses.get(0).getAddressLine(0) != null ? addresses.get(0).getAddressLine(0) : query,
                        new LatLng(addresses.get(0).getLatitude(), addresses.get(0).getLongitude()));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onPlaceSelected(place);
        });
    }

    private void failed(String errorMessage) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onError(new Status(CommonStatusCodes.ERROR, errorMessage));
        });
    }
}
