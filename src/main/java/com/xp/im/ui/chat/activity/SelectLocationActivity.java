package com.xp.im.ui.chat.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.xp.im.R;
import com.xp.im.base.BaseActivity;
import com.xp.im.http.apiMethods.UploadFileMethods;
import com.xp.im.ui.chat.adapter.PoiItemAdapter;
import com.xp.im.utils.CommonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Picks a place to send in a chat. The device's last known position is shown on the map and as
 * the first row of the place list; sending takes a screenshot of the map, uploads it, and posts
 * the place with the picture URL as event 189 (see SelectLocationUploadCallback).
 */
public class SelectLocationActivity extends BaseActivity {

    MapView mMapView;
    ListView mListView;
    ImageView mIvBack;
    ImageView mIvCenter;
    TextView mTvSend;

    private AMap aMap;
    private PoiItemAdapter adapter;
    private final List<PoiItem> places = new ArrayList<>();

    /**
     * True while the centre pin is bouncing, so a new bounce waits for the last one.
     */
    boolean isAnimating;
    /**
     * The place being sent and its position; set when send is tapped.
     */
    SelectedPlace selectedItem;
    LatLonPoint location;

    /**
     * Name and address of the chosen row, as shown in the list.
     */
    static class SelectedPlace {
        private final String name;
        private final String address;

        SelectedPlace(String name, String address) {
            this.name = name;
            this.address = address;
        }

        String getName() {
            return name;
        }

        String getAddress() {
            return address;
        }
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, SelectLocationActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_location);
        ButterKnife.bind(this);
        mMapView.onCreate(savedInstanceState);
        aMap = mMapView.getMap();
        mIvBack.setOnClickListener(new SelectLocationBackClickListener(this));
        loadCurrentPlace();
    }

    /**
     * Uses the newest last-known fix of the GPS or network provider. Without permission or a fix
     * the list stays empty and sending is refused.
     */
    private void loadCurrentPlace() {
        Location best = null;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            if (manager != null) {
                for (String provider : manager.getProviders(true)) {
                    Location fix = manager.getLastKnownLocation(provider);
                    if (fix != null && (best == null || fix.getTime() > best.getTime())) {
                        best = fix;
                    }
                }
            }
        }
        if (best == null) {
            showToast("定位失败");
            return;
        }
        LatLonPoint point = new LatLonPoint(best.getLatitude(), best.getLongitude());
        PoiItem current = new PoiItem("", point, "", "");
        current.setAdName(describe(best));
        places.add(current);
        adapter = new PoiItemAdapter(this, R.layout.item_select_location, places);
        mListView.setAdapter(adapter);
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(best.getLatitude(), best.getLongitude()), 17));
        bouncePin();
    }

    /**
     * The street address when the platform geocoder knows one, else the coordinates.
     */
    private String describe(Location fix) {
        try {
            if (Geocoder.isPresent()) {
                List<Address> found = new Geocoder(this, Locale.getDefault())
                        .getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
                if (found != null && !found.isEmpty() && found.get(0).getMaxAddressLineIndex() >= 0) {
                    return found.get(0).getAddressLine(0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return String.format(Locale.US, "%.6f, %.6f", fix.getLatitude(), fix.getLongitude());
    }

    private void bouncePin() {
        if (isAnimating || mIvCenter == null) {
            return;
        }
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, -mIvCenter.getHeight() / 2f - 20);
        animation.setDuration(300);
        animation.setRepeatCount(1);
        animation.setRepeatMode(TranslateAnimation.REVERSE);
        animation.setAnimationListener(new SelectLocationAnimationListener(this));
        mIvCenter.startAnimation(animation);
    }

    void onClickSend() {
        if (CommonUtils.isFastClick()) {
            return;
        }
        if (adapter == null || places.isEmpty()) {
            showToast("定位失败");
            return;
        }
        selectedItem = new SelectedPlace(adapter.getSelectedName(), adapter.getSelectedAddress());
        location = places.get(adapter.getSelectedPosition()).getLatLonPoint();
        showProgress();
        aMap.getMapScreenShot(new SelectLocationScreenShotListener(this));
    }

    /**
     * Uploads the saved map picture; the callback finishes the send.
     */
    void uploadScreenShot(String path) {
        UploadFileMethods.getInstance().uploadImgForChat(new File(path), "0",
                String.valueOf(System.currentTimeMillis()), this, new SelectLocationUploadCallback(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }
}
