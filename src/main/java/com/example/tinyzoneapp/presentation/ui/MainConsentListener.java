package com.example.tinyzoneapp.presentation.ui;

import z0.k_2;

public final class MainConsentListener implements z0.c_2 {
    public final MainActivity activity;

    public MainConsentListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * Passes the consent form error on to MainActivity.
     */
    public final void a(k_2 formError) {
        MainActivity.lambda$requestConsentInfoAndInitAds$11(this.activity, formError);
    }
}
