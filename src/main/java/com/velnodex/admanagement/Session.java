/*
 * Abstract base for an ad-tracking playback session: it holds the playing and buffering flags, the
 * playhead, the linear, non-linear and display ad-break lists and the current break and advert,
 * and it turns player events into beacons published through a ReportsManager and into observer
 * notifications. Player events come in through onPlayerEvent, which dispatches to handlers that
 * flip the flags; reportAction, reportTimeline, reportImpression and sendReport build
 * ReportingParams from the current advert and publish. processManifest and parseUrlResponse choose
 * the resolved URL and SessionState. The constructor registers the session with SessionFactory,
 * and shutdown stops playback, shuts down the reporting executor and releases the session by its
 * token.
 */
package com.velnodex.admanagement;

import android.text.TextUtils;

import com.velnodex.admanagement.internal.AnalyticPayload;
import com.velnodex.admanagement.internal.PlaylistPayload;
import com.velnodex.admanagement.net.HttpConnection;
import com.velnodex.admanagement.net.HttpResponse;
import com.velnodex.admanagement.util.YoLog;

import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class Session implements PlaybackEventHandler, PlaybackPolicy, AnalyticBroker
{
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    // States the Session can be in.
    public enum SessionState {
        NONE,
        INITIALISED,
        /**
         * Set by parseUrlResponse when the response body yields no parsable JSON "url".
         */
        FAILED,
        /**
         * Set by processManifest and by a successful parseUrlResponse; in both cases resolvedUrl
         * holds the URL to play.
         */
        NO_ANALYTICS,
        SHUTDOWN,                               // Session is shutdown
    }

    // Types of playback the SDK supports.
    public enum PlaybackMode {
        NONE,
        LIVE,
        DVRLIVE,
        VOD
    }

    // Options used to construct a Session.
    public static class SessionProperties
    {
        public int timeout = 5_000;
        public int resourceTimeout = 5_000;
        public String userAgent = "";
        public String proxyUserAgent = "";
        public boolean fireHistoricalBeacons = true;
        /**
         * Random for each new properties object, but the copy constructor carries it over, so the
         * session's private copy keeps the token that shutdown later passes to
         * SessionFactory.release.
         */
        public UUID token = UUID.randomUUID();
        /**
         * Keys compare case-insensitively, so "Accept" and "accept" are one entry. The field is
         * final, so the copy constructor fills it with putAll instead of reassigning it.
         */
        public final TreeMap<String, String> customHeaders = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

        public SessionProperties() {
            // Empty
        }

        /**
         * A null argument leaves every default in place, including a fresh random token. The
         * headers are copied into this object's own map.
         */
        public SessionProperties(SessionProperties sessionProperties) {
            if (sessionProperties != null) {
                timeout = sessionProperties.timeout;
                resourceTimeout = sessionProperties.resourceTimeout;
                userAgent = sessionProperties.userAgent;
                proxyUserAgent = sessionProperties.proxyUserAgent;
                fireHistoricalBeacons = sessionProperties.fireHistoricalBeacons;
                token = sessionProperties.token;
                customHeaders.putAll(sessionProperties.customHeaders);
            }
        }

        /**
         * Several lines print fixed literals (false or 0) rather than any field of this class.
         */
        @Override
        public final String toString() {
            return "\n--------------- SessionProperties ---------------" +
                    "\n timeout: " + timeout +
                    "\n resourceTimeout: " + resourceTimeout +
                    "\n keepProxyAlive: " + false +
                    "\n userAgent: " + userAgent +
                    "\n proxyUserAgent: " + proxyUserAgent +
                    "\n prefetchResources: " + false +
                    "\n fireHistoricalBeacons: " + fireHistoricalBeacons +
                    "\n applyEncryptedTracking: " + false +
                    "\n excludeFromSuppression: " + 0 +
                    "\n consecutiveBreakTolerance: " + 0 +
                    "\n token: " + token +
                    "\n customHeaders: " + (customHeaders.isEmpty() ? "NONE" : customHeaders);
        }
    }

    public final SessionProperties properties;
    /**
     * Searched by findAdBreak and recordTime and pruned by truncateBreakAt; getBreaks exposes
     * read-only views of these three lists.
     */
    public final List<AdBreak> linearAdBreaks = Collections.synchronizedList(new ArrayList<>());
    public final List<AdBreak> nonLinearAdBreaks = Collections.synchronizedList(new ArrayList<>());
    public final List<AdBreak> displayAdBreaks = Collections.synchronizedList(new ArrayList<>());

    public String pendingKey;
    public boolean buffering = false;
    public boolean playing = false;
    public String eventLabel = "";
    public AnalyticPayload analyticPayload = null;

    /**
     * playhead is the latest position from onPlayhead or from a rewind, skip or seek event, and
     * previousPlayhead keeps the value it replaced.
     */
    public long playhead = 0;
    public long previousPlayhead = 0;
    /**
     * Used only to throttle playhead logging in onPlayhead; zero means nothing has been logged
     * yet.
     */
    public long lastReportedPlayhead = 0;

    public AdBreak currentAdBreak;
    public Advert currentAdvert;
    public final ReportsManager reportsManager;

    public SessionState state = SessionState.NONE;
    public int stateCode = 0;
    public String resolvedUrl;

    public PlaybackPolicyHandler policyHandler = null;
    public PlaybackPolicyHandler defaultPolicyHandler = null;

    /**
     * Window after a break's end inside which recordTime still snaps to that end; recordTime
     * treats negative values as zero.
     */
    public int breakTolerance = 11_000;
    public final ParsingErrors parsingErrors = new ParsingErrors();
    public final UnresolvedBreakErrors unresolvedBreakErrors = new UnresolvedBreakErrors();

    /**
     * The properties are copied, so later changes to the caller's object do not reach this
     * session. getPlaybackMode is called here, during base construction, so overrides must not
     * rely on subclass fields that are not yet set.
     */
    public Session(SessionProperties sessionProperties)
    {
        this.properties = new SessionProperties(sessionProperties);
        reportsManager = new ReportsManager(properties);
        SessionFactory.register(this);

        Constant.getLogTag();
        Objects.toString(getPlaybackMode());
        YoLog.logSdk("sdk android 3.8.1 " + getPlaybackMode());

        Constant.getLogTag();
        getInternalFlags();

        Constant.getLogTag();
        properties.toString();
    }

    /**
     * Buffering starts only while playing and not already buffering; a stall while paused also
     * takes the warning branch.
     */
    public synchronized void stall()
    {
        if (playing && !buffering) {
            buffering = true;
            YoLog.logSdk("playbackEvent stall");
        } else {
            Constant.getLogTag();
            YoLog.logChunked(1, "Reporting STALL when already buffering");
        }
    }

    public final synchronized void start()
    {
        if (!playing) {
            playing = true;
            YoLog.logSdk("playbackEvent start");
        } else {
            Constant.getLogTag();
            YoLog.logChunked(1, "Reporting START when already playing");
        }
    }

    /**
     * Does nothing unless playing. It clears both flags, and if an advert is current it sends that
     * linear creative's closeLinear beacon through sendReport.
     */
    public synchronized void stop()
    {
        if (playing) {
            playing = false;
            buffering = false;
            YoLog.logSdk("playbackEvent stop");
            if (null != currentAdvert) {
                TrackingReport report = currentAdvert.linear.getTrackingReport("closeLinear");
                if (null != report)
                    sendReport(report);
            }
        }
    }

    /**
     * A new observer is told about errors collected earlier. Parsing errors are never cleared
     * here, so every observer added later hears them; unresolved-break errors are cleared on
     * notification, so only the first observer added after they arise hears that error. A null
     * observer is logged and ignored.
     */
    public final void addObserver(AnalyticEventObserver observer)
    {
        if (observer != null) {
            reportsManager.observers.add(observer);
            if (!parsingErrors.errors.isEmpty()) {
                reportsManager.notifySessionError(AnalyticEventObserver.SessionError.PARSING_ERROR, this);
            }
            if (!unresolvedBreakErrors.errors.isEmpty()) {
                unresolvedBreakErrors.errors.clear(); // reset errors
                reportsManager.notifySessionError(AnalyticEventObserver.SessionError.UNRESOLVED_BREAK, this);
            }
        } else {
            YoLog.errorChunked(Constant.getLogTag(), "addAnalyticObserver: observer was null");
        }
    }

    public final void removeObserver(AnalyticEventObserver observer)
    {
        reportsManager.observers.remove(observer);
    }

    /**
     * Returns true when the session must fall back to the given url with NO_ANALYTICS, and false
     * when the payload passes every check, with state and resolvedUrl left untouched. Checks run
     * in order: null payload (-20), empty analytics URL (0), unparsable analytics URL (-3), empty
     * playback URL (0), unparsable playback URL (-3). For example, a valid analytics URL with an
     * empty location gives NO_ANALYTICS, code 0, true. A payload missing both URLs reports the
     * analytics case.
     */
    public final boolean processManifest(PlaylistPayload playlistPayload, String url)
    {
        if (null == playlistPayload) {
            resolvedUrl = url;
            YoLog.warnChunked(Constant.getLogTag(), "Manifest processing unsuccessful");
            setState(SessionState.NO_ANALYTICS, -20);
            return true;
        }

        final String playbackUrl = playlistPayload.location;
        final String analyticsUrl = playlistPayload.analyticUrl;
        if (TextUtils.isEmpty(analyticsUrl)) {
            resolvedUrl = url;
            YoLog.warnChunked(Constant.getLogTag(), "Analytics URL not found in manifest payload");
            setState(SessionState.NO_ANALYTICS, 0);
            return true;
        }

        if (null == HttpConnection.parseUrl(analyticsUrl)) {
            resolvedUrl = url;
            YoLog.warnChunked(Constant.getLogTag(), "Malformed analytics URL in manifest payload");
            setState(SessionState.NO_ANALYTICS, -3);
            return true;
        }

        if (TextUtils.isEmpty(playbackUrl)) {
            resolvedUrl = url;
            YoLog.warnChunked(Constant.getLogTag(), "Unable to build playback URL from manifest payload");
            setState(SessionState.NO_ANALYTICS, 0);
            return true;
        }

        if (null == HttpConnection.parseUrl(playbackUrl)) {
            resolvedUrl = url;
            YoLog.warnChunked(Constant.getLogTag(), "Malformed playback URL in manifest payload");
            setState(SessionState.NO_ANALYTICS, -3);
            return true;
        }
        return false;
    }

    /**
     * No transition is checked, so any state, SHUTDOWN included, can be overwritten; only
     * INITIALISED logs sessionStart.
     */
    public final void setState(SessionState sessionState, int code)
    {
        this.state = sessionState;
        this.stateCode = code;
        if (sessionState == SessionState.INITIALISED) {
            YoLog.logSdk("sessionStart");
        }
    }

    /**
     * Shut down this session. This stops playback, shuts down the reporting executor
     * and releases the session from the factory. This should be called when this Session will not be reused.
     */
    public synchronized void shutdown()
    {
        Constant.getLogTag();
        YoLog.logChunked(2, "Session shutdown");

        // Runs before the reporting executor is shut down, so a closeLinear beacon for a current
        // advert is published while reporting is still running.
        stop();

        if (null != reportsManager.executor) {
            reportsManager.executor.shutdown();
        }

        state = SessionState.SHUTDOWN;
        SessionFactory.release(properties.token);
        YoLog.logSdk("sessionEnd");

    }

    /**
     * Each break covers the half-open range start to start+duration, and the first match in list
     * order wins. With start 60000 and duration 30000, 60000 and 89999 match and 90000 does not.
     */
    public final synchronized AdBreak findAdBreak(long ssTime)
    {
        for (AdBreak adBreak : linearAdBreaks) {
            if (adBreak.startPosition <= ssTime && ssTime < (adBreak.startPosition + adBreak.duration))
                return adBreak;
        }
        return null;
    }

    public final synchronized AdBreak getCurrentAdBreak()
    {
        return currentAdBreak;
    }

    /**
     * Only clears playing; buffering stays as it was. The pause beacon goes out only if
     * reportAction finds an active, non-filler advert.
     */
    public synchronized void onPause()
    {
        if (playing) {
            playing = false;
            reportAction("pause");
        } else {
            Constant.getLogTag();
            YoLog.logChunked(1, "Reporting PAUSE when already paused");
        }
    }

    /**
     * Not synchronized. It only logs the ready event when playback has not started and the session
     * is INITIALISED.
     */
    public void onReady()
    {
        if (playing) {
            Constant.getLogTag();
            YoLog.logChunked(1, getPlaybackMode() + " reporting READY when start has already been reported");
            return;
        }

        if (state != SessionState.INITIALISED) {
            Constant.getLogTag();
            YoLog.logChunked(1, getPlaybackMode() + " reporting READY when session is not initialised");
            return;
        }

        YoLog.logSdk("playbackEvent ready");
    }

    public abstract void onStart(long assetTime);

    public synchronized void onResume()
    {
        if (!playing) {
            playing = true;
            reportAction("resume");
        } else {
            Constant.getLogTag();
            YoLog.logChunked(1, "Reporting RESUME when already playing");
        }
    }

    /**
     * Leaves buffering only if a stall set it; the playing flag is not touched.
     */
    public synchronized void onContinue()
    {
        if (buffering) {
            buffering = false;
            YoLog.logSdk("playbackEvent continue");
        } else {
            Constant.getLogTag();
            YoLog.logChunked(1, "Reporting CONTINUE when not buffering");
        }
    }

    /**
     * Used to report action events in the current advert, such as pause, resume, mute or skip
     * @param reportType the tracking event name
     */
    public final void reportAction(String reportType)
    {
        // Nothing is reported without an active, non-filler advert and a non-empty event name.
        if (null == currentAdvert) {
            return;
        }
        LinearCreative creative = currentAdvert.linear;
        if (!currentAdvert.active || currentAdvert.filler || TextUtils.isEmpty(reportType)) {
            return;
        }

        YoLog.logSdk("actionEvent " + reportType);

        ArrayList<TrackingReport> trackingReports = new ArrayList<>();
        final TrackingReport trackingReport = creative.getTrackingReport(reportType);

        if (null != trackingReport)
            trackingReports.add(trackingReport);

        for (final NonLinearCreative nonLinearCreative : currentAdvert.nonLinear.creatives) {
            // Non-linear creatives are not reported
        }

        List<TrackingReport> p_reportList = Collections.unmodifiableList(trackingReports);
        ReportsManager.ReportingParams params = new ReportsManager.ReportingParams(playhead, currentAdvert.offset, creative.creativeId, Collections.unmodifiableMap(currentAdvert.attributes));

        // The URLs of all collected reports go into one unnamed report, so a single beacon is
        // published.
        if (!p_reportList.isEmpty()) {
            // Merge the URLs of all reports into a single report
            ArrayList<String> urls = new ArrayList<>();
            for (TrackingReport report : p_reportList) {
                urls.addAll(Collections.unmodifiableList(report.urls));
            }
            reportsManager.publish(new TrackingReport("", urls), params);
        }
        // Observers are notified even when the creative has no tracking report for this name, e.g.
        // "mute" with no mute report sends no beacon but observers still get "mute".
        reportsManager.notifyEvent(reportType, this);
    }

    /**
     * Handle and process timeline progress events.
     *
     * @param playTime plugin stream time, in milliseconds
     */
    public final void reportTimeline(final long playTime)
    {

        if (null == currentAdvert) {
            return;
        }
        LinearCreative creative = currentAdvert.linear;

        if (!currentAdvert.active || currentAdvert.filler) {
            return;
        }

        // Params use the session playhead, not playTime.
        ReportsManager.ReportingParams params = new ReportsManager.ReportingParams(playhead, currentAdvert.offset, creative.creativeId, Collections.unmodifiableMap(currentAdvert.attributes));

        ArrayList<Integer> toRemove = new ArrayList<>();
        for (Map.Entry<Integer, String> entry : Collections.unmodifiableMap(currentAdvert.progressEvents).entrySet()) {
            // An event fires once playTime comes within 10 of its offset: at playTime 4992,
            // 4992+10=5002 ≥ 5000, so the event at 5000 fires.
            if ((playTime + 10L) >= entry.getKey()) { // offset within 10ms margin of poll time
                final String msgPlayhead = String.format(Locale.ROOT, "Tracking entry retrieved: %s at:%dms", entry.getValue(), playTime + 10L);
                Constant.getLogTag();
                YoLog.logChunked(8, msgPlayhead);

                toRemove.add(entry.getKey());
                TrackingReport trackingReport = creative.getTrackingReport(entry.getValue());

                if (null != trackingReport)
                    reportsManager.publish(trackingReport, params);

                // Names containing "progress" reach the log and observers as plain "progress",
                // while the beacon lookup above uses the full name.
                final String event = entry.getValue().contains("progress") ? "progress" : entry.getValue();
                YoLog.logSdk("timelineEvent " + event);
                reportsManager.notifyEvent(event, this);
            }
        }
        // Fired keys are removed after the loop, not inside it, so the map is not changed while it
        // is being iterated and each event fires only once.
        for (Integer key : toRemove) {
            currentAdvert.progressEvents.remove(key);
        }

    }

    /**
     * Send an arbitrary beacon.
     * @param report a {@link TrackingReport} object containing the beacon details
     */
    @Override
    public final void sendReport(TrackingReport report)
    {
        // Get offset from currently active advert if there is one
        long adOffset = 0;
        Map<String, String> e_attributes = null;
        String creativeId = null;

        // A beacon is still sent with no current advert: offset 0 and null creative id and
        // attributes. The advert's active flag is not checked here.
        Advert advert = getCurrentAdvert();
        if (null != advert) {
            adOffset = advert.offset;
            e_attributes = Collections.unmodifiableMap(advert.attributes);
            creativeId = advert.linear != null ? advert.linear.creativeId : null;
        }

        YoLog.logSdk("trackingEvent " + report.name);

        ReportsManager.ReportingParams params = new ReportsManager.ReportingParams(playhead, adOffset, creativeId, e_attributes);
        reportsManager.publish(report, params);
    }

    /**
     * Send an arbitrary beacon for the given creative.
     * @param report a {@link TrackingReport} object containing the beacon details
     * @param creative a {@link LinearCreative} that this tracking event refers to; the adOffset sent comes from the advert containing this creative
     */
    @Override
    public final void sendTracking(TrackingReport report, LinearCreative creative)
    {
        // Dropped silently unless the creative belongs to the current active advert.
        Advert advert = findAdvertFor(creative);
        if (null == advert)
            return;

        String creativeId = advert.linear != null ? advert.linear.creativeId : null;
        YoLog.logSdk("trackingEvent " + report.name);

        ReportsManager.ReportingParams params = new ReportsManager.ReportingParams(playhead, advert.offset, creativeId, Collections.unmodifiableMap(advert.attributes));
        reportsManager.publish(report, params);
    }

    /**
     * Notify observers of click tracking for the given creative.
     * @param creative a {@link LinearCreative} that this tracking event is associated with
     */
    @Override
    public final void trackLinear(LinearCreative creative)
    {
        // Only notifies observers; no beacon is published here.
        Advert advert = findAdvertFor(creative);
        if (null == advert)
            return;
        YoLog.logSdk("trackingEvent ClickTracking");
        reportsManager.notifyEvent("ClickTracking", this);
    }

    /**
     * Matches by reference, so only the exact creative object of the current active advert counts.
     */
    public final Advert findAdvertFor(LinearCreative creative)
    {
        Advert advert = currentAdvert;
        if (null == advert || !advert.active || advert.linear != creative)
            return null;
        return advert;
    }

    /** Retrieve the session properties used to create this Session */
    @Override
    public final SessionProperties getSessionProperties()
    {
        return properties;
    }

    /**
     * Returns a {@link List} of identified ad breaks
     *
     * @param type break type to retrieve
     * @return unmodifiable list of breaks of given type
     */
    public final List<AdBreak> getBreaks(AdBreak.BreakType type)
    {
        // The result is a read-only view over the live list, so later changes to the session's
        // breaks show through. A type outside the three cases gives an empty list, and a null type
        // throws when the switch runs.
        List<AdBreak> breaks;
        switch (type) {
            case LINEAR:      breaks = linearAdBreaks; break;
            case NONLINEAR:   breaks = nonLinearAdBreaks; break;
            case DISPLAY:     breaks = displayAdBreaks; break;
            default:          breaks = Collections.emptyList();
        }

        return Collections.unmodifiableList(breaks);
    }

    /**
     * Get the {@link PlaybackMode} for this session.
     */
    public abstract PlaybackMode getPlaybackMode();

    public final void reportImpression()
    {
        // Impressions go out at most once per advert: the field is nulled once copied. An inactive
        // advert keeps its impressions for a later call.
        if (null == currentAdvert)
            return;

        LinearCreative creative = currentAdvert.linear;
        if (!currentAdvert.active) {
            return;
        }
        TrackingReport trackingReport = null;
        if (null != currentAdvert.impressions) {
            trackingReport = new TrackingReport(currentAdvert.impressions);
            currentAdvert.impressions = null;
        }
        if (null != trackingReport) {
            ReportsManager.ReportingParams params = new ReportsManager.ReportingParams(playhead, currentAdvert.offset, creative.creativeId, Collections.unmodifiableMap(currentAdvert.attributes));
            reportsManager.publish(new TrackingReport(trackingReport), params);
            trackingReport.urls.clear();
            YoLog.logSdk("impression");
        }
    }

    public final synchronized void setCurrentAdBreak(AdBreak adBreak)
    {
        currentAdBreak = adBreak;
    }

    public final synchronized void setCurrentAdvert(Advert advert)
    {
        currentAdvert = advert;
    }

    public final synchronized Advert getCurrentAdvert()
    {
        return currentAdvert;
    }

    public final void setPolicyHandler(PlaybackPolicyHandler handler)
    {
        // A later handler that is not a DefaultPlaybackPolicyHandler replaces policyHandler but
        // leaves defaultPolicyHandler as it was.
        policyHandler = handler;
        try {
            getPlaybackMode();
        } catch (Exception e) {
            YoLog.logException(Constant.getLogTag(), "Exception caught from policy handler", e);
        }
        if (policyHandler instanceof DefaultPlaybackPolicyHandler) {
            defaultPolicyHandler = policyHandler;
        }
    }

    private String getInternalFlags()
    {
        // All bits set returns an empty string, as does zero. Otherwise the names of the set low
        // eight bits are joined with "|", e.g. 0x21 gives "DEBUG_PLAYBACK|DEBUG_HTTP_REQUESTS".
        if (YoLog.enabledLevels == Integer.MAX_VALUE) {
            return "";
        }
        List<String> flagNames = new ArrayList<>();

        if ((YoLog.enabledLevels & 1) > 0) {
            flagNames.add("DEBUG_PLAYBACK");
        }

        if ((YoLog.enabledLevels & 2) > 0) {
            flagNames.add("DEBUG_LIFECYCLE");
        }

        if ((YoLog.enabledLevels & 4) > 0) {
            flagNames.add("DEBUG_POLLING");
        }

        if ((YoLog.enabledLevels & 8) > 0) {
            flagNames.add("DEBUG_REPORTS");
        }

        if ((YoLog.enabledLevels & 0x10) > 0) {
            flagNames.add("DEBUG_STATE_MACHINE");
        }

        if ((YoLog.enabledLevels & 0x20) > 0) {
            flagNames.add("DEBUG_HTTP_REQUESTS");
        }

        if ((YoLog.enabledLevels & 0x40) > 0) {
            flagNames.add("DEBUG_PARSING");
        }

        if ((YoLog.enabledLevels & 0x80) > 0) {
            flagNames.add("DEBUG_VALIDATION");
        }

        StringBuilder bob = new StringBuilder();
        for (Iterator<String> iterator = flagNames.iterator(); iterator.hasNext();) {
            bob.append(iterator.next());
            if (iterator.hasNext()) {
                bob.append("|");
            }
        }

        return bob.toString();
    }

    /**
     * Expects a UTF-8 JSON body with a "url" field. On success resolvedUrl takes that URL with
     * NO_ANALYTICS, code -21. A JSON or URL parse failure leaves resolvedUrl unchanged and sets
     * FAILED, code -21.
     */
    public final void parseUrlResponse(HttpResponse httpResponse)
    {
        try {
            String content = new String(httpResponse.getBody(), StandardCharsets.UTF_8);
            JSONObject jsonObject = new JSONObject(content);
            URL pUrl = new URL(jsonObject.getString("url"));
            resolvedUrl = pUrl.toString();
            setState(SessionState.NO_ANALYTICS, -21);
        } catch (JSONException | MalformedURLException e) {
            YoLog.logException(Constant.getLogTag(), "Could not parse URL from JSON", e);

            setState(Session.SessionState.FAILED, -21);
        }
    }

    /**
     * Truncate the current break at the time {@code position}. The adverts following the advert
     * containing {@code position} are removed.
     *
     * The advert's playhead offset is then set to {@code position} - {@code Advert.offset} and
     * {@link AnalyticEventObserver#onEarlyReturn(Session)} is propagated to the observers.
     *
     * @param position the position in the stream, in milliseconds
     */
    public final void truncateBreakAt(long position)
    {
        long adPlayhead = position;

        // Position 0 is ignored, as are positions outside every linear break or without an advert
        // there.
        if (adPlayhead == 0) {
            return;
        }

        AdBreak adBreak = findAdBreak(adPlayhead);
        if (null == adBreak) {
            return;
        }

        Advert advert = adBreak.getAdvertAt(adPlayhead);
        if (null == advert) {
            return;
        }

        int advertIndex = adBreak.adverts.indexOf(advert);
        // remove following adverts
        List<Advert> advertList = adBreak.adverts;
        // Drops every advert after the one at the position. For example, a break at 10000 with
        // adverts at 10000 and 40000, truncated at 50000, keeps both; truncated at 25000, it keeps
        // only the first.
        advertList.subList(advertIndex + 1, advertList.size()).clear();

        // At 40000 exactly, the advert starting there is removed and the break's duration becomes
        // 40000-10000 = 30000. At 50000 its playheadOffset becomes 10000 and progress events after
        // 10000 are dropped.
        if (advert.offset == adPlayhead) { // No need to strip this advert since it's at the start so remove it
            adBreak.adverts.remove(advertIndex);
        } else {
            // adjust offset
            long newOffset = adPlayhead - advert.offset;
            advert.linear.playheadOffset = newOffset;
            Iterator<Map.Entry<Integer, String>> it = advert.progressEvents.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<Integer, String> entry = it.next();
                if (entry.getKey() > newOffset) {
                    it.remove();
                }
            }

            advert.viewableReported = true; // the advert has already been partially played, so treat it as if viewable has been sent
        }

        // adjust duration
        final long newDuration = adPlayhead - adBreak.startPosition;
        // The duration is narrowed to int.
        adBreak.duration = (int) newDuration;

        YoLog.logSdk("earlyreturn");
        for (AnalyticEventObserver observer : reportsManager.observers) {
            // Each observer is called in its own try, so one throwing observer does not keep the
            // rest from hearing the early return.
            try {
                observer.onEarlyReturn(this);
            } catch (Exception e) {
                YoLog.logException(Constant.getLogTag(), "Exception caught from analytic observer", e);
            }
        }

        // Emptied or shortened breaks leave the list when AdBreak.isValid rejects them.
        if (!adBreak.isValid()) {
            linearAdBreaks.remove(adBreak);
        }
    }

    /**
     * Notify the Session that a playhead event has occurred. Can be used to report playhead events
     * and handle seeking.
     * @param position the playhead position
     */
    @Override
    public void onPlayhead(long position)
    {
        // Only log if: playhead has moved back or is >= 5000ms since last report
        if (0 == lastReportedPlayhead || position < lastReportedPlayhead || position - lastReportedPlayhead >= 5_000)
        {
            YoLog.logSdk("sdk playhead " + position);
            lastReportedPlayhead = position;
        }

        previousPlayhead = playhead;
        playhead = position;
    }

    /**
     * Check the time provided against the latest linear break. If that break matches the position and
     * 'position' is before its end, the break end is returned instead.
     * @param position where to search, in milliseconds
     * @return either the break end of the latest matching break, otherwise 'position'
     */
    @Override
    public final long recordTime(long position, String label)
    {
        if (linearAdBreaks.isEmpty()) {
            return position;
        }

        // Only the last break in the list is tested, not the break containing the position.
        AdBreak latest = linearAdBreaks.get(linearAdBreaks.size() - 1);
        String adPoint = AdBreak.resolvePosition(label, position, AdBreak.BreakType.LINEAR);

        long breakEnd = latest.startPosition + (long) latest.duration;

        if (!latest.position.equalsIgnoreCase(adPoint)) {
            return position;
        }

        // If we're currently inside the break just return the breakEnd, otherwise check the breakEnd is within tolerance
        if (breakEnd > position || position - breakEnd < Math.max(0, breakTolerance)) {
            return breakEnd;
        }

        return position;
    }

    @Override
    public final ParsingErrors getParsingErrors()
    {
        return parsingErrors;
    }

    @Override
    public void onTimedMetadata(TimedMetadata metadata)
    {
        // Optionally implemented by subclasses
    }

    @Override
    public void onPlayerEvent(PlayerEvent event, long eventTime)
    {
        Constant.getLogTag();
        YoLog.logChunked(1, "New player event: " + event + " at:" + eventTime);
        switch (event) {
            case READY:
                onReady();
                break;
            case START:
                onStart(eventTime);
                break;
            case STOP:
                stop();
                break;
            case PAUSE:
                onPause();
                break;
            case RESUME:
                onResume();
                break;
            case STALL:
                stall();
                break;
            case CONTINUE:
                onContinue();
                break;
            case ADVERT_REWIND:
                // The action beacon is sent before playhead moves, so it carries the position from
                // before the jump; holding the lock keeps the two steps together.
                synchronized (this) {
                    reportAction("rewind");
                    playhead = eventTime;
                }
                break;
            case ADVERT_SKIP:
                synchronized (this) {
                    reportAction("skip");
                    try {
                        Objects.requireNonNull(policyHandler);
                    } catch (Exception e) {
                        YoLog.logException(Constant.getLogTag(), "Exception caught from policy handler", e);
                    }
                    playhead = eventTime;
                }
                break;
            case SEEK:
                synchronized (this) {
                    try {
                        Objects.requireNonNull(policyHandler);
                    } catch (Exception e) {
                        YoLog.logException(Constant.getLogTag(), "Exception caught from policy handler", e);
                    }
                    YoLog.logSdk("playbackEvent seek " + eventTime);
                    playhead = eventTime;
                }
                break;
            default:
                break;
        }
        Constant.getLogTag();
        YoLog.logChunked(1, "Playing: " + playing + ", Buffering:" + buffering);
    }

    /**
     * Send 'mute' or 'unmute' tracking event
     */
    @Override
    public final void onMuteChanged(boolean isMuted)
    {
        // Either event goes out only if reportAction finds an active, non-filler advert.
        if (isMuted) {
            reportAction("mute");
        } else {
            reportAction("unmute");
        }
    }
}
