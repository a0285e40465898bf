// Stand-in for the IAB Open Measurement SDK, which the registry does not serve: it measures nothing and
// sends nothing. Only the members that the velnodex OMIDAdapter and the yossai extension call stand here,
// written from those callers; the argument checks are the ones their code shows.
package com.iab.omid.library.yospace.adsession.media;

/** What the loaded event tells of a linear ad: skippable (with its offset in seconds), autoplay, position. */
public final class VastProperties {
    private final boolean skippable;
    private final Float skipOffset;
    private final boolean autoPlay;
    private final Position position;

    private VastProperties(boolean skippable, Float skipOffset, boolean autoPlay, Position position) {
        this.skippable = skippable;
        this.skipOffset = skipOffset;
        this.autoPlay = autoPlay;
        this.position = position;
    }

    public static VastProperties createVastPropertiesForSkippableMedia(float skipOffset, boolean autoPlay,
            Position position) {
        if (position == null) {
            throw new IllegalArgumentException("Position is null");
        }
        return new VastProperties(true, skipOffset, autoPlay, position);
    }

    public static VastProperties createVastPropertiesForNonSkippableMedia(boolean autoPlay, Position position) {
        if (position == null) {
            throw new IllegalArgumentException("Position is null");
        }
        return new VastProperties(false, null, autoPlay, position);
    }
}
