package de.obsavo.android.play_by_ear.sdk.livestream.spot.domain

/**
 * The spots of one livestream, as the server sends them when a listener connects.
 */
interface LivestreamSpotConfig {
    /** The spot groups; a push names one by id. */
    val spots: List<SpotGroup>
    /** How many spots may play before the stream. */
    val spotLimit: Int
    /** Fallback spots, filling what the play rules and banners leave of a count. */
    val groups: List<Spot?>
    /** In-stream spots. */
    val banners: List<Spot>
    /** Pre-stream spots. */
    val playRules: List<Spot>
}
