/*
 * Runs one of three visibility updates on an ad overlay, chosen by the index fixed at
 * construction. Index 0 clears and hides the ad choices view, 1 shows the overlay, and any other
 * value hides the overlay along with its countdown, skip, learn-more and ad choices views.
 */
package ads.overlay;

import android.view.View;

import com.alletec.doris.common.ad.ui.DorisAdOverlayView;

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
                // The icon reference is dropped along with hiding the view, the same two steps the
                // ad choices click path in this package takes.
                dorisAdOverlayView.adChoicesIcon = null;
                dorisAdOverlayView.adChoicesView.setVisibility(View.GONE);
                break;
            case 1:
                dorisAdOverlayView.setVisibility(View.VISIBLE);
                break;
            default:
                // Case 1 only makes the overlay itself visible, so after this case the children
                // stay hidden until something else shows them.
                dorisAdOverlayView.setVisibility(View.GONE);
                dorisAdOverlayView.skipCountdownText.setVisibility(View.GONE);
                // The skip text uses INVISIBLE, which keeps its layout space, while the
                // other views use GONE.
                dorisAdOverlayView.skipText.setVisibility(View.INVISIBLE);
                dorisAdOverlayView.countdownText.setVisibility(View.GONE);
                dorisAdOverlayView.learnMoreText.setVisibility(View.GONE);
                dorisAdOverlayView.adChoicesIcon = null;
                dorisAdOverlayView.adChoicesView.setVisibility(View.GONE);
                break;
        }
    }
}
