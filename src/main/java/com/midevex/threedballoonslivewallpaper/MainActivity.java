/*
 * Builds the main screen, which offers three actions. One button sends the system live-wallpaper
 * chooser straight to TestWallpaper, and another opens Settings. A vertical RecyclerView shows
 * items built from three string-array resources that run in parallel.
 */
package com.midevex.threedballoonslivewallpaper;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;

/**
 * Main screen: sets the live wallpaper, opens Settings, and lists the maker's other apps.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        findViewById(R.id.set_wallpaper).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Putting TestWallpaper in EXTRA_LIVE_WALLPAPER_COMPONENT makes the system open
                // that wallpaper's preview directly instead of the whole live-wallpaper list.
                Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                        new ComponentName(MainActivity.this, TestWallpaper.class));
                startActivity(intent);
            }
        });
        findViewById(R.id.open_settings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, Settings.class));
            }
        });

        // The three arrays list the same apps in the same order.
        String[] names = getResources().getStringArray(R.array.more_app_names);
        String[] links = getResources().getStringArray(R.array.more_app_links);
        String[] icons = getResources().getStringArray(R.array.more_app_icons);
        ArrayList<MoreAppItem> apps = new ArrayList<MoreAppItem>();
        // The loop runs to the length of names, so a links or icons array shorter than names
        // throws ArrayIndexOutOfBoundsException, and any extra entries in them are ignored.
        for (int i = 0; i < names.length; i++) {
            MoreAppItem item = new MoreAppItem();
            item.setAppName(names[i]);
            item.setAppUrl(links[i]);
            item.setImgUrl(icons[i]);
            apps.add(item);
        }
        RecyclerView moreApps = (RecyclerView) findViewById(R.id.more_apps);
        moreApps.setLayoutManager(new LinearLayoutManager(this));
        // MoreAppsAdapter gets this activity as its context. As MainActivityTest checks, a click
        // on a row starts ACTION_VIEW on that row's entry from more_app_links.
        moreApps.setAdapter(new MoreAppsAdapter(this, apps));
    }
}
