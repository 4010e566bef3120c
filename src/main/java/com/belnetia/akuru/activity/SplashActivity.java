package com.belnetia.akuru.activity;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.xequalz.akuru.R;

/**
 * Launcher screen. Shows the splash layout, then SplashNavigateRunnable opens the main screen.
 */
public class SplashActivity extends AppCompatActivity {

    static final long SPLASH_DELAY_MS = 1500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Handler() binds to the looper of onCreate's thread, the main one, so the runnable runs
        // on the UI thread after 1500 ms.
        new Handler().postDelayed(new SplashNavigateRunnable(this), SPLASH_DELAY_MS);
    }
}
