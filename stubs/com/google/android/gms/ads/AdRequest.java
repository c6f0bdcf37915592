// Stand-in for Google Mobile Ads' AdRequest: an empty request for the plain ad stand-ins.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
