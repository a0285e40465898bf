/*
 * Serves as a dialog button listener for two unrelated dialogs, chosen by actionId; the index of
 * the pressed button is ignored.
 */
package com.bradara.hospitality.predictor.core.ui;

public final class DialogButtonClickListener implements android.content.DialogInterface.OnClickListener {
    public final int actionId;
    public final Object target;

    public DialogButtonClickListener(Object obj, int i) {
        this.actionId = i;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(android.content.DialogInterface dialogInterface, int i) {
        int i2 = this.actionId;
        Object obj = this.target;
        // Id 0 expects target to be a PredictionsModalBottomSheet and dismisses it through
        // superDismiss; any other id expects a JsResult and confirms it, doing nothing if target
        // is null.
        switch (i2) {
            case 0:
                com.bradara.hospitality.predictor.core.ui.PredictionsModalBottomSheet.superDismiss((com.bradara.hospitality.predictor.core.ui.PredictionsModalBottomSheet) obj);
                return;
            default:
                android.webkit.JsResult jsResult = (android.webkit.JsResult) obj;
                int i3 = com.torsano.ui.link.h.b;
                if (jsResult != null) {
                    jsResult.confirm();
                    return;
                }
                return;
        }
    }
}
