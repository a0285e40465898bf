/*
 * A single Runnable that, chosen by action, either creates a session and sends its first request
 * or fires a tracking report. Actions 0, 1 and 2 build VOD, DVR-live and live sessions from
 * SessionProperties. Each adds the Sdk-Version header and sends the session URL, with a listener
 * that later calls the supplied EventListener. Any other action treats the three Object fields as
 * a ReportsManager, TrackingReport and ReportingParams. The fields are untyped, so what each holds
 * depends entirely on action, and a mismatched pairing fails with ClassCastException in run.
 */
package com.velnodex.admanagement;

import com.velnodex.admanagement.net.HttpConnection;
import com.velnodex.admanagement.net.HttpRequest;
import com.velnodex.admanagement.util.YoLog;

import java.util.TreeMap;

public final class SessionStartTask implements Runnable {
    /**
     * context, url and payload are cast to different types in each case of run.
     */
    public final Object context;
    public final Object url;
    public final Object payload;
    public final int action;

    public SessionStartTask(int action, Object context, Object url, Object payload) {
        this.action = action;
        this.context = context;
        this.url = url;
        this.payload = payload;

    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                Session.SessionProperties properties = (Session.SessionProperties) this.context;
                String url = (String)this.url;
                EventListener callback = (EventListener)this.payload;
                SessionVOD sessionVOD = new SessionVOD(properties);
                // The VOD session starts with startPending false and the default policy handler,
                // and its resolvedUrl is set to the request URL before the request goes out.
                sessionVOD.startPending = false;
                sessionVOD.setPolicyHandler(new DefaultPlaybackPolicyHandler());
                YoLog.logSdk("sdk init");
                sessionVOD.resolvedUrl = url;
                Session.SessionProperties sessionProperties = sessionVOD.properties;
                // customHeaders is a raw TreeMap belonging to the session's properties, so the
                // header is added in place.
                TreeMap headers = sessionProperties.customHeaders;
                headers.put("Sdk-Version", "3.8.1");
                HttpRequest vodRequest = new HttpRequest(url, headers, sessionProperties.userAgent, sessionProperties.timeout);
                // The first argument selects the response-handling mode: 2 for VOD here, and 1 for
                // DVR-live below.
                SessionResponseListener vodResponseHandler = new SessionResponseListener(2, sessionVOD, callback, url);
                HttpConnection.send(vodRequest, vodResponseHandler);
                return;
            case 1:
                properties = (Session.SessionProperties) this.context;
                url = (String)this.url;
                callback = (EventListener)this.payload;
                SessionDVRLive dvrSession = new SessionDVRLive(properties);
                // All four pdt values start at -1 before any response has been processed.
                dvrSession.pdtBaseTime = -1L;
                dvrSession.pdtStartOffset = -1L;
                dvrSession.pdtEndOffset = -1L;
                dvrSession.pdtDuration = -1L;
                dvrSession.setPolicyHandler(new DefaultPlaybackPolicyHandler());
                YoLog.logSdk("sdk init");
                Session.SessionProperties dvrProperties = dvrSession.properties;
                TreeMap dvrHeaders = dvrProperties.customHeaders;
                dvrHeaders.put("Sdk-Version", "3.8.1");
                HttpRequest dvrRequest = new HttpRequest(url, dvrHeaders, dvrProperties.userAgent, dvrProperties.timeout);
                SessionResponseListener dvrResponseHandler = new SessionResponseListener(1, dvrSession, callback, url);
                HttpConnection.send(dvrRequest, dvrResponseHandler);
                return;
            case 2:
                properties = (Session.SessionProperties) this.context;
                url = (String)this.url;
                callback = (EventListener)this.payload;
                SessionLive liveSession = new SessionLive(properties);
                YoLog.logSdk("sdk init");
                Session.SessionProperties liveProperties = liveSession.properties;
                TreeMap liveHeaders = liveProperties.customHeaders;
                liveHeaders.put("Sdk-Version", "3.8.1");
                HttpRequest liveRequest = new HttpRequest(url, liveHeaders, liveProperties.userAgent, liveProperties.timeout);

                // The live session is passed both as the target and as the event source, so the
                // callback's Event carries that same session.
                PrimaryUrlResponseListener playlistPayload = new PrimaryUrlResponseListener(liveSession, url, callback, liveSession);
                HttpConnection.send(liveRequest, playlistPayload);
                return;
            default:
                ReportsManager reportsManager = (ReportsManager) this.context;
                TrackingReport trackingReport = (TrackingReport)this.url;
                ReportsManager.ReportingParams reportingParams = (ReportsManager.ReportingParams)this.payload;

                // A failure in fireReport is logged and then rethrown, so it leaves run and
                // reaches whatever executes this task.
                try {
                    reportsManager.fireReport(trackingReport, reportingParams);
                } catch (Exception e) {
                    String logTag = Constant.getLogTag();
                    YoLog.errorChunked(logTag, "Unable to fire tracking Urls for report:" + e.getMessage());
                    throw e;
                }

        }
    }

}
