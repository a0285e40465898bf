/*
 * Click handler for the resume and restart buttons of DorisDelayedLoadControlsView. The kind given
 * at construction picks the branch. Either branch first cancels the view's progress animation,
 * then calls the view's Output if one is set: onResume for kind 0, onRestart for any other kind.
 */
package com.alletec.doris.custom.ui.view.components.mobile.controls;

import android.view.View;

public final class DelayedLoadClickListener implements View.OnClickListener {
    public final DorisDelayedLoadControlsView view;
    /**
     * 0 selects resume; every other value, such as the view's restart kind 1, falls to the restart
     * branch.
     */
    public final int kind;

    public DelayedLoadClickListener(DorisDelayedLoadControlsView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        DorisDelayedLoadControlsView view1;
        switch(this.kind) {
            case 0:
                int action = DorisDelayedLoadControlsView.ACTION_RESUME;
                view1 = this.view;
                // Cancelling first strips the animator's listeners, so the countdown's end
                // callback cannot fire a second onResume after this click.
                view1.cancelAnimation();
                DorisDelayedLoadControlsView.Output output = view1.outputListener;
                if (output != null) {
                    output.onResume();
                }
                break;
            default:
                int action1 = DorisDelayedLoadControlsView.ACTION_RESUME;
                view1 = this.view;
                view1.cancelAnimation();
                DorisDelayedLoadControlsView.Output output1 = view1.outputListener;
                if (output1 != null) {
                    output1.onRestart();
                }
        }

    }
}
