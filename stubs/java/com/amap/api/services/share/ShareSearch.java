// Stand-in for the map share-link search (not served; the vendor server is not run here): every request answers NOT_AVAILABLE with no URL.
package com.amap.api.services.share;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonSharePoint;

public class ShareSearch {
    /** Result code for "no share-link service"; success would be 1000. */
    public static final int NOT_AVAILABLE = -1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnShareSearchListener listener;

    public interface OnShareSearchListener {
        void onPoiShareUrlSearched(String url, int resultCode);

        void onLocationShareUrlSearched(String url, int resultCode);

        void onNaviShareUrlSearched(String url, int resultCode);

        void onBusRouteShareUrlSearched(String url, int resultCode);

        void onWalkRouteShareUrlSearched(String url, int resultCode);

        void onDrivingRouteShareUrlSearched(String url, int resultCode);
    }

    public ShareSearch(Context context) {
    }

    public void setOnShareSearchListener(OnShareSearchListener listener) {
        this.listener = listener;
    }

    /** Answers later on the main thread, as an asynchronous search would. */
    public void searchLocationShareUrlAsyn(LatLonSharePoint point) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLocationShareUrlSearched(null, NOT_AVAILABLE);
                }
            }
        });
    }
}
