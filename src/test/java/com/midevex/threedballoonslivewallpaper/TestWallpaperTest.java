/*
 * Runs BalloonWallpaper through the wallpaper engine under Robolectric. showEngine binds
 * TestWallpaper and creates its engine. It then creates the surface, which builds the scene once,
 * and makes the engine visible, which starts posting frames on the main looper. Each test idles
 * the looper to run frames and then inspects the scene, the stored preferences or the sensor
 * listeners. The static swipe flags are cleared after every test because they outlive any one
 * wallpaper.
 */
package com.midevex.threedballoonslivewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;

import java.time.Duration;
import java.util.List;

import appbasic.core.Object3d;
import appbasic.primitives.Plane;
import appbasic.wallpaper.WallpaperTemplate;

@RunWith(RobolectricTestRunner.class)
public class TestWallpaperTest {
    private SharedPreferences prefs;

    @Before
    public void openPrefs() {
        prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("com.example.balloons3dlivewallpaper", Context.MODE_PRIVATE);
    }

    @After
    public void clearSwipe() {
        BalloonWallpaper.swipeEnabled = false;
        BalloonWallpaper.rotateLeftRequested = false;
    }

    /** Binds the service as Android does, then creates the engine's surface and shows it. */
    private WallpaperTemplate.WallpaperEngine showEngine() {
        TestWallpaper service = Robolectric.buildService(TestWallpaper.class).create().get();
        WallpaperTemplate.WallpaperEngine engine = (WallpaperTemplate.WallpaperEngine) service.onCreateEngine();
        // initScene runs here, once per engine. onVisibilityChanged(true) then posts the first
        // frame.
        engine.onSurfaceCreated(null);
        engine.onVisibilityChanged(true);
        return engine;
    }

    private BalloonWallpaper showWallpaper() {
        return (BalloonWallpaper) showEngine().renderer;
    }

    private static Object3d balloon(BalloonWallpaper wallpaper, String name) {
        // Matches the name each balloon was given when the scene was built, and the first match
        // wins.
        for (Object3d child : wallpaper.scene.children()) {
            if (name.equals(child.name)) {
                return child;
            }
        }
        throw new AssertionError("no " + name + " in the scene");
    }

    @Test
    public void sceneFollowsStoredOptions() {
        BalloonWallpaper mixed = showWallpaper();
        // With nothing stored there are 16 children: the sky plus s1 to s15. In this default only
        // some balloons carry a texture after the build.
        assertEquals(16, mixed.scene.children().size());
        assertEquals(1, balloon(mixed, "s1").textures().size());
        for (String name : new String[]{"s3", "s4", "s8", "s12", "s14"}) {
            assertEquals(0, balloon(mixed, name).textures().size());
        }

        // With type 0 and clr 2 every balloon shares one texture id, and that id must also be
        // registered with the shared texture manager.
        prefs.edit().putInt("type", 0).putInt("clr", 2).commit();
        BalloonWallpaper single = showWallpaper();
        String shared = balloon(single, "s1").textures().get(0).id;
        assertTrue(appbasic.Shared.textureManager().contains(shared));
        for (int i = 1; i <= 15; i++) {
            assertEquals(shared, balloon(single, "s" + i).textures().get(0).id);
        }

        // rainbow 1 adds a single Plane, which gives 17 children, and it sits right after the sky
        // at index 1. The type and clr set above still apply.
        prefs.edit().putInt("rainbow", 1).commit();
        List<Object3d> withRainbow = showWallpaper().scene.children();
        assertEquals(17, withRainbow.size());
        assertTrue(withRainbow.get(1) instanceof Plane);
    }

    @Test
    public void framesDriftBalloonsRespawnThemAndSpinTheSky() {
        // yrotation is how far the sky turns per frame. With 0.25 the total spin is frames times
        // 0.25.
        prefs.edit().putFloat("yrotation", 0.25f).commit();
        BalloonWallpaper wallpaper = showWallpaper();
        Object3d sky = wallpaper.scene.children().get(0);
        Object3d balloon1 = balloon(wallpaper, "s1");
        float startDepth = balloon1.position().c;

        // Three seconds of looper time runs roughly 90 frames, since frames are posted every 33
        // ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        // balloon1 moves 0.1 back a frame and is far from its limit of -50.
        int frames = Math.round((startDepth - balloon1.position().c) / 0.1f);
        assertTrue(frames > 60);
        assertEquals(frames * 0.25f, sky.rotation().c, 0.01f);
        // balloon10 starts at -54..-52 with its limit at -54, so by now it has come back to the
        // front and drifted from there.
        float depth10 = balloon(wallpaper, "s10").position().c;
        assertTrue(depth10 > -20 && depth10 <= 3);
    }

    @Test
    public void destroyedEngineStopsListeningToTheAccelerometer() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.SENSOR_SERVICE);
        // Adds an accelerometer to the shadow sensor manager so that the wallpaper has a sensor to
        // register a listener against.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        WallpaperTemplate.WallpaperEngine engine = showEngine();
        assertTrue(shadowOf(sensors).hasListener((BalloonWallpaper) engine.renderer));

        // Engine onDestroy passes on to the renderer's onDestroy, and only the listener check
        // below shows that the unregistering happened.
        engine.onDestroy();
        assertFalse(shadowOf(sensors).hasListener((BalloonWallpaper) engine.renderer));
    }

    @Test
    public void leftSwipeStoresBackwardSpin() {
        BalloonWallpaper wallpaper = showWallpaper();
        Object3d sky = wallpaper.scene.children().get(0);
        BalloonWallpaper.swipeEnabled = true;
        BalloonWallpaper.rotateLeftRequested = true;

        // 100 ms runs a few frames, and the first of them sees both flags.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        // A left swipe stores -0.07 as the new spin, and the sky has already turned backward.
        assertEquals(-0.07f, prefs.getFloat("yrotation", 0), 1e-6f);
        assertTrue(sky.rotation().c < 0);
    }
}
