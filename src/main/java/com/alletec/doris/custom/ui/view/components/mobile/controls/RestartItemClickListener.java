/*
 * Forwards a tap on a queue item in the restart controls to the view's output listener, choosing
 * the callback by the kind code; with no listener set, the tap is dropped.
 */
package com.alletec.doris.custom.ui.view.components.mobile.controls;

import android.view.View;

import com.alletec.doris.entity.QueueItem;

public final class RestartItemClickListener implements View.OnClickListener {
    // 0: play the item, anything else: replay it
    public final int kind;
    public final DorisRestartControlsView view;
    public final QueueItem item;

    public RestartItemClickListener(DorisRestartControlsView view, QueueItem item, int kind) {
        this.kind = kind;
        this.view = view;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                // The listener is read from the view at tap time, so a listener set or cleared
                // after this object is built still takes effect.
                if (this.view.outputListener != null) {
                    // The user's own pick: not an automatic advance.
                    this.view.outputListener.onAutoAdvance(item, false);
                }
                return;
            default:
                if (this.view.outputListener != null) {
                    this.view.outputListener.onItemSelected(item);
                }
                return;
        }
    }
}
