/*
 * One object receives four callbacks for MainActivity. Each method only forwards its argument,
 * with the stored activity, to a static MainActivity handler. A loaded consent form goes to
 * showConsentForm, a consent-info failure to handleConsentInfoFailure, a task failure to
 * handleAppUpdateFailure, and a popup menu tap to handleMenuItemClick.
 */
package com.example.tinyzoneapp.presentation.ui;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.google.android.gms.tasks.OnFailureListener;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public final class MainActivityListener implements UserMessagingPlatform.OnConsentFormLoadSuccessListener, ConsentInformation.OnConsentInfoUpdateFailureListener, PopupMenu.OnMenuItemClickListener, OnFailureListener {
    public final MainActivity activity;

    public MainActivityListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onConsentFormLoadSuccess(ConsentForm consentForm) {
        MainActivity.showConsentForm(this.activity, consentForm);
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        MainActivity.handleConsentInfoFailure(this.activity, formError);
    }

    @Override
    public final void onFailure(Exception exc) {
        MainActivity.handleAppUpdateFailure(this.activity, exc);
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // Returns the handler's result, which tells PopupMenu whether the tap was consumed.
        return MainActivity.handleMenuItemClick(this.activity, menuItem);
    }
}
