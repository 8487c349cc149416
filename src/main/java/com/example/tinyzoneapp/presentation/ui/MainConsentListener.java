/*
 * Forwards the consent form's dismissed callback to MainActivity.handleConsentFormDismissed with
 * the stored activity, passing formError through unchanged.
 */
package com.example.tinyzoneapp.presentation.ui;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class MainConsentListener implements ConsentForm.OnConsentFormDismissedListener {
    public final MainActivity activity;

    public MainConsentListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        MainActivity.handleConsentFormDismissed(this.activity, formError);
    }
}
