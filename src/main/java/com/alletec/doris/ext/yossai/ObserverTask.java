/*
 * Runs one observer-bound action picked by kind: resetting the observer for a new session, feeding
 * a session time update to its time manager, or dispatching an ad event to its ad handler.
 * SessionInitListener posts the reset form to the overlay view, so that case runs from the view's
 * message queue.
 */
package com.alletec.doris.ext.yossai;

import android.os.SystemClock;

import ads.overlay.DorisAdHideTask;
import com.alletec.doris.common.ad.ui.DorisAdOverlayView;
import com.alletec.doris.entity.DorisAdEvent;
import com.velnodex.admanagement.Session;

import es.lorretec.media3.common.C;

public final class ObserverTask implements Runnable {

  public final YoSsaiEventObserver observer;
  public final Object payload;
  /**
   * Kind also fixes how run casts payload: a Session for 0 and 1, a DorisAdEvent otherwise, so a
   * mismatched pair throws ClassCastException.
   */
  public final int kind; // 0: reset for a new session, 1: session time update, other: ad event

  public ObserverTask(YoSsaiEventObserver observer, Object payload, int kind) {
    this.kind = kind;
    this.observer = observer;
    this.payload = payload;
  }

  @Override public final void run() {
    switch (kind) {
      case 0: {
        Session session = (Session) payload;
        DorisAdOverlayView overlay = observer.overlayView;
        overlay.setOverlayEnabled(false);
        overlay.post(new DorisAdHideTask(overlay, 2));
        // The reset passes C.TIME_UNSET instead of a clock reading, unlike the time-update case,
        // which passes SystemClock.elapsedRealtime().
        observer.timeManager.onSessionUpdated(C.TIME_UNSET, session);
        // These flags are cleared so the new session does not inherit the previous session's
        // release or post-roll state.
        observer.released = false;
        observer.postRollHandled = false;
        observer.postRollWorkaround = null;
        break;
      }
      case 1: {
        Session session = (Session) payload;
        observer.timeManager.onSessionUpdated(SystemClock.elapsedRealtime(), session);
        break;
      }
      default: {
        DorisAdEvent event = (DorisAdEvent) payload;
        observer.adHandler.dispatchEvent(event);
        break;
      }
    }
  }
}
