/*
 * Routes taps on ContactActivity's controls to its static handlers for the stored activity.
 * Actions map in order: 0 back, 1 dial, 2 email, 3 Instagram, 4 LinkedIn, 5 Upwork, and every
 * other value the website handler. Each handler gets the activity and the clicked view.
 */
package com.example.tinyzoneapp.presentation.ui;

import android.view.View;

// Shared click listener for ContactActivity; the action index selects the handler.
public final class ContactClickListener implements View.OnClickListener {
    public final int action;
    public final ContactActivity activity;

    public ContactClickListener(ContactActivity contactActivity, int action) {
        this.action = action;
        this.activity = contactActivity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        ContactActivity contactActivity = this.activity;
        switch (action) {
            case 0:
                ContactActivity.handleBackClick(contactActivity, view);
                return;
            case 1:
                ContactActivity.handleDialClick(contactActivity, view);
                return;
            case 2:
                ContactActivity.handleEmailClick(contactActivity, view);
                return;
            case 3:
                ContactActivity.handleInstagramClick(contactActivity, view);
                return;
            case 4:
                ContactActivity.handleLinkedInClick(contactActivity, view);
                return;
            case 5:
                ContactActivity.handleUpworkClick(contactActivity, view);
                return;
            // Any value outside 0 to 5, negatives included, reaches the website handler, so a
            // wrong action index still runs without error.
            default:
                ContactActivity.handleWebsiteClick(contactActivity, view);
                return;
        }
    }
}
