/*
 * Hides or shows the observer's ad overlay by kind: hiding disables it and posts a DorisAdHideTask
 * with argument 2, showing enables it and posts one with argument 1.
 */
package com.alletec.doris.ext.yossai;

import ads.overlay.DorisAdHideTask;
import com.alletec.doris.common.ad.ui.DorisAdOverlayView;

public final class OverlayToggleTask implements Runnable {

  public final YoSsaiEventObserver observer;
  public final int kind; // 0: hide, other: show

  public OverlayToggleTask(YoSsaiEventObserver observer, int kind) {
    this.kind = kind;
    this.observer = observer;
  }

  @Override public final void run() {
    switch (kind) {
      case 0: {
        DorisAdOverlayView overlay = observer.overlayView;
        overlay.setOverlayEnabled(false);
        overlay.post(new DorisAdHideTask(overlay, 2));
        break;
      }
      default: {
        DorisAdOverlayView overlay = observer.overlayView;
        overlay.setOverlayEnabled(true);
        // The flag is read back after setOverlayEnabled(true), so the show task is posted only if
        // the view actually ended up enabled.
        if (overlay.overlayEnabled) {
          overlay.post(new DorisAdHideTask(overlay, 1));
        }
        break;
      }
    }
  }
}
