/*
 * Drives MainActivity through its real click handlers under Robolectric and reads each intent it
 * starts from the shadow activity. The wallpaper button must send the chooser intent that names
 * TestWallpaper, and the settings button must open Settings. The list must hold one row per entry
 * of more_app_names, showing that name, and each row's click must view the link at the same index.
 */
package com.midevex.threedballoonslivewallpaper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void buttonsStartTheChooserAndSettingsAndRowsOpenTheirLinks() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);

        main.findViewById(R.id.set_wallpaper).performClick();
        // getNextStartedActivity removes the oldest unread intent, so each check has to follow its
        // own click in the same order.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.getAction());
        assertEquals(new ComponentName(main, TestWallpaper.class),
                chooser.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));

        main.findViewById(R.id.open_settings).performClick();
        assertEquals(Settings.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        String[] names = main.getResources().getStringArray(R.array.more_app_names);
        String[] links = main.getResources().getStringArray(R.array.more_app_links);
        RecyclerView list = (RecyclerView) main.findViewById(R.id.more_apps);
        // A RecyclerView only has children for rows that are laid out, so this count holds only
        // while every row fits on the test screen.
        assertEquals(names.length, list.getChildCount());
        for (int i = 0; i < names.length; i++) {
            View row = list.getChildAt(i);
            assertEquals(names[i], ((TextView) row.findViewById(R.id.textInListView)).getText().toString());
            row.performClick();
            Intent open = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, open.getAction());
            assertEquals(Uri.parse(links[i]), open.getData());
        }
    }
}
