/*
 * Tests when SplashScreen hands off to MainActivity. Offline, the hand-off comes after a
 * two-second delay on the paused main looper, and back is ignored. Online with no ad filled, the
 * hand-off comes once elapsedTicks passes ten. Those ticks advance in real time without the main
 * looper being idled, so the online tests poll with Thread.sleep.
 */
package com.midevex.threedballoonslivewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    @Test
    public void offlineOpensMainActivityAfterTwoSecondsAndIgnoresBack() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes ConnectionDetector report offline, which selects the timed
        // path.
        shadowOf(manager).setActiveNetworkInfo(null);
        SplashScreen splash = Robolectric.setupActivity(SplashScreen.class);

        splash.onBackPressed();
        // 1.9 s is just short of the 2 s delay, so nothing has started yet, and the earlier back
        // press must not have finished the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertFalse(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());

        // A further 0.2 s brings the total to 2.1 s, which passes the delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void onlineWithNoAdFilledOpensMainActivityAfterTenTicks() throws InterruptedException {
        // No network is changed here, so Robolectric's default connected network makes the splash
        // take the online path.
        SplashScreen splash = Robolectric.setupActivity(SplashScreen.class);
        long start = System.currentTimeMillis();
        Intent next = null;
        // Polls every 20 ms and idles the main looper each time so that posted checks can run. The
        // 10 s cap ends the wait, and a null result then fails at getComponent.
        while (next == null && System.currentTimeMillis() - start < 10000) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        // Ticks come at 0, 500, ... ms, so the 10th is at about 4.5 s.
        assertTrue(System.currentTimeMillis() - start >= 4000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void busyMainThreadStillOpensMainActivityOnceTheTicksPassTen() throws InterruptedException {
        SplashScreen splash = Robolectric.setupActivity(SplashScreen.class);
        // The main looper runs no posted check until it is idled, so the count passes 10 before
        // the first check runs.
        long start = System.currentTimeMillis();
        // Waits on real time only, never idling the looper, so the count can rise past ten while
        // no check has run yet.
        while (splash.elapsedTicks < 11 && System.currentTimeMillis() - start < 10000) {
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
