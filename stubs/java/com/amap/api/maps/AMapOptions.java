// Stand-in for the map SDK (not served; no map renderer here): map creation options.
package com.amap.api.maps;

public class AMapOptions {
}
