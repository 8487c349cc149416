/*
 * Inflates the bookmark screen layout without a parent and collects its root and four child views,
 * checking that each one exists. Lookups run in a fixed order (adView, backButton,
 * bookmarkRecyclerView, noDataText) and stop at the first absent view, which the thrown
 * NullPointerException names by resource name. The root must be a ConstraintLayout, since the cast
 * on success assumes it.
 */
package com.example.tinyzoneapp.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.example.tinyzoneapp.R;
import com.google.android.gms.ads.AdView;

import org.jetbrains.annotations.NotNull;

/** Views of activity_bookmark that BookmarkActivity uses. */
public final class ActivityBookmarkBinding {
    @NotNull
    public final ConstraintLayout root;
    @NotNull
    public final AdView adView;
    @NotNull
    public final ImageView backButton;
    @NotNull
    public final RecyclerView bookmarkRecyclerView;
    @NotNull
    public final TextView noDataText;

    /**
     * Private, so instances only come from inflate, after every view was found.
     */
    private ActivityBookmarkBinding(@NotNull ConstraintLayout root, @NotNull AdView adView, @NotNull ImageView backButton, @NotNull RecyclerView bookmarkRecyclerView, @NotNull TextView noDataText) {
        this.root = root;
        this.adView = adView;
        this.backButton = backButton;
        this.bookmarkRecyclerView = bookmarkRecyclerView;
        this.noDataText = noDataText;
    }

    @NotNull
    public static ActivityBookmarkBinding inflate(@NotNull LayoutInflater layoutInflater) {
        // With no parent, nothing is attached and the root's own layout attributes are ignored;
        // the caller shows root itself.
        View inflate = layoutInflater.inflate(R.layout.activity_bookmark, null, false);
        // missingId is set before each lookup so the exception names the first absent view.
        int missingId = R.id.adView;
        AdView adView = (AdView) ViewBindings.findChildViewById(inflate, R.id.adView);
        if (adView != null) {
            missingId = R.id.backButton;
            ImageView backButton = (ImageView) ViewBindings.findChildViewById(inflate, R.id.backButton);
            if (backButton != null) {
                missingId = R.id.bookmarkRecyclerView;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.bookmarkRecyclerView);
                if (recyclerView != null) {
                    missingId = R.id.noDataText;
                    TextView noDataText = (TextView) ViewBindings.findChildViewById(inflate, R.id.noDataText);
                    if (noDataText != null) {
                        return new ActivityBookmarkBinding((ConstraintLayout) inflate, adView, backButton, recyclerView, noDataText);
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, an absent backButton leaves
        // missingId at R.id.backButton, and the message ends with that id's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
