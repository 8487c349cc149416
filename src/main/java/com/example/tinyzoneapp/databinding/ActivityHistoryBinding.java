/*
 * Inflates the history screen layout without a parent and collects its root and six child views,
 * checking that each one exists. Lookups run in a fixed order (adView, backButton, clearButton,
 * historyRecyclerView, noDataText, searchView), and each one runs only after the one before it
 * succeeded. The first absent view ends the chain, and the thrown NullPointerException names it by
 * resource name. A binding is returned only when all six were found, so every field of an instance
 * is non-null.
 */
package com.example.tinyzoneapp.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.example.tinyzoneapp.R;
import com.google.android.gms.ads.AdView;

import org.jetbrains.annotations.NotNull;

/** Views of activity_history that HistoryActivity uses. */
public final class ActivityHistoryBinding {
    @NotNull
    public final ConstraintLayout root;
    @NotNull
    public final AdView adView;
    @NotNull
    public final ImageView backButton;
    @NotNull
    public final Button clearButton;
    @NotNull
    public final RecyclerView historyRecyclerView;
    @NotNull
    public final TextView noDataText;
    @NotNull
    public final SearchView searchView;

    /**
     * Private, so instances only come from inflate.
     */
    private ActivityHistoryBinding(@NotNull ConstraintLayout root, @NotNull AdView adView, @NotNull ImageView backButton, @NotNull Button clearButton, @NotNull RecyclerView historyRecyclerView, @NotNull TextView noDataText, @NotNull SearchView searchView) {
        this.root = root;
        this.adView = adView;
        this.backButton = backButton;
        this.clearButton = clearButton;
        this.historyRecyclerView = historyRecyclerView;
        this.noDataText = noDataText;
        this.searchView = searchView;
    }

    @NotNull
    public static ActivityHistoryBinding inflate(@NotNull LayoutInflater layoutInflater) {
        // With no parent, nothing is attached and the root's own layout attributes are ignored;
        // the caller shows root itself.
        View inflate = layoutInflater.inflate(R.layout.activity_history, null, false);
        // missingId is set before each lookup so the exception names the first absent view.
        int missingId = R.id.adView;
        AdView adView = (AdView) ViewBindings.findChildViewById(inflate, R.id.adView);
        if (adView != null) {
            missingId = R.id.backButton;
            ImageView backButton = (ImageView) ViewBindings.findChildViewById(inflate, R.id.backButton);
            if (backButton != null) {
                missingId = R.id.clearButton;
                Button clearButton = (Button) ViewBindings.findChildViewById(inflate, R.id.clearButton);
                if (clearButton != null) {
                    missingId = R.id.historyRecyclerView;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.historyRecyclerView);
                    if (recyclerView != null) {
                        missingId = R.id.noDataText;
                        TextView noDataText = (TextView) ViewBindings.findChildViewById(inflate, R.id.noDataText);
                        if (noDataText != null) {
                            missingId = R.id.searchView;
                            SearchView searchView = (SearchView) ViewBindings.findChildViewById(inflate, R.id.searchView);
                            if (searchView != null) {
                                // The root must be a ConstraintLayout, or this cast throws
                                // ClassCastException instead of the missing-view error.
                                return new ActivityHistoryBinding((ConstraintLayout) inflate, adView, backButton, clearButton, recyclerView, noDataText, searchView);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, with clearButton absent,
        // missingId is R.id.clearButton, and searchView is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
