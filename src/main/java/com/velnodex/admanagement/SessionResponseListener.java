/*
 * Handles the HTTP response for one of three requests, chosen by kind, with target and extra cast
 * to the classes that request needs. Kind 0 reports a failed tracking beacon to every observer of
 * a ReportsManager. Kind 1 sets up a SessionDVRLive from its primary URL response, either JSON or
 * an HLS or DASH manifest, and on success creates its analytic and pause pollers. Every other kind
 * initialises a SessionVOD from a JSON response or from parsed VMAP data. All kinds other than 0
 * finish by passing the session to the EventListener held in extra, whatever state it ended in.
 */
package com.velnodex.admanagement;

import android.text.TextUtils;

import com.velnodex.admanagement.internal.AnalyticPayload;
import com.velnodex.admanagement.internal.DashManifestParser;
import com.velnodex.admanagement.internal.HlsManifestParser;
import com.velnodex.admanagement.internal.PlaylistPayload;
import com.velnodex.admanagement.internal.UrlPoller;
import com.velnodex.admanagement.net.HttpConnection;
import com.velnodex.admanagement.net.HttpResponse;
import com.velnodex.admanagement.util.YoLog;

import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;

public final class SessionResponseListener implements EventListener {
    /**
     * Chooses the branch in onEvent. Target and extra must match it (kind 0: ReportsManager and
     * TrackingReport; kind 1: SessionDVRLive and EventListener; otherwise SessionVOD and
     * EventListener), or the casts throw ClassCastException.
     */
    public final int kind;
    public final Object target;
    public final String url;
    public final Object extra;

    /**
     * Takes extra before url, the reverse of the field order.
     */
    public SessionResponseListener(int kind, Object target, Object extra, String url) {
        this.kind = kind;
        this.target = target;
        this.url = url;
        this.extra = extra;
    }

    @Override
    public void onEvent(Event event) {
        switch (this.kind) {
            case 0: {
                ReportsManager manager = (ReportsManager) target;
                TrackingReport report = (TrackingReport) extra;
                HttpResponse response = (HttpResponse) event.payload;
                // Successful tracking responses need no action; only failures produce a
                // TrackingErrors.Error.
                if (!response.isSuccessful()) {
                    Constant.ResponseErrorCode errorCode = response.errorCode;
                    // A client-side error code takes priority over the HTTP status; with code NONE
                    // and status 404, the error carries 404.
                    int status = errorCode != Constant.ResponseErrorCode.NONE ? errorCode.getValue() : response.statusCode;
                    TrackingErrors.Error error = new TrackingErrors.Error(url, status, report.name, report.breakId, report.advertId);
                    for (AnalyticEventObserver observer : manager.observers) {
                        // Each observer is called inside its own try, so an exception from one is
                        // logged and the rest still receive the error.
                        try {
                            observer.onTrackingError(error);
                        } catch (Exception e) {
                            YoLog.logException(Constant.getLogTag(), "Exception caught from analytic observer", e);
                        }
                    }
                }
                return;
            }
            case 1: {
                SessionDVRLive live = (SessionDVRLive) target;
                EventListener listener = (EventListener) extra;
                HttpResponse response = (HttpResponse) event.payload;
                int status = response.statusCode;
                if (response.isSuccessful()) {
                    // A JSON content type goes to parseUrlResponse and skips manifest handling and
                    // poller setup entirely.
                    if (response.getContentType().toLowerCase(Locale.ROOT).contains("application/json")) {
                        live.parseUrlResponse(response);
                    } else {
                        String manifest = new String(response.getBody());
                        PlaylistPayload payload;
                        // Anything not recognised as HLS is parsed as DASH.
                        if (HlsManifestParser.isHlsManifest(manifest)) {
                            Constant.getLogTag();
                            YoLog.logChunked(64, "Processing HLS master manifest: " + url);
                            payload = HlsManifestParser.parse(manifest);
                        } else {
                            Constant.getLogTag();
                            YoLog.logChunked(64, "Processing DASH manifest: " + url);
                            payload = DashManifestParser.parse(manifest.getBytes());
                        }
                        // resolvedUrl starts as the requested URL and is replaced by the
                        // manifest's location only when processManifest returns false.
                        live.resolvedUrl = url;
                        if (!live.processManifest(payload, url)) {
                            String pauseUrl = payload.pauseUrl;
                            live.resolvedUrl = payload.location;
                            // Without a usable pause URL, whether empty or unparseable, the
                            // session moves to NO_ANALYTICS with code -11.
                            if (TextUtils.isEmpty(pauseUrl)) {
                                YoLog.errorChunked(Constant.getLogTag(), "Pause URL not found in manifest payload");
                                live.setState(Session.SessionState.NO_ANALYTICS, -11);
                            } else if (HttpConnection.parseUrl(pauseUrl) == null) {
                                YoLog.errorChunked(Constant.getLogTag(), "Malformed pause URL in manifest payload");
                                live.setState(Session.SessionState.NO_ANALYTICS, -11);
                            } else {
                                // The session identifier, analytic URL and pause URL are kept on
                                // the session before it becomes INITIALISED, since the poller
                                // setup below reads them.
                                live.eventLabel = payload.sessionIdentifier;
                                live.pendingKey = payload.analyticUrl;
                                live.pendingUrl = pauseUrl;
                                live.setState(Session.SessionState.INITIALISED, 0);
                                Constant.getLogTag();
                                YoLog.logChunked(2, "Successful, url: " + live.resolvedUrl);
                            }
                        }
                        // Reached after either manifest route, so pollers are built whenever the
                        // session ended INITIALISED with both URLs set.
                        if (live.state == Session.SessionState.INITIALISED) {
                            Session.SessionProperties properties = live.properties;
                            String analyticUrl = live.pendingKey;
                            if (analyticUrl != null && live.pendingUrl != null && live.state == Session.SessionState.INITIALISED) {
                                // Kind 0 makes the consumer take the DVR path, while the pause
                                // poller gets a consumer that ignores every response; both pollers
                                // use the session's timeout.
                                AnalyticPollConsumer consumer = new AnalyticPollConsumer(live, 0);
                                live.analyticsPoller = new UrlPoller(analyticUrl, consumer, properties.timeout, UrlPoller.PollerType.ANALYTIC_POLLER);
                                live.playlistPoller = new UrlPoller(live.pendingUrl, (code, body, tolerance) -> {
                                }, properties.timeout, UrlPoller.PollerType.PAUSE_POLLER);
                            }
                        }
                    }
                } else {
                    YoLog.errorChunked(Constant.getLogTag(),
                            "Primary Url request failed: " + url + ", status: " + status + ", error: " + response.errorCode);
                    // Same priority as kind 0: a non-zero client error code wins, otherwise the
                    // HTTP status becomes the FAILED code.
                    int value = response.errorCode.getValue();
                    live.setState(Session.SessionState.FAILED, value != 0 ? value : status);
                }
                // Called on every outcome, including FAILED, so the caller learns the session
                // state.
                listener.onEvent(new Event<>(live));
                return;
            }
            default: {
                SessionVOD vod = (SessionVOD) target;
                EventListener listener = (EventListener) extra;
                HttpResponse response = (HttpResponse) event.payload;
                int status = response.statusCode;
                // The labelled block lets a successful VMAP parse jump past the failure logging
                // and NO_ANALYTICS handling with break processing.
                processing:
                {
                    if (response.isSuccessful()) {
                        if (response.getContentType().toLowerCase(Locale.ROOT).contains("application/json")) {
                            vod.parseUrlResponse(response);
                        } else {
                            byte[] body = response.getBody();
                            vod.parsingErrors.errors.clear();
                            AnalyticPayload payload = AnalyticParser.parse(body, true, vod);
                            if (payload != null) {
                                List linearAdBreaks = payload.linearAdBreaks;
                                String hostSuffix = payload.hostSuffix;
                                String hostNode = payload.host;
                                // All three must hold: a positive stream duration plus a non-empty
                                // host and host suffix. Otherwise control falls through to the
                                // failure message.
                                if (payload.streamDuration > 0 && !hostNode.isEmpty() && !hostSuffix.isEmpty()) {
                                    Matcher matcher = SessionVOD.schemePattern.matcher(vod.resolvedUrl);
                                    String scheme;
                                    if (matcher.find()) {
                                        scheme = matcher.group(1);
                                    } else {
                                        YoLog.warnChunked(Constant.getLogTag(),
                                                "Unable to match scheme in primary Url, assuming: http://");
                                        scheme = "http://";
                                    }
                                    vod.resolvedUrl = scheme + hostNode + hostSuffix;
                                    vod.eventLabel = payload.streamHost;
                                    vod.linearAdBreaks.addAll(linearAdBreaks);
                                    vod.nonLinearAdBreaks.addAll(payload.nonLinearAdBreaks);
                                    vod.displayAdBreaks.addAll(payload.displayAdBreaks);
                                    Constant.getLogTag();
                                    YoLog.logChunked(64, payload.summary(true));
                                    // A linear break carrying an error initialises the session with a warning code
                                    for (Object adBreak : linearAdBreaks) {
                                        if (((AdBreak) adBreak).error != null) {
                                            vod.setState(Session.SessionState.INITIALISED, -22);
                                            vod.hasAdBreakErrors = true;
                                            break processing;
                                        }
                                    }
                                    vod.setState(Session.SessionState.INITIALISED, 0);
                                    break processing;
                                }
                            }
                            String message = String.format("Unable to parse VMAP data:%n - Stream duration:%s%n - Host node:%s%nHost suffix:%s",
                                    payload != null ? Integer.valueOf(payload.streamDuration) : "null",
                                    payload != null ? payload.host : "null", payload != null ? payload.hostSuffix : "null");
                            Constant.getLogTag();
                            YoLog.logChunked(2, message);
                            // A null payload gives code -20, while a payload that parsed but
                            // lacked duration, host or suffix gives 0; both end in NO_ANALYTICS.
                            if (payload == null) {
                                vod.setState(Session.SessionState.NO_ANALYTICS, -20);
                            } else {
                                vod.setState(Session.SessionState.NO_ANALYTICS, 0);
                            }
                        }
                    } else {
                        YoLog.errorChunked(Constant.getLogTag(),
                                "VMAP request failed, url: " + url + ", status: " + status + ", error: " + response.errorCode);
                        Session.SessionState state = Session.SessionState.FAILED;
                        int value = response.errorCode.getValue();
                        vod.setState(state, value != 0 ? value : status);
                    }
                }
                // As in kind 1, the listener is notified on every outcome.
                listener.onEvent(new Event<>(vod));
                return;
            }
        }
    }
}
