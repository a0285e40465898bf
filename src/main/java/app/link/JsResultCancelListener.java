/*
 * Cancels a pending WebView JavaScript dialog result when the dialog showing it is cancelled, so
 * the page's alert, confirm or prompt call completes instead of staying blocked.
 */
package app.link;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.torsano.ui.link.h;

public final class JsResultCancelListener implements DialogInterface.OnCancelListener {
    public final JsResult result;

    public JsResultCancelListener(JsResult result) {
        this.result = result;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        int ignored = h.b;
        JsResult result = this.result;
        // A null result is skipped, so a listener built without a result does nothing on cancel.
        if (result != null) {
            result.cancel();
        }
    }
}
