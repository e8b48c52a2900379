package com.callenix.zuhaowan.utils.location;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;

/**
 * Started by the splash screen once the location permission is granted: takes one position from
 * the system (the last known one, or else the next network/GPS fix), has it turned into Baidu
 * coordinates and then into an address (LocationPresenter saves both for the user), then stops.
 */
public class LocationService extends Service implements LocationContract.View {

    private LocationPresenter presenter;
    private LocationManager locationManager;
    private final LocationListener listener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            stopUpdates();
            onLocation(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @SuppressLint("MissingPermission")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (presenter == null) {
            presenter = new LocationPresenter(this);
        }
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        try {
            Location last = null;
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (last == null || location.getTime() > last.getTime())) {
                    last = location;
                }
            }
            if (last != null) {
                onLocation(last);
            } else if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                locationManager.requestSingleUpdate(LocationManager.NETWORK_PROVIDER, listener, Looper.getMainLooper());
            } else if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                locationManager.requestSingleUpdate(LocationManager.GPS_PROVIDER, listener, Looper.getMainLooper());
            } else {
                stopSelf();
            }
        } catch (SecurityException e) {
            stopSelf();
        }
        return START_NOT_STICKY;
    }

    private void onLocation(Location location) {
        presenter.doGoogle2Baidu(String.valueOf(location.getLongitude()), String.valueOf(location.getLatitude()));
    }

    private void stopUpdates() {
        if (locationManager != null) {
            locationManager.removeUpdates(listener);
        }
    }

    @Override
    public void onGoogle2BaiduSuccess(String point_lng, String point_lat) {
        presenter.doAddress(point_lng, point_lat);
    }

    @Override
    public void onAddressSuccess() {
        stopSelf();
    }

    @Override
    public void onDestroy() {
        stopUpdates();
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showLoading(String message) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showPromptDialog(String msg) {
    }

    @Override
    public void showPromptDialog(String title, String msg) {
    }

    @Override
    public void showToastMsg(String msg) {
    }
}
