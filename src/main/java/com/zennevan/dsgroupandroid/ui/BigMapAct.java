/*
 * Shows a Baidu MapView for a building. The building name, coordinates and address arrive as
 * Intent extras under the public key constants. initData reads all extras before building the
 * title and popup, because both use those values. The MapView's onResume, onPause and onDestroy
 * are forwarded from the activity's own lifecycle methods. startLunch opens the screen with a
 * scale-up animation from the tapped view.
 */
package com.zennevan.dsgroupandroid.ui;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;

import butterknife.BindView;

import com.baidu.mapapi.map.MapView;
import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity;

public class BigMapAct extends SimpleActivity {
    /**
     * Extra keys written by startLunch and read back by initData.
     */
    public static String LATITUDE = "latitude";
    public static String LONGITUDE = "longitude";
    public static String BUILDING_NAME = "title";
    public static String ADDRESS = "address";
    @BindView(R.id.mapView)
    public MapView mapView;
    private String address;
    private String buildingName;
    private View popupView;
    private ImageView panoImage;
    private final String panoramaUrl = "http://pcsv1.map.bdimg.com/scape/?qt=pdata&pos=0_0&z=0&sid=";
    private double latitude;
    private double longitude;

    public BigMapAct() {
    }

    /**
     * Inflates the popup layout and fills its address text, so address must already be read from
     * the Intent.
     */
    private void initPopupOverlay() {
        this.popupView = LayoutInflater.from(this.activity).inflate(R.layout.pop_overlay, null);
        this.panoImage = this.findView(this.popupView, R.id.panoImageView);
        TextView tvAddress = this.findView(this.popupView, R.id.tv_address);
        TextView tvNavi = this.findView(this.popupView, R.id.tv_navi);
        tvNavi.setOnClickListener(view -> {

        });
        tvAddress.setText(this.address);
    }

    private void initMapView() {
    }

    private void initTitle() {
        this.setToolBar(this.toolBar, this.buildingName);
    }

    public static void startLunch(Context context, String buildingName, double latitude, double longitude, String address, View v) {
        Intent intent = new Intent(context, BigMapAct.class);
        intent.putExtra(BUILDING_NAME, buildingName);
        intent.putExtra(LATITUDE, latitude);
        intent.putExtra(LONGITUDE, longitude);
        intent.putExtra(ADDRESS, address);
        // The animation grows from the centre of v, with zero starting width and height; for a
        // 200x100 view it starts at (100, 50). v must be non-null and already measured.
        context.startActivity(intent, ActivityOptionsCompat.makeScaleUpAnimation(v, v.getWidth() / 2, v.getHeight() / 2, 0, 0).toBundle());
    }

    @Override
    public void initData() {
        // A missing coordinate becomes 0.0.
        this.latitude = this.getIntent().getDoubleExtra(LATITUDE, 0.0D);
        this.longitude = this.getIntent().getDoubleExtra(LONGITUDE, 0.0D);
        this.buildingName = this.getIntent().getStringExtra(BUILDING_NAME);
        this.address = this.getIntent().getStringExtra(ADDRESS);
        this.initTitle();
        this.initPopupOverlay();
        this.initMapView();
    }

    @Override
    public void onDestroy() {
        // MapView needs its own onDestroy; it is called before the activity's teardown.
        this.mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause and resume are passed to the MapView after the base class has handled them.
        this.mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.mapView.onResume();
    }

    @Override
    public void setStatusBar() {
        super.setStatusBar();
        // After the base setup, the toolbar is registered as the title bar so it is laid out clear
        // of the status bar.
        this.immersionBar.titleBar(this.toolBar).init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_big_map;
    }
}
