// Stand-in for the Google Maps SDK for Android (play-services-maps runs only with the Play Services
// APK, which this host lacks): a plain map view. It draws no tiles; each marker is a label with its
// icon, placed by Web Mercator projection around the camera, and taps on a marker or on the map
// reach the GoogleMap's listeners.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

public class MapView extends FrameLayout {
    private final GoogleMap map = new GoogleMap(this);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0xE8, 0xEE, 0xE4));
        setOnClickListener(v -> map.clickMap(map.target));
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    /** The map is ready once the view's thread gets to it, as with the SDK. */
    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putDouble("lat", map.target.latitude);
        outState.putDouble("lng", map.target.longitude);
        outState.putFloat("zoom", map.zoom);
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onLowMemory() {
    }

    void showMarkers() {
        for (int i = getChildCount(); i < map.getMarkers().size(); i++) {
            Marker marker = map.getMarkers().get(i);
            TextView label = new TextView(getContext());
            label.setText(marker.getTitle());
            label.setTextColor(Color.rgb(0x20, 0x20, 0x20));
            if (marker.getIcon() != null)
                label.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
                        new BitmapDrawable(getResources(), marker.getIcon().getBitmap()));
            label.setOnClickListener(v -> map.clickMarker(marker));
            addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        double scale = 256 * Math.pow(2, map.zoom) * getResources().getDisplayMetrics().density;
        double cx = x(map.target) * scale, cy = y(map.target) * scale;
        for (int i = 0; i < getChildCount(); i++) {
            View label = getChildAt(i);
            LatLng at = map.getMarkers().get(i).getPosition();
            int px = (int) (x(at) * scale - cx) + (right - left) / 2 - label.getMeasuredWidth() / 2;
            int py = (int) (y(at) * scale - cy) + (bottom - top) / 2 - label.getMeasuredHeight();
            label.layout(px, py, px + label.getMeasuredWidth(), py + label.getMeasuredHeight());
        }
    }

    private static double x(LatLng p) {
        return (p.longitude + 180) / 360;
    }

    private static double y(LatLng p) {
        double s = Math.sin(Math.toRadians(p.latitude));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }
}
