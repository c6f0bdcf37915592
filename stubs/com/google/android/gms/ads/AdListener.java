// Stand-in for Google Mobile Ads' AdListener: an ad service cannot be had here, and no ad ever
// fills, so nothing calls these.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdClosed() {
    }

    public void onAdLoaded() {
    }
}
