/*
 * Holds the ids that every kind of creative shares, taken from the parser's CreativeData.
 * LinearCreative and NonLinearCreative call this constructor first and append this toString text
 * after their own.
 */
package com.velnodex.admanagement;

import com.velnodex.admanagement.util.CustomStringBuilder;

import java.util.Collections;
import java.util.List;

/** What every creative of an advert holds: its ids, its sequence and its universal ad ids. */
public class Creative {
    public final String adId;
    public final String creativeId;
    public final int sequence;
    public final String idRegistry;
    public List<VASTProperty> universalAdIds;

    public Creative(AnalyticParser.CreativeData parsedData) {
        this.adId = parsedData.adId;
        this.creativeId = parsedData.id;
        this.sequence = parsedData.sequence;
        this.idRegistry = parsedData.idRegistry;
        // A null list from the parser becomes an immutable empty list, so toString can loop over
        // it without a null check.
        this.universalAdIds = parsedData.universalAdIds != null ? parsedData.universalAdIds : Collections.emptyList();
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder("\n* Creative id: " + creativeId + ", ad id: " + adId + ", sequence: " + sequence);
        for (VASTProperty id : universalAdIds) {
            result.append(CustomStringBuilder.format("\n" + id.name + ": " + id.value));
        }
        return result.toString();
    }
}
