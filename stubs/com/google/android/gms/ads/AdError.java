// Stand-in for the Google Mobile Ads SDK (AdMob and Ad Manager), which no registry here serves:
// only the members this app calls. Nothing is fetched or drawn.
package com.google.android.gms.ads;

public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
