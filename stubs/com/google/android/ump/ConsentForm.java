package com.google.android.ump;

import android.app.Activity;

/** Stand-in for the consent SDK's form: showing it dismisses it at once, with no error. */
public final class ConsentForm {
    ConsentForm() {
    }

    /**
     * Shows no form, unlike the SDK, before calling back.
     */
    public void show(Activity activity, OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
