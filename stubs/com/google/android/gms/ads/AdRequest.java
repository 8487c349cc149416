package com.google.android.gms.ads;

/** Stand-in for the ads SDK's ad request; the stand-in banner never sends it. */
public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
