package com.velnodex.admanagement;

import java.util.ArrayList;
import java.util.List;

/**
 * The beacon URLs of one tracking event, with the ad break and advert that it belongs to. The
 * parser adds a URL for each tracking element of the same event.
 */
public final class TrackingReport {
    public final String name;
    public final String breakId;
    public final String advertId;
    public final List<String> urls = new ArrayList<>();

    public TrackingReport(String name, String url, String breakId, String advertId) {
        this.name = name;
        this.breakId = breakId;
        this.advertId = advertId;
        addUrl(url);
    }

    public TrackingReport(String name, List<String> urls) {
        this.name = name;
        this.breakId = "";
        this.advertId = "";
        this.urls.addAll(urls);
    }

    /** A copy with its own URL list, so clearing the source keeps this one's URLs. */
    public TrackingReport(TrackingReport report) {
        this.name = report.name;
        this.breakId = report.breakId;
        this.advertId = report.advertId;
        this.urls.addAll(report.urls);
    }

    /** Empty URLs are not kept. */
    public void addUrl(String url) {
        if (url != null && !url.isEmpty()) {
            urls.add(url);
        }
    }

    @Override
    public String toString() {
        return "\n* Tracking: " + name + " " + urls;
    }
}
