/*
 * Inflates the new_dialog layout and keeps its root and five child views; the text and logo come
 * later through setDialogArguments. Each call to that setter stores the arguments and pushes the
 * heading, title, both button texts and the image type to the matching DialogBindingsKt setter.
 * The views therefore show whatever arguments were set last.
 */
package com.example.tinyzoneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBindings;

import com.example.tinyzoneapp.R;
import com.example.tinyzoneapp.dialog.binding.DialogBindingsKt;
import com.example.tinyzoneapp.dialog.view.DialogFragmentArguments;

// Views of new_dialog.xml; setting dialogArguments fills them through DialogBindingsKt.
public final class NewDialogBinding {
    public final View root;
    public final TextView heading;
    public final TextView title;
    public final Button leftButton;
    public final Button rightButton;
    public final ImageView logo;
    public LifecycleOwner lifecycleOwner;
    private DialogFragmentArguments dialogArguments;

    /**
     * These lookups never throw; a view missing from the layout leaves its field null.
     */
    private NewDialogBinding(View root) {
        this.root = root;
        this.heading = ViewBindings.findChildViewById(root, R.id.heading);
        this.title = ViewBindings.findChildViewById(root, R.id.title);
        this.leftButton = ViewBindings.findChildViewById(root, R.id.leftButton);
        this.rightButton = ViewBindings.findChildViewById(root, R.id.rightButton);
        this.logo = ViewBindings.findChildViewById(root, R.id.logo);
    }

    public static NewDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the root gets layout params from it. Attaching happens by hand
        // just below, and only when asked.
        View root = inflater.inflate(R.layout.new_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new NewDialogBinding(root);
    }

    public DialogFragmentArguments getDialogArguments() {
        return dialogArguments;
    }

    /**
     * null arguments pass null to all five setters instead of skipping them.
     */
    public void setDialogArguments(DialogFragmentArguments dialogArguments) {
        this.dialogArguments = dialogArguments;
        DialogBindingsKt.setDialogHeadingText(heading, dialogArguments == null ? null : dialogArguments.getHeading());
        DialogBindingsKt.setDialogTitleText(title, dialogArguments == null ? null : dialogArguments.getTitle());
        DialogBindingsKt.setDialogLeftButtonText(leftButton, dialogArguments == null ? null : dialogArguments.getLeft());
        DialogBindingsKt.setDialogRightButtonText(rightButton, dialogArguments == null ? null : dialogArguments.getRight());
        DialogBindingsKt.setDialogLogo(logo, dialogArguments == null ? null : dialogArguments.getImageType());
    }
}
