/*
 * Groups an advert's non-linear creatives with the tracking reports they share. The no-argument
 * constructor gives an empty group, and toString joins each creative's formatted text in list
 * order.
 */
package com.velnodex.admanagement;

import com.velnodex.admanagement.util.CustomStringBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The non-linear creatives of an advert and the tracking reports they share. */
public final class NonLinearAds {
    public final Map<String, TrackingReport> trackingReports;
    public final List<NonLinearCreative> creatives;

    /** Empty: an advert without non-linear ads. */
    public NonLinearAds() {
        this(new HashMap<>(), new ArrayList<>());
    }

    public NonLinearAds(HashMap<String, TrackingReport> parsedTrackingReports, ArrayList<NonLinearCreative> parsedCreatives) {
        // Non-null arguments are kept as given, not copied. A null argument becomes a new, mutable
        // collection.
        this.trackingReports = parsedTrackingReports != null ? parsedTrackingReports : new HashMap<>();
        this.creatives = parsedCreatives != null ? parsedCreatives : new ArrayList<>();
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        for (NonLinearCreative creative : creatives) {
            result.append(CustomStringBuilder.format(creative));
        }
        return result.toString();
    }
}
