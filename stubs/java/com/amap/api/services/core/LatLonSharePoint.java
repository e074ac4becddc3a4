// Stand-in for the map search SDK (not served; no map server here): a named point to share.
package com.amap.api.services.core;

public class LatLonSharePoint extends LatLonPoint {
    private final String sharePointName;

    public LatLonSharePoint(double latitude, double longitude, String name) {
        super(latitude, longitude);
        this.sharePointName = name;
    }

    public String getSharePointName() {
        return sharePointName;
    }
}
