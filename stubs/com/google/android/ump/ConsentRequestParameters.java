package com.google.android.ump;

/** Stand-in for the consent SDK's request parameters; the stand-in takes none. */
public final class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static final class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
