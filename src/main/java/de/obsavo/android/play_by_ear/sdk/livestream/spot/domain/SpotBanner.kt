package de.obsavo.android.play_by_ear.sdk.livestream.spot.domain

/**
 * Not sealed: the banner kinds live in the data package of this module.
 */
public interface SpotBanner {
    public val title: String
    public val pictureUrl: String
    public val websiteUrl: String?
}
