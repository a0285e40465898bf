/*
 * Shows a playback error in the error overlay view by putting the message into the title line and
 * emptying the secondary message line.
 */
package com.alletec.doris.custom.ui.view.components.mobile.error;

import com.alletec.doris.custom.ui.view.components.mobile.error.base.ErrorOverlayComponent;

public class DorisErrorOverlayComponent extends ErrorOverlayComponent<DorisErrorOverlayView> {

    public static final int DEFAULT_KIND = 0;

    public DorisErrorOverlayComponent(DorisErrorOverlayView view) {
        super(view);
    }

    @Override
    public final void showError(String errorMessage) {
        DorisErrorOverlayView overlayView = this.view;
        overlayView.titleText.setText(errorMessage);
        // Setting null empties the message line, so no text from an earlier error stays on screen
        // under the new title.
        overlayView.messageText.setText(null);
    }
}
