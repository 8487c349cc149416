/*
 * Routes a click on the add-bookmark dialog's buttons to the fragment's static handlers, using the
 * fragment it was created for. The fragment installs action 0 on its cancel button and 1 on its
 * save button.
 */
package com.example.tinyzoneapp.presentation.ui;

import android.view.View;

// Click listener for the dialog buttons; action 0 cancels, any other saves.
public final class AddBookmarkClickListener implements View.OnClickListener {
    public final int action;
    public final AddBookmarkDialogFragment fragment;

    /**
     * The fragment comes first and the action second, the reverse of the field order.
     */
    public AddBookmarkClickListener(AddBookmarkDialogFragment addBookmarkDialogFragment, int action) {
        this.action = action;
        this.fragment = addBookmarkDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        AddBookmarkDialogFragment addBookmarkDialogFragment = this.fragment;
        switch (action) {
            case 0:
                AddBookmarkDialogFragment.handleCancel(addBookmarkDialogFragment, view);
                return;
            default:
                AddBookmarkDialogFragment.handleSave(addBookmarkDialogFragment, view);
                return;
        }
    }
}
