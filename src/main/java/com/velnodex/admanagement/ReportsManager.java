package com.velnodex.admanagement;

import com.velnodex.admanagement.net.HttpConnection;
import com.velnodex.admanagement.net.HttpRequest;
import com.velnodex.admanagement.util.ConversionUtils;
import com.velnodex.admanagement.util.YoLog;

import java.util.Collections;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

/**
 * Sends a session's tracking beacons, one at a time on its own executor, and tells the session's
 * observers of its events and errors. A beacon's VAST macros are filled in before it is sent:
 * [CONTENTPLAYHEAD], [ADPLAYHEAD], [CACHEBUSTING] and one [KEY] for each advert attribute.
 */
public final class ReportsManager {
    public final CopyOnWriteArraySet<AnalyticEventObserver> observers = new CopyOnWriteArraySet<>();
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Session.SessionProperties properties;
    private final Random random = new Random();

    public ReportsManager(Session.SessionProperties properties) {
        this.properties = properties;
    }

    /** A report's playhead, the offset of its advert, its creative and the advert's attributes. */
    public static final class ReportingParams {
        public final long playhead;
        public final long adOffset;
        public final String creativeId;
        public final Map<String, String> attributes;

        public ReportingParams(long playhead) {
            this(playhead, -1, null, null);
        }

        /** adOffset -1: no advert, so [ADPLAYHEAD] is left as it is. */
        public ReportingParams(long playhead, long adOffset, String creativeId, Map<String, String> attributes) {
            this.playhead = playhead;
            this.adOffset = adOffset;
            this.creativeId = creativeId;
            this.attributes = attributes != null ? attributes : Collections.emptyMap();
        }
    }

    /** Implemented by what is told of beacons that failed. */
    public interface TrackingFailCallback {
    }

    /** Sends the report's URLs from the executor, in the order that reports are published. */
    public void publish(TrackingReport report, ReportingParams params) {
        if (report == null || report.urls.isEmpty() || executor.isShutdown()) {
            return;
        }
        executor.execute(new SessionStartTask(3, this, report, params));
    }

    /** Sends each URL of the report now; a failed beacon is told to the observers. */
    public void fireReport(TrackingReport report, ReportingParams params) {
        for (String url : report.urls) {
            String expanded = expandMacros(url, params);
            HttpConnection.send(new HttpRequest(expanded, properties.customHeaders, properties.userAgent, properties.resourceTimeout),
                    new SessionResponseListener(0, this, report, expanded));
        }
    }

    /** The URL with the macros that the params give replaced. */
    public String expandMacros(String url, ReportingParams params) {
        String result = url.replace("[CONTENTPLAYHEAD]", ConversionUtils.formatMillis(params.playhead))
                .replace("[CACHEBUSTING]", String.format(java.util.Locale.ROOT, "%08d", random.nextInt(100_000_000)));
        if (params.adOffset >= 0) {
            result = result.replace("[ADPLAYHEAD]", ConversionUtils.formatMillis(Math.max(0, params.playhead - params.adOffset)));
        }
        for (Map.Entry<String, String> attribute : params.attributes.entrySet()) {
            if (attribute.getValue() != null) {
                result = result.replace("[" + attribute.getKey() + "]", attribute.getValue());
            }
        }
        return result;
    }

    public void notifyEvent(String eventName, Session session) {
        tellObservers(observer -> observer.onTrackingEvent(eventName, session));
    }

    public void notifySessionError(AnalyticEventObserver.SessionError error, Session session) {
        tellObservers(observer -> observer.onSessionError(error, session));
    }

    /** "start" with the break, "end" with null. */
    public void notifyBreak(String phase, AdBreak adBreak, Session session) {
        tellObservers(observer -> observer.onAdBreak(adBreak, session));
    }

    /** "start" with the advert, "end" with null. */
    public void notifyAdvert(String phase, Advert advert, Session session) {
        tellObservers(observer -> observer.onAdvert(advert, session));
    }

    public void notifyAnalyticsUpdated(Session session) {
        tellObservers(observer -> observer.onAnalyticsUpdated(session));
    }

    /** An observer that throws is logged and the others are still told. */
    private void tellObservers(Consumer<AnalyticEventObserver> call) {
        for (AnalyticEventObserver observer : observers) {
            try {
                call.accept(observer);
            } catch (Exception e) {
                YoLog.logException(Constant.getLogTag(), "Exception caught from analytic observer", e);
            }
        }
    }
}
