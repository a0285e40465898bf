/*
 * Handles the response to a live session's primary URL request. JSON bodies go to
 * session.parseUrlResponse. Other bodies are parsed as an HLS master or DASH manifest into a
 * PlaylistPayload and passed to processManifest; when that returns false, its values are copied
 * into the session and the session moves to INITIALISED. An initialised session with an analytics
 * URL gets an analytic UrlPoller. A failed request sets FAILED with an error code, and in every
 * case the callback then receives an Event carrying eventSource.
 */
package com.velnodex.admanagement;

import com.velnodex.admanagement.internal.DashManifestParser;
import com.velnodex.admanagement.internal.HlsManifestParser;
import com.velnodex.admanagement.internal.PlaylistPayload;
import com.velnodex.admanagement.internal.UrlPoller;
import com.velnodex.admanagement.net.HttpResponse;
import com.velnodex.admanagement.util.YoLog;

import java.util.Locale;

public final class PrimaryUrlResponseListener implements EventListener {
   public final SessionLive session;
   public final String primaryUrl;
   public final EventListener callback;
   public final SessionLive eventSource;

   public PrimaryUrlResponseListener(SessionLive session, String primaryUrl, EventListener callback, SessionLive eventSource) {
      this.session = session;
      this.primaryUrl = primaryUrl;
      this.callback = callback;
      this.eventSource = eventSource;
   }

   @Override
   public final void onEvent(Event event) {
      HttpResponse response = (HttpResponse)event.payload;
      if (response.isSuccessful()) {
         PlaylistPayload playlistPayload;
         // The check ignores case because of the lowercasing, so "Application/JSON; charset=utf-8"
         // also takes the JSON path.
         if (response.getContentType().toLowerCase(Locale.ROOT).contains("application/json")) {
            this.session.parseUrlResponse(response);
         } else {
            String requestUrl = response.url;
            String responseBody = new String(response.getBody());
            // Any body not recognised as HLS is treated as DASH and parsed from its bytes.
            if (HlsManifestParser.isHlsManifest(responseBody)) {
               Constant.getLogTag();
               YoLog.logChunked(64, "Processing HLS master manifest: " + requestUrl);
               playlistPayload = HlsManifestParser.parse(responseBody);
            } else {
               Constant.getLogTag();
               YoLog.logChunked(64, "Processing DASH manifest: " + requestUrl);
               playlistPayload = DashManifestParser.parse(responseBody.getBytes());
            }

            // Session fields are copied only when processManifest returns false; otherwise the
            // state is whatever processManifest left.
            boolean isBreakPending = this.session.processManifest(playlistPayload, requestUrl);
            if (!isBreakPending) {
               this.session.eventLabel = playlistPayload.sessionIdentifier;
               this.session.pendingKey = playlistPayload.analyticUrl;
               this.session.resolvedUrl = playlistPayload.location;
               // breakTimeoutMs takes the payload's sourceCode, which is 1600 for a DASH manifest
               // from DashManifestParser.
               this.session.breakTimeoutMs = playlistPayload.sourceCode;
               this.session.setState(Session.SessionState.INITIALISED, 0);
               Constant.getLogTag();
               YoLog.logChunked(2, "Successful, url: " + this.session.resolvedUrl);
            }

            // The poller is created here but not started; it needs both the INITIALISED state and
            // an analytics URL from the manifest.
            if (this.session.state == Session.SessionState.INITIALISED) {
               if (this.session.pendingKey != null && this.session.state == Session.SessionState.INITIALISED) {
                  this.session.urlPoller = new UrlPoller(this.session.pendingKey, new AnalyticPollConsumer(this.session, 1), this.session.properties.timeout, UrlPoller.PollerType.ANALYTIC_POLLER);
               }
            }
         }
      } else {
         YoLog.errorChunked(Constant.getLogTag(), "Primary Url request failed: " + this.primaryUrl + ", status: " + response.statusCode + ", error: " + response.errorCode);
         // A non-zero transport error code takes priority over the HTTP status; for example,
         // errorCode 0 with status 404 fails the session with 404.
         int errorCode = response.errorCode.getValue();
         this.session.setState(Session.SessionState.FAILED, errorCode != 0 ? errorCode : response.statusCode);
      }

      // The callback runs on success and failure alike, so the caller always gets the outcome.
      Event<Session> sdkInitEvent = new Event(this.eventSource);
      this.callback.onEvent(sdkInitEvent);
   }
}
