// Stand-in for the IAB Open Measurement SDK, which the registry does not serve: it measures nothing and
// sends nothing. Only the members that the velnodex OMIDAdapter and the yossai extension call stand here,
// written from those callers; the argument checks are the ones their code shows.
package com.iab.omid.library.yospace.adsession;

/** A session's creative and impression types, and who sends its impression and media events. */
public final class AdSessionConfiguration {
    private final CreativeType creativeType;
    private final ImpressionType impressionType;
    private final Owner impressionOwner;
    private final Owner mediaEventsOwner;

    private AdSessionConfiguration(CreativeType creativeType, ImpressionType impressionType,
            Owner impressionOwner, Owner mediaEventsOwner) {
        this.creativeType = creativeType;
        this.impressionType = impressionType;
        this.impressionOwner = impressionOwner;
        this.mediaEventsOwner = mediaEventsOwner;
    }

    public static AdSessionConfiguration createAdSessionConfiguration(CreativeType creativeType,
            ImpressionType impressionType, Owner impressionOwner, Owner mediaEventsOwner) {
        return new AdSessionConfiguration(creativeType, impressionType, impressionOwner, mediaEventsOwner);
    }

    public Owner getImpressionOwner() {
        return impressionOwner;
    }
}
