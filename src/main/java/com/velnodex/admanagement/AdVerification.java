/*
 * Builds a verification record from the advert data that AnalyticParser produced. A missing
 * resource list or tracking map becomes an empty collection, while the string fields stay null
 * when the parser left them null.
 */
package com.velnodex.admanagement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A verification vendor of an advert: its vendor, executable resources, parameters and tracking
 * reports. The notifier passes the verification's outcome to its listeners.
 */
public final class AdVerification {
    public final String vendor;
    public final List<VASTProperty> executableResources;
    public final String apiFramework;
    public final String browserOptional;
    public final String executableType;
    public final String verificationParameters;
    public final Map<String, TrackingReport> trackingReports;
    public final Notifier notifier = new Notifier();
    /**
     * The constructor does not set this, so it stays null until a caller assigns it.
     */
    public AnalyticBroker broker;

    public AdVerification(AnalyticParser.AdvertData parsedAdvert) {
        this.vendor = parsedAdvert.vendor;
        // The resources are copied into a new list, so later changes to the parser's list are not
        // seen here. A null list gives an immutable empty list.
        this.executableResources = parsedAdvert.executableResources != null
                ? new ArrayList<>(parsedAdvert.executableResources) : Collections.emptyList();
        this.apiFramework = parsedAdvert.apiFramework;
        this.browserOptional = parsedAdvert.browserOptional;
        this.executableType = parsedAdvert.executableType;
        this.verificationParameters = parsedAdvert.verificationParameters;
        // This keeps the parser's own map instance rather than a copy. Only a null map is
        // replaced, and then by a new, mutable HashMap.
        this.trackingReports = parsedAdvert.eventTrackingReports != null
                ? parsedAdvert.eventTrackingReports : new HashMap<>();
    }

    /** The listeners of a verification's outcome. */
    public static final class Notifier {
        public final List<EventListener> listeners = new CopyOnWriteArrayList<>();
    }
}
