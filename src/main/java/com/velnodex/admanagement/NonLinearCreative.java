/*
 * Builds a non-linear creative from the parser's data. The shared ids come from Creative, and the
 * resource list is indexed by resource type. The constructor never sets trackingReports, so it is
 * only replaced when assigned from outside.
 */
package com.velnodex.admanagement;

import com.velnodex.admanagement.util.CustomStringBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * A non-linear creative: its properties, its resources by type and its click data. Its tracking
 * reports are those of the NonLinearAds that holds it.
 */
public final class NonLinearCreative extends Creative {
    public final List<VASTProperty> properties;
    public final EnumMap<Resource.ResourceType, Resource> resources = new EnumMap<>(Resource.ResourceType.class);
    public final VideoClicks clicks;
    public final AnalyticBroker broker;
    /**
     * This starts as an immutable empty map, so putting into it before another map is assigned
     * throws UnsupportedOperationException.
     */
    public Map<String, TrackingReport> trackingReports = Collections.emptyMap();

    public NonLinearCreative(AnalyticParser.CreativeData parsedData, VideoClicks parsedClicks,
            ArrayList<Resource> parsedResources, AnalyticBroker parsedBroker) {
        super(parsedData);
        this.properties = parsedData.properties != null ? parsedData.properties : Collections.emptyList();
        this.clicks = parsedClicks != null ? parsedClicks : new VideoClicks();
        this.broker = parsedBroker;
        // Resources are keyed by type, so when two share a type the later one in the list replaces
        // the earlier. For example, two STATIC resources leave only the second.
        if (parsedResources != null) {
            for (Resource resource : parsedResources) {
                resources.put(resource.resourceType, resource);
            }
        }
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder("\n--- NonLinear ---");
        for (VASTProperty property : properties) {
            result.append("\n").append(property.name).append(": ").append(property.value);
        }
        result.append(CustomStringBuilder.format(clicks));
        // EnumMap iterates in enum order (STATIC, HTML, IFRAME), whatever order the parser gave.
        for (Resource resource : resources.values()) {
            result.append("\n").append(CustomStringBuilder.format(resource));
        }
        result.append(super.toString());
        return result.toString();
    }
}
