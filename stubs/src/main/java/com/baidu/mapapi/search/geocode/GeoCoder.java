// Stand-in for Baidu search's GeoCoder (library not served). geocode() asks Android's
// android.location.Geocoder for "city + address" and answers at once: the first match, or a
// RESULT_NOT_FOUND result when Android has no geocoder or finds nothing.
package com.baidu.mapapi.search.geocode;

import android.app.ActivityThread;
import android.location.Address;
import android.location.Geocoder;

import com.baidu.mapapi.model.LatLng;

import java.io.IOException;
import java.util.List;

public class GeoCoder {
    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public void geocode(GeoCodeOption option) {
        LatLng location = null;
        if (Geocoder.isPresent()) {
            try {
                List<Address> found = new Geocoder(ActivityThread.currentApplication())
                        .getFromLocationName(option.city + option.address, 1);
                if (found != null && !found.isEmpty()) {
                    location = new LatLng(found.get(0).getLatitude(), found.get(0).getLongitude());
                }
            } catch (IOException | IllegalArgumentException e) {
                location = null;
            }
        }
        if (listener != null) {
            listener.onGetGeoCodeResult(new GeoCodeResult(location));
        }
    }

    public void destroy() {
        listener = null;
    }
}
