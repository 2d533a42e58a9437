/*
 * Shows the app's privacy policy by loading a fixed hosted web page into the WebView from the
 * activity's layout.
 */
package com.ixritra.adventuregolf.awesome;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class PrivacyPolicy extends Activity {

    WebView myWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_privacy_policy);

        myWebView = (WebView) findViewById(R.id.webViewPrivacyPolicy);
        myWebView.loadUrl("https://www.iubenda.com/privacy-policy/8061509/full-legal");

    }
}
