/*
 * Asks the user to confirm a link in an alert dialog and, on OK, hands it to the system as a view
 * intent.
 */
package com.zenribex;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class Utility {

    Context con;
    Activity act;

    Utility(Context con, Activity act) {
        this.con = con;
        this.act = act;
    }

    public void dialog(String url) {
        // The dialog is built on the Activity, while the OK launch goes through con; Cancel only
        // dismisses the dialog.
        new AlertDialog.Builder(act).setMessage(url)
                .setPositiveButton(android.R.string.ok, (d, which) ->
                        con.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
