/*
 * Data Binding adapters that let dialog layouts set a heading, a title, two button labels and a
 * logo through custom XML attributes. The four text adapters work one way only. A non-null string
 * is shown and makes the view visible. A null string leaves the view's text and visibility as the
 * layout or an earlier binding left them.
 */
package com.example.tinyzoneapp.dialog.binding;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.example.tinyzoneapp.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DialogBindingsKt {
    @BindingAdapter({"dialogHeadingText"})
    public static final void setDialogHeadingText(@NotNull TextView textView, @Nullable String text) {
        Intrinsics.checkNotNullParameter(textView, "view");
        // Only non-null text reveals the view, so a binding that later turns null does not hide it
        // again. The same rule holds for the title and both buttons below.
        if (text != null) {
            textView.setText(text);
            textView.setVisibility(View.VISIBLE);
        }
    }

    @BindingAdapter({"dialogTitleText"})
    public static final void setDialogTitleText(@NotNull TextView textView, @Nullable String text) {
        Intrinsics.checkNotNullParameter(textView, "view");
        if (text != null) {
            textView.setText(text);
            textView.setVisibility(View.VISIBLE);
        }
    }

    @BindingAdapter({"dialogLeftButtonText"})
    public static final void setDialogLeftButtonText(@NotNull Button button, @Nullable String text) {
        Intrinsics.checkNotNullParameter(button, "view");
        if (text != null) {
            button.setText(text);
            button.setVisibility(View.VISIBLE);
        }
    }

    @BindingAdapter({"dialogRightButtonText"})
    public static final void setDialogRightButtonText(@NotNull Button button, @Nullable String text) {
        Intrinsics.checkNotNullParameter(button, "view");
        if (text != null) {
            button.setText(text);
            button.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Unlike the text adapters, this one sets an image on every call, null included, so the
     * layout's own image is always replaced.
     */
    @BindingAdapter({"dialogLogo"})
    public static final void setDialogLogo(@NotNull ImageView imageView, @Nullable String avatar) {
        Intrinsics.checkNotNullParameter(imageView, "view");
        // Picks the image by string. "no_network" and "delete_bookmark" select the drawables of
        // those names, and null or any other value falls back to the launcher icon. areEqual
        // handles null, so a null avatar does not throw.
        imageView.setImageResource(Intrinsics.areEqual(avatar, "no_network") ? R.drawable.no_network : Intrinsics.areEqual(avatar, "delete_bookmark") ? R.drawable.delete_bookmark : R.mipmap.ic_launcher);
    }
}
