/*
 * Shows a two-button dialog whose positive button reports event 2000 and whose negative button
 * reports 4004 to the listener. Dismissing it with back reports nothing.
 */
package in.nortavan.premam.utils;

import android.app.AlertDialog;
import android.content.Context;

import in.nortavan.premam.interfaces.OnEventListener;

public class MyDialog {

    public static void exitDialog(Object data, Context context, final OnEventListener listener, String title,
                                  String message, String positive, String negative) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(positive, (dialog, which) -> listener.onEvent(2000))
                .setNegativeButton(negative, (dialog, which) -> listener.onEvent(4004))
                .show();
    }
}
