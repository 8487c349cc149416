/*
 * Holds eight views of the contact screen: its root, three image views and four included
 * media-button bindings. It only stores what its caller passes and does no lookup or null check,
 * unlike the bindings that inflate.
 */
package com.example.tinyzoneapp.databinding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

// Views of activity_contact.xml that ContactActivity keeps; the activity looks them up.
public final class ActivityContactBinding {
    public final ConstraintLayout root;
    public final ImageView ivTop;
    public final ImageView ivRight;
    public final ImageView ivBottom;
    public final MediaButtonBinding bInstagram;
    public final MediaButtonBinding bLinkedIn;
    public final MediaButtonBinding bWebsite;
    public final MediaButtonBinding bUpwork;

    /**
     * Every argument is stored as given, and a null would be kept, since nothing here checks.
     */
    public ActivityContactBinding(ConstraintLayout root, ImageView ivTop, ImageView ivRight, ImageView ivBottom,
                                  MediaButtonBinding bInstagram, MediaButtonBinding bLinkedIn,
                                  MediaButtonBinding bWebsite, MediaButtonBinding bUpwork) {
        this.root = root;
        this.ivTop = ivTop;
        this.ivRight = ivRight;
        this.ivBottom = ivBottom;
        this.bInstagram = bInstagram;
        this.bLinkedIn = bLinkedIn;
        this.bWebsite = bWebsite;
        this.bUpwork = bUpwork;
    }
}
