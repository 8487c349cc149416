/*
 * Receives the Mobile Ads SDK's initialization-complete callback and passes the status straight to
 * the static MainActivity.handleAdsInitialized, so no activity instance is held.
 */
package com.example.tinyzoneapp.presentation.ui;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdsInitListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        MainActivity.handleAdsInitialized(initializationStatus);
    }
}
