// Stand-in for Google Mobile Ads' AdView: an ad service cannot be had here, so no banner ever
// fills, and the view takes no room and draws nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This stub always measures as zero size, unlike the library's AdView, which sizes to its
        // ad.
        setMeasuredDimension(0, 0);
    }
}
