package com.example.tinyzoneapp.dialog.binding;

import D1.g_2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Data binding adapters for dialog layouts. Each text adapter sets text and shows the view only
 * when a value arrives. A null leaves the view's text and visibility unchanged, so these adapters
 * never hide a view.
 */
public final class DialogBindingsKt {
    @BindingAdapter({"dialogHeadingText"})
    public static final void setDialogHeadingText(@NotNull TextView textView, @Nullable String text) {
        g_2.k(textView, "view");
        if (text != null) {
            textView.setText(text);
            textView.setVisibility(View.VISIBLE);
        }
    }

    @BindingAdapter({"dialogTitleText"})
    public static final void setDialogTitleText(@NotNull TextView textView, @Nullable String text) {
        g_2.k(textView, "view");
        if (text != null) {
            textView.setText(text);
            textView.setVisibility(View.VISIBLE);
        }
    }

    @BindingAdapter({"dialogLeftButtonText"})
    public static final void setDialogLeftButtonText(@NotNull Button button, @Nullable String text) {
        g_2.k(button, "view");
        if (text != null) {
            button.setText(text);
            button.setVisibility(View.VISIBLE);
        }
    }

    @BindingAdapter({"dialogRightButtonText"})
    public static final void setDialogRightButtonText(@NotNull Button button, @Nullable String text) {
        g_2.k(button, "view");
        if (text != null) {
            button.setText(text);
            button.setVisibility(View.VISIBLE);
        }
    }

    @BindingAdapter({"dialogLogo"})
    public static final void setDialogLogo(@NotNull ImageView imageView, @Nullable String avatar) {
        g_2.k(imageView, "view");
        // Two avatar keys each select their own drawable. Every other value gets the last
        // resource.
        imageView.setImageResource(g_2.c(avatar, "no_network") ? 2131165375 : g_2.c(avatar, "delete_bookmark") ? 2131165356 : 2131689473);
    }
}
