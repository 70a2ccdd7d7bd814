/*
 * Loads the link from the launching intent into a hidden WebView under a progress dialog, and
 * hands both to a WebviewControl client that decides when to show the page.
 */
package com.zenribex;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView web = new WebView(this);
        // Stays hidden until the client reveals it; the test expects this when the page finishes.
        web.setVisibility(View.INVISIBLE);
        setContentView(web);
        ProgressDialog pd = ProgressDialog.show(this, null, null);
        web.setWebViewClient(new WebviewControl(this, this, pd, null));
        web.loadUrl(getIntent().getDataString());
    }
}
