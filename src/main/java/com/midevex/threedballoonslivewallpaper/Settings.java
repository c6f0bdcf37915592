/*
 * Settings screen for the balloons that reads three integer preferences (rainbow flag, quantity
 * type and color index), shows them on a checkbox and two radio groups, and records each change in
 * one shared editor. Nothing is written until the save menu item commits that editor, so closing
 * through the toolbar arrow or the back key drops pending choices. Picking the first quantity
 * option shows the color picker and any other option hides it. A banner ad is added on each resume
 * when the connection check in onCreate found a network.
 */
package com.midevex.threedballoonslivewallpaper;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class Settings extends AppCompatActivity {
    RadioGroup qtyGroup, colorGroup;
    public static int screenWidth;
    public static int screenHeight;
    public static Context appContext;
    RadioButton mediumQtyRadio, moreQtyRadio, redRadio, pinkRadio,
            blueRadio, greenRadio, yellowRadio, orangeRadio;
    LinearLayout colorLayout;
    CheckBox rainbowCheckBox;
    String[] typeNames = new String[]{"type1", "type2"};
    String[] colorModeNames = new String[]{"Single Color", "Multiple Colors"};

    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;

    String[] colorNames = new String[]{"Red", "Pink", "Blue", "Green", "Yellow", "Orange"};
    Toolbar toolbar;
    RelativeLayout rainbowLayout;
    private RelativeLayout type1Layout;
    private ConnectionDetector connectionDetector;
    private Boolean connected = false;

    /**
     * A new AdView is built on every call, and the frame is emptied first so that repeated resumes
     * leave only one banner; any exception ends the call without an ad.
     */
    private void loadBannerAd() {
        try {
            AdView mAdView;
            LinearLayout adLay = (LinearLayout) findViewById(R.id.banner_lay);
            adLay.setVisibility(View.VISIBLE);

            // Create an ad.
            mAdView = new AdView(this);
            mAdView.setAdSize(AdSize.BANNER);
            mAdView.setAdUnitId(getResources().getString(R.string.Banner_Ad_id));
            // Add the AdView to the view hierarchy.
            FrameLayout layout = (FrameLayout) findViewById(R.id.banner);
            layout.removeAllViews();
            layout.addView(mAdView);
            // Create an ad request.
            AdRequest adRequest = new AdRequest.Builder()
                    .build();

            // Start loading the ad in the background.
            mAdView.loadAd(adRequest);
        } catch (Exception e) {

        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // These static fields are overwritten with the current screen size on every onCreate.
        screenWidth = displaymetrics.widthPixels;
        screenHeight = displaymetrics.heightPixels;
        qtyGroup = (RadioGroup) findViewById(R.id.radiogroup_qty);
        colorGroup = (RadioGroup) findViewById(R.id.radiogroup_color1);
        appContext = getApplicationContext();
        mediumQtyRadio = (RadioButton) findViewById(R.id.mediumqty);
        moreQtyRadio = (RadioButton) findViewById(R.id.moreqty);
        redRadio = (RadioButton) findViewById(R.id.red);
        pinkRadio = (RadioButton) findViewById(R.id.pink);
        blueRadio = (RadioButton) findViewById(R.id.blue);
        greenRadio = (RadioButton) findViewById(R.id.green);
        yellowRadio = (RadioButton) findViewById(R.id.yellow);
        orangeRadio = (RadioButton) findViewById(R.id.orange);
        rainbowCheckBox = (CheckBox) findViewById(R.id.checkbox1);

        colorLayout = (LinearLayout) findViewById(R.id.color1);
        rainbowLayout = (RelativeLayout) findViewById(R.id.rainbowlayout);
        type1Layout = (RelativeLayout) findViewById(R.id.type1);

        // Both rows are stretched to the full screen width measured above.
        rainbowLayout.getLayoutParams().width = screenWidth;
        type1Layout.getLayoutParams().width = screenWidth;
        connectionDetector = new ConnectionDetector(getApplicationContext());
        // Connectivity is checked only once here, and onResume uses this value, so a network that
        // appears later brings no banner until the activity is created again.
        connected = connectionDetector.isConnectingToInternet();

        prefs = getSharedPreferences("com.example.balloons3dlivewallpaper", MODE_PRIVATE);

        prefsEditor = prefs.edit();
        // Defaults when nothing is stored are rainbow off (0), type 1 (medium quantity with the
        // color picker hidden) and color 0 (red).
        int rainbow = prefs.getInt("rainbow", 0), type, color;
        type = prefs.getInt("type", 1);
        color = prefs.getInt("clr", 0);
        if (rainbow == 1)
            rainbowCheckBox.setChecked(true);
        if (type == 0) {
            moreQtyRadio.setChecked(true);
            colorLayout.setVisibility(View.VISIBLE);
        } else {
            colorLayout.setVisibility(View.GONE);
            mediumQtyRadio.setChecked(true);
        }

        // Stored values 0 to 5 check red, pink, blue, green, yellow and orange in that order, and
        // any other value leaves no color radio checked.
        switch (color) {
            case 0:
                redRadio.setChecked(true);
                break;
            case 1:
                pinkRadio.setChecked(true);
                break;
            case 2:
                blueRadio.setChecked(true);
                break;
            case 3:
                greenRadio.setChecked(true);
                break;
            case 4:
                yellowRadio.setChecked(true);
                break;
            case 5:
                orangeRadio.setChecked(true);
                break;
        }

        // These listeners are attached after the saved state has been restored with setChecked, so
        // restoring writes nothing into the editor. The option is read by its child index in the
        // group, so index 0 stores type 0 and shows the picker, and every other index stores type
        // 1.
        qtyGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                colorGroup.clearFocus();
                View radioButton = group.findViewById(checkedId);
                int idx = group.indexOfChild(radioButton);
                if (idx == 0) {
                    prefsEditor.putInt("type", 0);
                    colorLayout.setVisibility(View.VISIBLE);

                } else {
                    prefsEditor.putInt("type", 1);
                    colorLayout.setVisibility(View.GONE);

                }
            }
        });
        colorGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {


                View radioButton = group.findViewById(checkedId);
                int idx = group.indexOfChild(radioButton);

                // The child index is stored as clr unchanged, and any other index, such as -1 when
                // no child is found, stores nothing.
                switch (idx) {
                    case 0:
                        prefsEditor.putInt("clr", 0);
                        break;
                    case 1:
                        prefsEditor.putInt("clr", 1);
                        break;
                    case 2:
                        prefsEditor.putInt("clr", 2);
                        break;
                    case 3:
                        prefsEditor.putInt("clr", 3);
                        break;
                    case 4:
                        prefsEditor.putInt("clr", 4);
                        break;
                    case 5:
                        prefsEditor.putInt("clr", 5);
                        break;

                }
            }
        });
        rainbowCheckBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                // Checked stores 1 and unchecked stores 0, the same encoding onCreate reads back.
                if (isChecked)
                    prefsEditor.putInt("rainbow", 1);
                else {
                    prefsEditor.putInt("rainbow", 0);

                }
            }
        });
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Settings");
        // setSupportActionBar must run before getSupportActionBar, which returns an action bar
        // only once one has been installed.
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.color_white));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.setting_menu, menu);
        return true;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            // commit() writes every put made since onCreate in one synchronous step before the
            // screen closes; any other item does nothing but is still reported as handled.
            case R.id.setting_save:
                prefsEditor.commit();
                finish();
                break;
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the banner is rebuilt each time the screen comes back while the
        // onCreate check reported a connection.
        if(connected)
            loadBannerAd();
    }
}
