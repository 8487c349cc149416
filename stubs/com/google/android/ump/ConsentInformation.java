package com.google.android.ump;

import android.app.Activity;

/** Stand-in for the consent SDK's consent information: every update succeeds at once. */
public final class ConsentInformation {
    ConsentInformation() {
    }

    /**
     * Succeeds at once here; the SDK asks a server and can fail.
     */
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters,
            OnConsentInfoUpdateSuccessListener successListener, OnConsentInfoUpdateFailureListener failureListener) {
        successListener.onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }
}
