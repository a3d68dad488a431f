// Stand-in for Google Play services location (play-services-location answers only through the Play
// Services APK, which this host lacks): the fused provider hands on to the platform's LocationManager.
package com.google.android.gms.location;

import android.app.Activity;

public final class LocationServices {
    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return new FusedLocationProviderClient(activity);
    }
}
