/*
 * Holds the root, name field and two buttons of the add-bookmark dialog. It stores what its caller
 * passes and looks nothing up itself.
 */
package com.example.tinyzoneapp.databinding;

import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;

// Views of add_bookmark_dialog.xml that AddBookmarkDialogFragment keeps; the fragment looks them up.
public final class AddBookmarkDialogBinding {
    public final ConstraintLayout root;
    public final TextInputEditText bookmarkNameField;
    public final Button buttonCancel;
    public final Button buttonSave;

    /**
     * Arguments are kept as given; nothing checks them for null.
     */
    public AddBookmarkDialogBinding(ConstraintLayout root, TextInputEditText bookmarkNameField, Button buttonCancel, Button buttonSave) {
        this.root = root;
        this.bookmarkNameField = bookmarkNameField;
        this.buttonCancel = buttonCancel;
        this.buttonSave = buttonSave;
    }
}
