/*
 * Robolectric tests for Settings and for the wallpaper service's link to it. All the tests share
 * one preferences file, which is seeded before each test. The first test checks three things:
 * stored values select the matching controls, clicks change nothing stored until the save menu
 * item runs, and saving finishes the activity. The second test checks that the toolbar's up button
 * finishes without saving. The third checks that the service's wallpaper metadata names Settings
 * as its settings activity.
 */
package com.midevex.threedballoonslivewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperInfo;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.service.wallpaper.WallpaperService;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RadioButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private SharedPreferences prefs;

    @Before
    public void storeOptions() {
        // The tests rely on Settings reading this same file name, since its controls must reflect
        // the values seeded here.
        prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("com.example.balloons3dlivewallpaper", Context.MODE_PRIVATE);
        // commit writes synchronously, so the values are stored before setupActivity creates
        // Settings. Type 0, clr 4 and rainbow 1 must show as moreqty, yellow and a ticked box.
        prefs.edit().putInt("type", 0).putInt("clr", 4).putInt("rainbow", 1).commit();
    }

    @Test
    public void restoresStagesAndSavesOnlyOnSave() {
        Settings settings = Robolectric.setupActivity(Settings.class);
        View colours = settings.findViewById(R.id.color1);
        CheckBox rainbow = (CheckBox) settings.findViewById(R.id.checkbox1);
        assertTrue(((RadioButton) settings.findViewById(R.id.moreqty)).isChecked());
        assertTrue(((RadioButton) settings.findViewById(R.id.yellow)).isChecked());
        assertTrue(rainbow.isChecked());
        assertEquals(View.VISIBLE, colours.getVisibility());
        // Online, the banner stand-in is added on resume.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.banner_lay).getVisibility());
        assertEquals(1, ((ViewGroup) settings.findViewById(R.id.banner)).getChildCount());

        settings.findViewById(R.id.mediumqty).performClick();
        assertEquals(View.GONE, colours.getVisibility());
        settings.findViewById(R.id.pink).performClick();
        rainbow.performClick();
        // After the three clicks the stored type is still the seeded 0, so Settings keeps the
        // choices in memory only.
        assertEquals(0, prefs.getInt("type", -1));

        shadowOf(settings).clickMenuItem(R.id.setting_save);
        // The save writes mediumqty as type 1, pink as clr 1, and the now-unticked rainbow box as
        // 0.
        assertEquals(1, prefs.getInt("type", -1));
        assertEquals(1, prefs.getInt("clr", -1));
        assertEquals(0, prefs.getInt("rainbow", -1));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void upArrowClosesWithoutSaving() {
        Settings settings = Robolectric.setupActivity(Settings.class);
        settings.findViewById(R.id.checkbox1).performClick();
        Toolbar toolbar = (Toolbar) settings.findViewById(R.id.toolbar);
        // Every ImageButton in the toolbar is clicked, which is how the navigation up button is
        // reached here. The rainbow click just before must then leave the stored 1 untouched.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(settings.isFinishing());
        assertEquals(1, prefs.getInt("rainbow", -1));
    }

    @Test
    public void wallpaperPickerLinksToSettings() throws Exception {
        PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        // This looks up the wallpaper service that this package declares, with GET_META_DATA so
        // that WallpaperInfo can read its XML. get(0) assumes at least one such service exists.
        ResolveInfo service = packageManager.queryIntentServices(
                new Intent(WallpaperService.SERVICE_INTERFACE)
                        .setPackage(RuntimeEnvironment.getApplication().getPackageName()),
                PackageManager.GET_META_DATA).get(0);
        // The WallpaperInfo constructor parses the service's wallpaper XML and throws if it is
        // missing or malformed, which fails the test through throws Exception.
        WallpaperInfo info = new WallpaperInfo(RuntimeEnvironment.getApplication(), service);
        assertEquals(Settings.class.getName(), info.getSettingsActivity());
    }
}
