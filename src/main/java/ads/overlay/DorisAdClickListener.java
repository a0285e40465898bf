package ads.overlay;

import android.view.View;

import com.alletec.doris.common.ad.ui.DorisAdOverlayView;

/**
 * Forwards overlay clicks to its listener: 0 for learn more, 1 for skip, and any other value for
 * ad choices. With no listener, the click is dropped.
 */
public final class DorisAdClickListener implements View.OnClickListener {
    // Selects which of the merged click handlers runs.
    public final int caseIndex;
    public final DorisAdOverlayView overlay;

    public DorisAdClickListener(DorisAdOverlayView dorisAdOverlayView, int caseIndex) {
        this.caseIndex = caseIndex;
        this.overlay = dorisAdOverlayView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int caseIndex = this.caseIndex;
        DorisAdOverlayView dorisAdOverlayView = this.overlay;
        switch (caseIndex) {
            case 0:
                DorisAdOverlayView.Listener listener = dorisAdOverlayView.listener;
                if (listener != null) {
                    listener.onLearnMoreClicked();
                }
                break;
            case 1:
                DorisAdOverlayView.Listener listener2 = dorisAdOverlayView.listener;
                if (listener2 != null) {
                    listener2.onSkipClicked();
                }
                break;
            default:
                DorisAdOverlayView.Listener listener3 = dorisAdOverlayView.listener;
                if (listener3 != null) {
                    listener3.onAdChoicesClicked();
                }
                // Ad choices are cleared and hidden even when no listener is set.
                dorisAdOverlayView.adChoicesIcon = null;
                dorisAdOverlayView.adChoicesView.setVisibility(View.GONE);
                break;
        }
    }
}
