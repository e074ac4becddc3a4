// Stand-in for the map SDK (not served; no map renderer here): keeps the map state callers set; draws nothing, locates nothing.
package com.amap.api.maps;

import android.graphics.Bitmap;

import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    private final UiSettings uiSettings = new UiSettings();
    private final List<MarkerOptions> markers = new ArrayList<>();
    private CameraUpdate camera;
    private boolean myLocationEnabled;
    private MyLocationStyle myLocationStyle;

    public interface OnMapScreenShotListener {
        void onMapScreenShot(Bitmap bitmap);

        void onMapScreenShot(Bitmap bitmap, int status);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void moveCamera(CameraUpdate update) {
        this.camera = update;
    }

    public void addMarker(MarkerOptions options) {
        markers.add(options);
    }

    public void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        this.myLocationStyle = style;
    }

    /** Nothing is rendered, so the picture is a plain blank tile. */
    public void getMapScreenShot(OnMapScreenShotListener listener) {
        Bitmap blank = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        blank.eraseColor(0xffeeeeee);
        listener.onMapScreenShot(blank, 1);
    }
}
