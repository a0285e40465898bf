/*
 * Handles each analytic poll response for a live session in one of two ways, chosen by kind: kind
 * 0 treats the session as a SessionDVRLive, and any other kind treats it as a SessionLive. Both
 * paths shut the session down on HTTP 400. Otherwise they record the break tolerance and, for a
 * non-empty body, parse it into an AnalyticPayload while holding the session's monitor. A payload
 * equal to the one the session last stored is logged and dropped. A new payload adds its ad breaks
 * to the session lists and, when something reportable changed, tells the session's ReportsManager
 * so observers receive an analytics update.
 */
package com.velnodex.admanagement;

import com.velnodex.admanagement.internal.AnalyticPayload;
import com.velnodex.admanagement.internal.PayloadConsumer;
import com.velnodex.admanagement.util.YoLog;

import java.util.Collections;
import java.util.List;

public final class AnalyticPollConsumer implements PayloadConsumer, ReportsManager.TrackingFailCallback {

    /**
     * Selects the path in onPayload: 0 for the DVR live path, every other value for the plain live
     * path. The session passed in must be of the matching class, or the cast in onPayload throws
     * ClassCastException.
     */
    public final int kind;
    public final Session session;

    public AnalyticPollConsumer(Session session, int i) {
        this.kind = i;
        this.session = session;
    }

    /**
     * Receives the HTTP status, the raw body and the break tolerance from the poller, and returns
     * once the selected path finishes.
     */
    @Override
    public void onPayload(int responseCode, byte[] content, int breakTolerance) {
        switch (this.kind) {
            case 0:
                SessionDVRLive sessionLive = (SessionDVRLive) session;
                // Process the response
                if (responseCode == 400) {
                    // Status 400 is taken as an expired session: the state is set to SHUTDOWN
                    // before observers hear of the TIMEOUT error, and the body is not parsed.
                    YoLog.errorChunked(Constant.getLogTag(), "Velnodex Session has expired");

                    sessionLive.state = Session.SessionState.SHUTDOWN;
                    sessionLive.reportsManager.notifySessionError(AnalyticEventObserver.SessionError.TIMEOUT, sessionLive);
                } else {
                    sessionLive.breakTolerance = breakTolerance;    // Assign the breakTolerance
                    // An empty body changes nothing on the session except the break tolerance just
                    // stored.
                    if (content.length > 0) {
                        // Locking on the session makes the error list, the parse and the timing
                        // and break list updates one step for any other code that synchronises on
                        // the same session.
                        synchronized (sessionLive) {
                            // Errors are cleared first so the isEmpty check below reflects only
                            // this parse; a PARSING_ERROR is reported even when the parse still
                            // returns a payload.
                            sessionLive.parsingErrors.errors.clear();
                            AnalyticPayload payload = AnalyticParser.parse(content, true, sessionLive);
                            boolean didPdtRangeChange = false;

                            if (!sessionLive.parsingErrors.errors.isEmpty()) {
                                sessionLive.reportsManager.notifySessionError(AnalyticEventObserver.SessionError.PARSING_ERROR, sessionLive);
                            }

                            if (payload == null) {
                                Constant.getLogTag();
                                YoLog.logChunked(4, "Analytic Poll complete, no data");
                            } else {
                                Constant.getLogTag();
                                YoLog.logChunked(4, "Analytic Poll complete, data received");

                                // Equality with the last stored payload suppresses a repeat
                                // update. This path stores the payload only when it notifies, so a
                                // payload that caused no notification is not what the next poll is
                                // compared against.
                                if (payload.equals(sessionLive.analyticPayload)) {
                                    Constant.getLogTag();
                                    YoLog.logChunked(64, "Content unchanged, analytic update not delivered");
                                } else {
                                    // The base time is fixed once, from the first payload that
                                    // carries an initial program date time; -1 means it is not yet
                                    // known, and later payloads never move it.
                                    if (sessionLive.pdtBaseTime == -1 && payload.pdtInitial != null) {
                                        sessionLive.pdtBaseTime = payload.pdtInitial.getTime();
                                    }

                                    // Truncate any ad breaks if required
                                    sessionLive.truncateBreakAt(payload.earlyReturnMillis);

                                    // updateTiming reports whether the program date time window
                                    // moved, which, together with the base time, decides below
                                    // whether observers are told.
                                    didPdtRangeChange = sessionLive.updateTiming(payload);

                                    // Get the ad break collections
                                    List<AdBreak> linears = payload.linearAdBreaks;
                                    List<AdBreak> nonlinears = payload.nonLinearAdBreaks;
                                    List<AdBreak> displays = payload.displayAdBreaks;
                                    // Counts are taken from this payload's own lists, so the log
                                    // lines and the sdk line describe only this poll, e.g. 2
                                    // linear, 0 nonlinear, 1 display.
                                    int numLinear = linears.size();
                                    int numNonlinear = nonlinears.size();
                                    int numDisplay = displays.size();

                                    // Store the analytic payload's list of linear, non-linear and display ad breaks
                                    sessionLive.linearAdBreaks.addAll(linears);
                                    sessionLive.nonLinearAdBreaks.addAll(nonlinears);
                                    sessionLive.displayAdBreaks.addAll(displays);

                                    Constant.getLogTag();
                                    YoLog.logChunked(64, payload.summary(true));
                                    // Window offsets are logged only once a base time exists.
                                    if (sessionLive.pdtBaseTime == -1) {
                                        Constant.getLogTag();
                                        YoLog.logChunked(64, "Received: " + numLinear + " linear, " + numNonlinear + " nonlinear, " + numDisplay + " display ad breaks");
                                    } else {
                                        Constant.getLogTag();
                                        YoLog.logChunked(64,
                                                         "Received: " + numLinear + " linear, " + numNonlinear + " nonlinear, " + numDisplay + " display ad breaks, " +
                                                                 "new window start:" + sessionLive.pdtStartOffset + ", end:" + sessionLive.pdtEndOffset + " (total:" + sessionLive.pdtDuration +
                                                                 ")");
                                    }

                                    // Remove expired ad breaks
                                    sessionLive.removeExpiredAdBreaks();

                                    // Ad breaks or early return information received
                                    boolean hasEarlybreakInfo = !payload.linearAdBreaks.isEmpty() || !payload.nonLinearAdBreaks.isEmpty() || !payload.displayAdBreaks.isEmpty() || payload.earlyReturnMillis > 0;

                                    // Observers are notified when the window moved with a known
                                    // base time, or when the payload carried any break or a
                                    // positive early return. A payload with neither is not stored
                                    // or announced.
                                    if ((sessionLive.pdtBaseTime != -1 && didPdtRangeChange) || hasEarlybreakInfo) {
                                        // The last field is the window end offset truncated to an
                                        // int.
                                        YoLog.logSdk("sdk analytics " + numLinear + " " + numNonlinear + " " + numDisplay + " " + (int) sessionLive.pdtEndOffset);

                                        // Store the most recent analytic payload
                                        sessionLive.analyticPayload = payload;

                                        sessionLive.reportsManager.notifyAnalyticsUpdated(sessionLive);
                                    }
                                }
                            }
                        }
                    }
                }
                return;
            default:
                // Every kind other than 0 lands here, so the session must be a SessionLive.
                SessionLive sessionLive2 = (SessionLive) session;

                // Process the response
                if (responseCode == 400) {
                    // Same expiry handling as the DVR path: SHUTDOWN, then a TIMEOUT error, with
                    // no parsing.
                    YoLog.errorChunked(Constant.getLogTag(), "Velnodex Session has expired");

                    sessionLive2.state = Session.SessionState.SHUTDOWN;
                    sessionLive2.reportsManager.notifySessionError(AnalyticEventObserver.SessionError.TIMEOUT, sessionLive2);
                } else {
                    sessionLive2.breakTolerance = breakTolerance;    // Assign the breakTolerance
                    if (content.length > 0) {
                        synchronized (sessionLive2) {
                            sessionLive2.parsingErrors.errors.clear();
                            AnalyticPayload payload2 = AnalyticParser.parse(content, true, sessionLive2);

                            if (!sessionLive2.parsingErrors.errors.isEmpty()) {
                                sessionLive2.reportsManager.notifySessionError(AnalyticEventObserver.SessionError.PARSING_ERROR, sessionLive2);
                            }

                            if (payload2 == null) {
                                Constant.getLogTag();
                                YoLog.logChunked(4, "Analytic Poll complete, no data");
                            } else {
                                Constant.getLogTag();
                                YoLog.logChunked(4, "Analytic Poll complete, data received");

                                Constant.getLogTag();
                                // Unlike the DVR path, the summary is logged before the duplicate
                                // check, so repeated payloads are still summarised.
                                YoLog.logChunked(64, payload2.summary(false));

                                // Here a differing payload is stored at once, before any break
                                // handling, so the next poll is compared against it even if it
                                // delivered nothing.
                                if (payload2.equals(sessionLive2.analyticPayload)) {
                                    Constant.getLogTag();
                                    YoLog.logChunked(64, "Content unchanged, analytic update not delivered");
                                } else {
                                    // Store the most recent analytic payload
                                    sessionLive2.analyticPayload = payload2;

                                    // Truncate any ad breaks if required
                                    sessionLive2.truncateBreakAt(payload2.earlyReturnMillis);

                                    boolean hasNoAdBreaks = payload2.linearAdBreaks.isEmpty() && payload2.nonLinearAdBreaks.isEmpty() && payload2.displayAdBreaks.isEmpty();
                                    // With no breaks the payload is discarded, but an update with
                                    // sdk counts of zero still goes out while playback is not
                                    // running.
                                    if (hasNoAdBreaks) {
                                        Constant.getLogTag();
                                        YoLog.logChunked(64, "No ad breaks in payload, discarding");

                                        if (!sessionLive2.playing) {
                                            YoLog.logSdk("sdk analytics 0 0 0");
                                            sessionLive2.reportsManager.notifyAnalyticsUpdated(sessionLive2);
                                        }
                                    } else {
                                        YoLog.logSdk("sdk analytics " + payload2.linearAdBreaks.size() + " " + payload2.nonLinearAdBreaks.size() + " " + payload2.displayAdBreaks.size());

                                        // Store the new ad breaks
                                        boolean linearBreakAdded = false;
                                        // A linear break with no adverts is never stored; its
                                        // breakStart and breakEnd reports are published straight
                                        // away against the current playhead. For example, two
                                        // linear breaks with one empty leave one break added and
                                        // linearBreakAdded true.
                                        for (AdBreak adBreak2 : (List<AdBreak>) payload2.linearAdBreaks) {
                                            if (Collections.unmodifiableList(adBreak2.adverts).isEmpty()) {
                                                // A break without adverts is reported at once
                                                ReportsManager.ReportingParams reportingParams2 = new ReportsManager.ReportingParams(sessionLive2.playhead);
                                                sessionLive2.reportsManager.publish(adBreak2.takeTrackingReport("breakStart"), reportingParams2);
                                                sessionLive2.reportsManager.publish(adBreak2.takeTrackingReport("breakEnd"), reportingParams2);
                                                continue;
                                            }
                                            sessionLive2.linearAdBreaks.add(adBreak2);
                                            linearBreakAdded = true;
                                        }
                                        boolean nonlinearBreakAdded = false;
                                        // Non-linear and display breaks are stored without checks,
                                        // so any entry sets its flag.
                                        for (AdBreak adBreak3 : (List<AdBreak>) payload2.nonLinearAdBreaks) {
                                            sessionLive2.nonLinearAdBreaks.add(adBreak3);
                                            nonlinearBreakAdded = true;
                                        }
                                        boolean displayBreakAdded = false;
                                        for (AdBreak adBreak4 : (List<AdBreak>) payload2.displayAdBreaks) {
                                            sessionLive2.displayAdBreaks.add(adBreak4);
                                            displayBreakAdded = true;
                                        }

                                        // Report the change unless metadata is pending
                                        if ((linearBreakAdded || nonlinearBreakAdded || displayBreakAdded) && sessionLive2.pendingMetadata == null) {
                                            sessionLive2.reportsManager.notifyAnalyticsUpdated(sessionLive2);
                                        }

                                        // Process any pending metadata
                                        if (sessionLive2.pendingMetadata != null) {

                                            Constant.getLogTag();
                                            YoLog.logChunked(16, "Process pending metadata: " + sessionLive2.pendingMetadata);

                                            // The field is cleared before onTimedMetadata runs, so
                                            // the session no longer holds it as pending while that
                                            // metadata is handed back in.
                                            TimedMetadata pendingData = sessionLive2.pendingMetadata;

                                            // Clear the value
                                            sessionLive2.pendingMetadata = null;

                                            // Reprocess
                                            sessionLive2.onTimedMetadata(pendingData);
                                        }
                                        // Runs after every payload that had at least one break,
                                        // even when every linear break was empty and nothing was
                                        // added or notified.
                                        sessionLive2.fireHistoricalBeacons();
                                    }
                                }
                            }
                        }
                    }
                }
                return;
        }
    }
}
