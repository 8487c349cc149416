/*
 * Wraps the single image button of one included media-button layout, stored as given.
 */
package com.example.tinyzoneapp.databinding;

import android.widget.ImageButton;

// The button of one included media button layout (activity_contact.xml).
public final class MediaButtonBinding {
    public final ImageButton mediaButton;

    public MediaButtonBinding(ImageButton mediaButton) {
        this.mediaButton = mediaButton;
    }
}
