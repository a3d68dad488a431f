// Stand-in for the Google Maps SDK for Android (see model/LatLng): told when the map can be used.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
