/*
 * Turns the device's last known position into a city name through the platform Geocoder, and
 * returns an empty string whenever no position or locality is available.
 */
package com.lanmevik.cashout.util;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import java.io.IOException;
import java.util.List;

public class LocationUtil {

    /**
     * 设备最后已知位置所在城市；无位置时为空串。无定位权限时抛出 SecurityException
     */
    public static String getAddress(Context context) throws IOException {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Only enabled providers are tried, in the order the manager lists them.
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null) {
                List<Address> addresses = new Geocoder(context).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty() && addresses.get(0).getLocality() != null) {
                    return addresses.get(0).getLocality();
                }
                // The first provider with a fix decides the result, so a fix without a locality
                // still returns empty and the next provider is not tried.
                return "";
            }
        }
        return "";
    }
}
