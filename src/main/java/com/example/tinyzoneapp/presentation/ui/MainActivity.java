/*
 * Runs a WebView screen. onCreate builds the WebView, picks the start url from the intent, and
 * wires the six bottom-bar buttons and the popup menu to listener objects; it then starts the
 * consent check and the update check. Those listeners call back into the public static handle
 * methods with this activity, which gives them its private fields. Each button handler first
 * disables the tapped view for BUTTON_DELAY_MS. Page loads feed history through HistoryViewModel,
 * and the bookmark dialog feeds bookmarks through WebViewViewModel.
 */
package com.example.tinyzoneapp.presentation.ui;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;

import com.example.tinyzoneapp.R;
import com.example.tinyzoneapp.presentation.viewmodel.HistoryViewModel;
import com.example.tinyzoneapp.presentation.viewmodel.WebViewViewModel;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmClassMappingKt;

import static org.koin.androidx.viewmodel.ext.android.ViewModelLazyKt.viewModelForClass;

/**
 * Main screen: a WebView with a bottom bar of six buttons. It opens the url handed in under
 * BOOKMARK_URL or HISTORY_URL, else the home page; every finished page goes to the history.
 */
public final class MainActivity extends AppCompatActivity {
    /**
     * Loaded when the intent carries no url, and by the Home button.
     */
    private static final String HOME_URL = "https://www.google.com/";
    private static final String TAG = "MainActivity";
    /**
     * Request code handed to the flexible update flow started in requestAppUpdate.
     */
    private static final int UPDATE_REQUEST_CODE = 100;
    /**
     * Fragment tag used both to show the dialog and to find it again in onCreate.
     */
    private static final String ADD_BOOKMARK_DIALOG = "AddBookmarkDialogFragment";
    // A tapped bottom-bar button stays disabled this long, so a double tap runs its action once.
    private static final long BUTTON_DELAY_MS = 500;

    private WebViewViewModel webViewViewModel;
    private HistoryViewModel historyViewModel;
    private WebView webView;
    private PopupMenu popupMenu;
    // Also handed again in onCreate to a dialog restored after rotation, which comes back without it.
    private final AddBookmarkDialogFragment.ItemClickListner addBookmarkListener = new AddBookmarkDialogFragment.ItemClickListner() {
        @Override
        public void onCancel() {
        }

        @Override
        public void onSave(@NotNull String name) {
            // Bookmarks the url shown when Save is tapped, not the url shown when the dialog
            // opened.
            webViewViewModel.saveBookmark(name, webView.getUrl());
        }
    };

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_main);
        Fragment addBookmarkDialog = getSupportFragmentManager().findFragmentByTag(ADD_BOOKMARK_DIALOG);
        // Non-null only when a shown dialog was restored; the cast assumes this tag is used only
        // for AddBookmarkDialogFragment.
        if (addBookmarkDialog != null) {
            ((AddBookmarkDialogFragment) addBookmarkDialog).setListner(addBookmarkListener);
        }
        // Pads the main view by the system-bar insets, which EdgeToEdge lets content draw under.
        // The insets are returned unconsumed, so children still see them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (view, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        // Resolved through Koin and scoped to this activity, so a rotation gets back the same view
        // models.
        webViewViewModel = viewModelForClass(this, JvmClassMappingKt.getKotlinClass(WebViewViewModel.class),
                null, this, null, null, null).getValue();
        historyViewModel = viewModelForClass(this, JvmClassMappingKt.getKotlinClass(HistoryViewModel.class),
                null, this, null, null, null).getValue();
        webView = findViewById(R.id.webView);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Each finished page load hands its url to the history view model.
                historyViewModel.saveHistory(url);
            }
        });
        // A bookmark url wins over a history url; with neither, HOME_URL loads.
        String url = getIntent().getStringExtra("BOOKMARK_URL");
        if (url == null) {
            url = getIntent().getStringExtra("HISTORY_URL");
        }
        webView.loadUrl(url != null ? url : HOME_URL);

        // These run after the WebView is set up, since the handlers they install use webView.
        setupBottomNavigation();
        setupCustomOptionsMenu();
        requestConsentInfoAndInitAds();
        requestAppUpdate();
    }

    private void setupBottomNavigation() {
        // Reordering this array changes which action each button runs.
        int[] buttons = {R.id.btnBack, R.id.btnForward, R.id.btnHome, R.id.btnReload, R.id.btnAddBookmark, R.id.btnMenu};
        // The index of each button is the action index of MainClickListener.
        for (int i = 0; i < buttons.length; i++) {
            findViewById(buttons[i]).setOnClickListener(new MainClickListener(this, i));
        }
    }

    private void setupCustomOptionsMenu() {
        // Anchored to the Menu button so it opens beside it; handleMenuClick shows this same
        // instance.
        popupMenu = new PopupMenu(this, findViewById(R.id.btnMenu));
        popupMenu.getMenuInflater().inflate(R.menu.main_menu, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new MainActivityListener(this));
    }

    private void requestConsentInfoAndInitAds() {
        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(this);
        // After a successful update the form is loaded. A form load error goes to
        // handleConsentInfoFailure, which still starts ads. The loaded form and an update error
        // both go to MainActivityListener.
        consentInformation.requestConsentInfoUpdate(this, new ConsentRequestParameters.Builder().build(),
                () -> UserMessagingPlatform.loadConsentForm(this, new MainActivityListener(this),
                        formError -> handleConsentInfoFailure(this, formError)),
                new MainActivityListener(this));
    }

    private void initSDK() {
        // Called from both consent failure handlers and from the form-dismiss handler, so ads
        // start whatever the consent outcome.
        MobileAds.initialize(this, new AdsInitListener());
    }

    private void requestAppUpdate() {
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(this);
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
            // A flow starts only for an available update that allows the flexible type; otherwise
            // nothing happens.
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                try {
                    appUpdateManager.startUpdateFlowForResult(appUpdateInfo, this,
                            AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE), UPDATE_REQUEST_CODE);
                } catch (IntentSender.SendIntentException e) {
                    // An intent that cannot be sent is only logged, and the app keeps running as
                    // is.
                    handleAppUpdateFailure(this, e);
                }
            }
        }).addOnFailureListener(new MainActivityListener(this));
    }

    /** Disables the tapped button; DeferredActionRunnable enables it again after a short delay. */
    private static void holdButton(View view) {
        view.setEnabled(false);
        // The runnable is posted on the view, so re-enabling runs on the UI thread BUTTON_DELAY_MS
        // later.
        view.postDelayed(new DeferredActionRunnable(0, view), BUTTON_DELAY_MS);
    }

    // Entry points used by MainClickListener, DeferredActionRunnable, MainActivityListener,
    // MainConsentListener and AdsInitListener.
    public static void handleBackClick(@NotNull MainActivity mainActivity, View view) {
        holdButton(view);
        // With no back history, the tap only disables the button briefly.
        if (mainActivity.webView.canGoBack()) {
            mainActivity.webView.goBack();
        }
    }

    public static void handleForwardClick(@NotNull MainActivity mainActivity, View view) {
        holdButton(view);
        if (mainActivity.webView.canGoForward()) {
            mainActivity.webView.goForward();
        }
    }

    public static void handleHomeClick(@NotNull MainActivity mainActivity, View view) {
        holdButton(view);
        // Loads HOME_URL as a new page; the back stack is not cleared.
        mainActivity.webView.loadUrl(HOME_URL);
    }

    public static void handleReloadClick(@NotNull MainActivity mainActivity, View view) {
        holdButton(view);
        mainActivity.webView.reload();
    }

    public static void handleAddBookmarkClick(@NotNull MainActivity mainActivity, View view) {
        holdButton(view);
        // A new dialog on each tap, shown under ADD_BOOKMARK_DIALOG so onCreate can find it after
        // rotation; holdButton keeps a double tap from opening two.
        new AddBookmarkDialogFragment(mainActivity.addBookmarkListener)
                .show(mainActivity.getSupportFragmentManager(), ADD_BOOKMARK_DIALOG);
    }

    public static void handleMenuClick(@NotNull MainActivity mainActivity, View view) {
        holdButton(view);
        // popupMenu is set in onCreate, before any click can arrive.
        mainActivity.popupMenu.show();
    }

    public static void enableButton(View view) {
        // Counterpart of holdButton, run when the delay ends.
        view.setEnabled(true);
    }

    /** Opens the screen the item names; false tells PopupMenu that the item was not handled. */
    public static boolean handleMenuItemClick(@NotNull MainActivity mainActivity, MenuItem menuItem) {
        int id = menuItem.getItemId();
        // For example, menu_history opens HistoryActivity, while any other id gives null and a
        // false result.
        Class<?> screen = id == R.id.menu_bookmarks ? BookmarkActivity.class
                : id == R.id.menu_history ? HistoryActivity.class
                : id == R.id.menu_contact ? ContactActivity.class : null;
        if (screen == null) {
            return false;
        }
        mainActivity.startActivity(new Intent(mainActivity, screen));
        return true;
    }

    public static void showConsentForm(@NotNull MainActivity mainActivity, ConsentForm consentForm) {
        // Dismissal goes through MainConsentListener to handleConsentFormDismissed.
        consentForm.show(mainActivity, new MainConsentListener(mainActivity));
    }

    public static void handleConsentInfoFailure(@NotNull MainActivity mainActivity, FormError formError) {
        Log.w(TAG, "Consent information failed: " + formError.getMessage());
        mainActivity.initSDK();
    }

    public static void handleConsentFormDismissed(@NotNull MainActivity mainActivity, @Nullable FormError formError) {
        // A dismiss with no error is the normal case; either way, ads start next.
        if (formError != null) {
            Log.w(TAG, "Consent form failed: " + formError.getMessage());
        }
        mainActivity.initSDK();
    }

    public static void handleAdsInitialized(InitializationStatus initializationStatus) {
        // Only logs; nothing waits on this.
        Log.d(TAG, "Ads initialized: " + initializationStatus);
    }

    public static void handleAppUpdateFailure(@NotNull MainActivity mainActivity, Exception exception) {
        // Only logged; no retry is made.
        Log.w(TAG, "App update check failed", exception);
    }
}
