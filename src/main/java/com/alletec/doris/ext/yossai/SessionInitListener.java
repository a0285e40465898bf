/*
 * Handles the session-initialisation event by storing the event's session and a fresh playback
 * event handler on the extension, then branching on the session state. When initialised, it routes
 * player events to that handler, posts an observer reset, registers the observer and, with OMID
 * present, registers the overlay controls as obstructions before starting OMID. NO_ANALYTICS stops
 * there, and any other state logs its state code.
 */
package com.alletec.doris.ext.yossai;

import android.view.View;

import com.alletec.doris.ext.yossai.omid.YoOmidAdapter;
import com.bradara.euro2016.R;
import com.velnodex.admanagement.Event;
import com.velnodex.admanagement.EventListener;
import com.velnodex.admanagement.Session;

import es.lorretec.media3.common.util.Log;

public final class SessionInitListener implements EventListener {

  public final ExoDorisYoSsaiExtension extension;
  public final boolean showOverlay;

  public SessionInitListener(ExoDorisYoSsaiExtension extension, boolean showOverlay) {
    this.extension = extension;
    this.showOverlay = showOverlay;
  }

  @Override public final void onEvent(Event ssaiEvent) {
    YoSsaiEventObserver observer = extension.eventObserver;
    View overlay = extension.adOverlay;
    Session session =
        extension.session = (Session) ssaiEvent.payload;
    // The handler is replaced for every state, but only the INITIALISED branch hands it to the
    // player adapter.
    extension.playbackEventHandler = new YoSsaiPlaybackEventHandler(session, extension.playbackMode);

    switch (session.state) {
      case INITIALISED:
        Log.getLogLevel();

        extension.playerAdapter.eventHandler = extension.playbackEventHandler;
        // The reset is queued on the view rather than run inline, so addObserver on the next line
        // may take effect before the reset runs.
        observer.overlayView.post(new ObserverTask(observer, session, 0));
        session.addObserver(observer);
        // Without the overlay, the session's stream is then loaded into the player as plain media
        // (the body of the compiled app/dispatch/DispatchTask, case 19).
        if (!showOverlay) {
          // The lambda reads session.resolvedUrl when it runs on the overlay's queue, not when it
          // is posted.
          overlay.post(() -> extension.loadSource(session.resolvedUrl, extension.playerAdapter));
        }

        YoOmidAdapter omid = extension.omidAdapter;
        // OMID setup is skipped entirely when the extension has no adapter.
        if (omid != null) {
          omid.addObstruction(overlay.findViewById(R.id.doris_ad_learn_more_text), "lean more button");
          omid.addObstruction(overlay.findViewById(R.id.doris_ad_countdown_text), "ad countdown view");
          omid.addObstruction(overlay.findViewById(R.id.doris_ad_skip_countdown_text), "skip countdown view");
          omid.addObstruction(overlay.findViewById(R.id.doris_ad_skip_text), "skip button");
          omid.addObstruction(overlay.findViewById(R.id.component_ad_choices), "ad choices button");
          omid.start(session);
        }
        break;
      case NO_ANALYTICS:
        Log.getLogLevel();
        break;
      default:
        Log.d("ExoDorisYoSsaiExtension", "Failed to initialise analytics session, result code: "
            + session.stateCode);
    }
  }
}
