/*
 * Stand-in for com.google.android.libraries.places.api.model.Place (Google Places SDK, not served by
 * any registry): a picked place with the members CarConnect calls.
 */
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public final class Place {

    public enum Field { ID, NAME, LAT_LNG, ADDRESS }

    private final String address;
    private final LatLng latLng;

    public Place(String address, LatLng latLng) {
        this.address = address;
        this.latLng = latLng;
    }

    public String getAddress() {
        return address;
    }

    /** Null when the place's position is not known. */
    public LatLng getLatLng() {
        return latLng;
    }
}
