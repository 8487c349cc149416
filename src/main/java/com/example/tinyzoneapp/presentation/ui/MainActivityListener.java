package com.example.tinyzoneapp.presentation.ui;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.google.android.gms.tasks.OnFailureListener;

import z0.k_2;
import z0.m_2;

/**
 * One instance serves four MainActivity callbacks: consent form loaded, consent info update
 * failed, update request failed, and popup menu item chosen.
 */
public final class MainActivityListener implements z0.e_2, m_2, PopupMenu.OnMenuItemClickListener, OnFailureListener {
    public final MainActivity activity;

    public MainActivityListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onConsentFormLoadSuccess(z0.d_2 consentForm) {
        MainActivity.lambda$requestConsentInfoAndInitAds$8(this.activity, consentForm);
    }

    @Override
    public final void onConsentInfoUpdateFailure(k_2 formError) {
        MainActivity.lambda$requestConsentInfoAndInitAds$9(this.activity, formError);
    }

    @Override
    public final void onFailure(Exception exc) {
        MainActivity.lambda$requestAppUpdate$3(this.activity, exc);
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // The returned boolean tells PopupMenu whether the click was handled.
        return MainActivity.lambda$setupCustomOptionsMenu$6(this.activity, menuItem);
    }
}
