package ads.overlay;

import com.alletec.doris.common.ad.ui.DorisAdOverlayView;

/**
 * Visibility task for the overlay. Case 0 hides ad choices only, 1 shows the overlay, and any
 * other value hides the overlay and all its parts.
 */
public final class DorisAdHideTask implements Runnable {
    // Selects which of the merged tasks runs.
    public final int caseIndex;
    public final DorisAdOverlayView overlay;

    public DorisAdHideTask(DorisAdOverlayView dorisAdOverlayView, int caseIndex) {
        this.caseIndex = caseIndex;
        this.overlay = dorisAdOverlayView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int caseIndex = this.caseIndex;
        DorisAdOverlayView dorisAdOverlayView = this.overlay;
        switch (caseIndex) {
            case 0:
                dorisAdOverlayView.adChoicesIcon = null;
                dorisAdOverlayView.adChoicesView.setVisibility(8);
                break;
            case 1:
                dorisAdOverlayView.setVisibility(0);
                break;
            default:
                dorisAdOverlayView.setVisibility(8);
                dorisAdOverlayView.skipCountdownText.setVisibility(8);
                // The skip text uses INVISIBLE (4), which keeps its layout space, while the
                // other views use GONE (8).
                dorisAdOverlayView.skipText.setVisibility(4);
                dorisAdOverlayView.countdownText.setVisibility(8);
                dorisAdOverlayView.learnMoreText.setVisibility(8);
                dorisAdOverlayView.adChoicesIcon = null;
                dorisAdOverlayView.adChoicesView.setVisibility(8);
                break;
        }
    }
}
