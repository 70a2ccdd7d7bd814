package com.zenribex;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebviewControl extends WebViewClient {

    Context con;
    Activity act;
    ProgressDialog pd;
    View animation;
    /* URL marker that triggers extraction of the redirect target */
    byte[] ShiftIn = new byte[]{95, 95, 116, 110, 95, 95, 61, 70};

    WebviewControl(Context con, Activity act, ProgressDialog pd, View animation) {
        this.con = con;
        this.act = act;
        this.pd = pd;
        this.animation = animation;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Returning false lets the WebView load every redirect itself, so each reaches
        // onPageStarted.
        return false;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        Log.e("url Continer is ", url);
        if (url.contains(new String(ShiftIn))) {
            view.stopLoading();
            new Utility(con,act).dialog(GetRedirectURL(url));
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        view.setVisibility(View.VISIBLE);
        if (pd.isShowing()) {
            pd.dismiss();
            pd.cancel();
            if (animation!=null) {Log.e("View is not Null", "View is Not Null");
                animation.clearAnimation();}
            else
                Log.e("View is  Null", "View is  Null");
            }
        }

    public String GetRedirectURL(String url) {
        // Decoding %3F and %3D first lets an encoded "%3Fsrc%3D" also match "?src=".
        url = url.replace("%3A", ":").replace("%2F", "/").replace("%26", "&").replace("%3F", "?")
                .replace("%3D", "=").replace("?src=", " cut1 ");
        // The +6 skips the six characters of " cut1 ", so the result starts at the value after
        // "?src=".
        url = url.substring(url.contains(" cut1 ") ? url.indexOf(" cut1 ") + 6 : 0, url.length());/*first cut*/

        /*second cut*/
        url = url.replace("&source=misc&id=", " cut ") + " cut";

        url = url.substring(0, url.indexOf(" cut"));
        // %25 is never decoded, so a doubly encoded "=" ends up singly encoded.
        return url.replace("%253D", "%3D");/*third replacement*/
    }
}
