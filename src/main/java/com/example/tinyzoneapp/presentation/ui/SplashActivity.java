/*
 * Splash screen that shows activity_splash for two seconds, then opens MainActivity and finishes
 * itself, so going back from the main screen does not return here.
 */
package com.example.tinyzoneapp.presentation.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.example.tinyzoneapp.R;

import org.jetbrains.annotations.Nullable;

public final class SplashActivity extends AppCompatActivity {
    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash);
        // The delay is 2000 milliseconds. The handler uses the main looper, so startActivity and
        // finish run on the UI thread.
        new Handler(Looper.getMainLooper()).postDelayed(() -> openMainActivity(this), 2000);
    }

    public static void openMainActivity(SplashActivity splashActivity) {
        splashActivity.startActivity(new Intent(splashActivity, MainActivity.class));
        splashActivity.finish();
    }
}
