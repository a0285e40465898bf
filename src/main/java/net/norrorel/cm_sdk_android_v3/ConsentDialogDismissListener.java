/*
 * Dismiss listener that hands the dismissed dialog to ConsentLayerDialog.b and does nothing else.
 */
package net.norrorel.cm_sdk_android_v3;

import android.content.DialogInterface;

public final class ConsentDialogDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public final void onDismiss(DialogInterface di) {
        ConsentLayerDialog.b(di);
    }
}
