package com.velnodex.admanagement;

import com.velnodex.admanagement.util.ConversionUtils;
import com.velnodex.admanagement.util.CustomStringBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The linear creative of an advert: its duration and skip offset, its media, click data,
 * industry icons, interactive creative and tracking events by name.
 */
public final class LinearCreative extends Creative {
    /** Duration in milliseconds, -1 when the VAST duration is missing or malformed. */
    public final long duration;
    public final String skipOffset;
    public final String mediaUrl;
    public final VASTProperty adParameters;
    public final VideoClicks clicks;
    public final InteractiveCreative interactiveCreative;
    public final List<IndustryIcon> icons;
    public final Map<String, TrackingReport> trackingEvents;
    public final AnalyticBroker broker;
    /** Where play of this creative starts, set when a break is truncated inside it. */
    public long playheadOffset;

    public LinearCreative(AnalyticParser.CreativeData parsedData, VideoClicks parsedClicks,
            InteractiveCreative parsedInteractive, AnalyticBroker parsedBroker) {
        super(parsedData);
        this.duration = ConversionUtils.parseTimeOffset(-1, parsedData.duration);
        this.skipOffset = parsedData.skipOffset;
        this.mediaUrl = parsedData.mediaUrl;
        this.adParameters = parsedData.adParameters;
        this.clicks = parsedClicks != null ? parsedClicks : new VideoClicks();
        this.interactiveCreative = parsedInteractive;
        this.icons = parsedData.icons != null ? new ArrayList<>(parsedData.icons) : Collections.emptyList();
        this.trackingEvents = parsedData.trackingEvents != null ? parsedData.trackingEvents : new HashMap<>();
        this.broker = parsedBroker;
    }

    /** The click-through URL of the creative. */
    public String getClickThrough() {
        return clicks.clickThroughUrl;
    }

    /** The tracking report of the named event, or null when the creative has none. */
    public TrackingReport getTrackingReport(String eventName) {
        return trackingEvents.get(eventName);
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder("\n--- Linear ---\nDuration: " + duration);
        if (skipOffset != null) {
            result.append("\nSkip offset: ").append(skipOffset);
        }
        result.append(CustomStringBuilder.format(clicks));
        for (IndustryIcon icon : icons) {
            result.append(CustomStringBuilder.format(icon));
        }
        result.append(CustomStringBuilder.format(interactiveCreative));
        for (TrackingReport report : trackingEvents.values()) {
            result.append(CustomStringBuilder.format(report));
        }
        result.append(super.toString());
        return result.toString();
    }
}
