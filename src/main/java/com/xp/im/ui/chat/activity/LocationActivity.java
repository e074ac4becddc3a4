/*
 * Map screen that shows one shared location and can produce a share link for it. The title,
 * address and coordinates come in as intent extras. readExtras stores them and builds latLng, and
 * initMap then places a marker there and zooms in. The MapView's lifecycle is forwarded from each
 * activity callback. Pressing share starts an async AMap ShareSearch with the stored coordinates
 * and shows a spinner. onLocationShareUrlSearched hides it and loads the returned URL into a
 * WebView, or toasts the error code.
 */
package com.xp.im.ui.chat.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonSharePoint;
import com.amap.api.services.share.ShareSearch;
import com.xp.im.R;
import com.xp.im.base.BaseActivity;
import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.ToastUtils;

public class LocationActivity extends BaseActivity implements ShareSearch.OnShareSearchListener {

    @BindView(R.id.iv_location)
    ImageView mIvLocation;
    @BindView(R.id.map_view)
    MapView mMapView;
    @BindView(R.id.iv_share)
    ImageView mIvShare;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rl_address)
    RelativeLayout mRlAddress;

    private AMapOptions mapOptions;
    private AMap aMap;
    private MarkerOptions markerOptions;
    /**
     * Replaced in readExtras before initMap reads it, so the marker and camera use the passed
     * coordinates.
     */
    private LatLng latLng = new LatLng(0, 0);
    private String address;
    private String title;
    /**
     * Both default to 0 when the extra is absent, which puts the marker at 0,0.
     */
    private double latitude;
    private double longitude;
    /**
     * Created lazily by showProgress2 and reused on later shares.
     */
    private ProgressDialog progressDialog = null;// 搜索时进度条
    private ShareSearch shareSearch; // 搜索等核心类
    private WebView urlView;

    /**
     * Colour for the accuracy circle's border around the user's own location, applied in
     * setLocationStyle.
     */
    private static final int strokeColor = Color.argb(180, 3, 145, 255);// 定位精度范围圆环边框颜色
    /**
     * Fill colour for the accuracy circle, also applied in setLocationStyle.
     */
    private static final int radiusFillColor = Color.argb(10, 0, 0, 180);

    public static void start(Context context, String title, String address,
                             double latitude, double longitude) {
        Intent intent = new Intent(context, LocationActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("address", address);
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);
        ButterKnife.bind(this);
        // Must run before initMap, because initMap uses the latLng that readExtras builds.
        readExtras();
        // The MapView must get onCreate before getMap is called in initMap.
        mMapView.onCreate(savedInstanceState);
        initMap();
    }

    private void readExtras() {
        title = getIntent().getStringExtra("title");
        address = getIntent().getStringExtra("address");

        latitude = getIntent().getDoubleExtra("latitude", 0);
        longitude = getIntent().getDoubleExtra("longitude", 0);
        mTvTitle.setText(title);
        // An empty address leaves the layout's default text in place.
        if (!TextUtils.isEmpty(address)) {
            mTvAddress.setText(address);
        }
        // Uses the application context, and registers this activity to receive every share
        // callback.
        shareSearch = new ShareSearch(getApplicationContext());
        shareSearch.setOnShareSearchListener(this);
        // Looked up directly, not bound by ButterKnife. It receives the share URL on success.
        urlView = (WebView) findViewById(R.id.url_view);
        latLng = new LatLng(latitude, longitude);
    }

    /**
     * 初始化AMap对象
     */
    private void initMap() {
        // The null check makes the marker and camera setup run only once per activity instance.
        if (aMap == null) {
            aMap = mMapView.getMap();
            addMarker();
            // Zoom level 18 centred on the passed coordinates.
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18));
        }
    }

    @OnClick(R.id.iv_location)
    void onClickLocation() {
        // Turning on the location layer starts locating the user. The custom style is applied
        // right after.
        aMap.getUiSettings().setMyLocationButtonEnabled(false);// 隐藏默认定位按钮
        aMap.setMyLocationEnabled(true);// 可触发定位并显示定位层
        setLocationStyle();
    }

    private void setLocationStyle() {
        // 自定义系统定位蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // 自定义定位蓝点图标
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.
                fromResource(R.mipmap.gps_point));
        // 自定义精度范围的圆形边框颜色
        myLocationStyle.strokeColor(strokeColor);
        // 自定义精度范围的圆形边框宽度
        myLocationStyle.strokeWidth(5);
        // 设置圆形的填充颜色
        myLocationStyle.radiusFillColor(radiusFillColor);
        // 设置定位蓝点的Style
        myLocationStyle.myLocationType(1);
        aMap.setMyLocationStyle(myLocationStyle);
    }


    /**
     * 往地图上添加marker
     */
    private void addMarker() {
        // The marker is draggable, but sharing still uses the latitude and longitude from the
        // extras.
        markerOptions = new MarkerOptions().icon(BitmapDescriptorFactory.defaultMarker(210)).position(latLng)
                .draggable(true);
        aMap.addMarker(markerOptions);
    }

    @OnClick(R.id.iv_share)
    void onClickShare() {
        // The share point is named after the title currently shown in mTvTitle.
        shareLocation(mTvTitle.getText().toString());
    }

    /**
     * 分享位置点
     */
    private void shareLocation(String name) {
        LatLonSharePoint mLatLonPoint = new LatLonSharePoint(latitude, longitude, name);
        // The spinner stays up until onLocationShareUrlSearched hides it, on success or failure.
        showProgress2();
        // 异步查询
        shareSearch.searchLocationShareUrlAsyn(mLatLonPoint);
    }

    private void showProgress2() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(false);
        // The user can dismiss the spinner, but the search still runs and its callback still
        // fires.
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    private void hideProgress2() {
        // The isShowing check avoids dismissing a dialog that was never shown or was already
        // cancelled.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @OnClick(R.id.iv_back)
    void onClickBack() {
        // Ignores a quick second tap.
        if (!CommonUtils.isFastDoubleClick()) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each lifecycle callback forwards to the MapView so the map pauses, resumes, saves and
        // frees its resources with the activity.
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
        // Saves map state into the same bundle that onCreate later passes to mMapView.onCreate.
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    @Override
    public void onPoiShareUrlSearched(String s, int i) {

    }

    @Override
    public void onLocationShareUrlSearched(String url, int resultCode) {
        hideProgress2();
        // Only 1000 is handled as success. Any other code is shown as a bare number in a toast.
        if (resultCode == 1000) {
            urlView.loadUrl(url);
        } else {
            //异常情况的处理方式
            ToastUtils.show(getApplicationContext(), "" + resultCode);
        }
    }

    @Override
    public void onNaviShareUrlSearched(String s, int i) {

    }

    @Override
    public void onBusRouteShareUrlSearched(String s, int i) {

    }

    @Override
    public void onWalkRouteShareUrlSearched(String s, int i) {

    }

    @Override
    public void onDrivingRouteShareUrlSearched(String s, int i) {

    }
}
