/*
 * Shows the settings layout, whose button calls showPrivacyPolicy to start the PrivacyPolicy
 * screen on top of this one.
 */
package com.ixritra.adventuregolf.awesome;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The app's settings screen; its entry opens the privacy policy.
 */
public class Settings extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
    }

    /**
     * Called from the layout's button, since no listener is set in code, so it must stay public
     * and take a single View.
     */
    public void showPrivacyPolicy(View view) {
        Intent intent = new Intent(this, PrivacyPolicy.class);
        startActivity(intent);
    }
}
