package com.example.tinyzoneapp.presentation.ui;

import android.view.View;

// Shared click listener for MainActivity; the action index selects the handler.
public final class MainClickListener implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;

    public MainClickListener(MainActivity mainActivity, int action) {
        this.action = action;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        MainActivity mainActivity = this.activity;
        // The indices do not follow the lambda suffixes: 1 runs $10 and 3 runs $7. Every value
        // above 4 runs $5.
        switch (action) {
            case 0:
                MainActivity.lambda$setupBottomNavigation$1(mainActivity, view);
                return;
            case 1:
                MainActivity.lambda$setupBottomNavigation$10(mainActivity, view);
                return;
            case 2:
                MainActivity.lambda$setupBottomNavigation$2(mainActivity, view);
                return;
            case 3:
                MainActivity.lambda$setupBottomNavigation$7(mainActivity, view);
                return;
            case 4:
                MainActivity.lambda$setupBottomNavigation$4(mainActivity, view);
                return;
            default:
                MainActivity.lambda$setupBottomNavigation$5(mainActivity, view);
                return;
        }
    }
}
