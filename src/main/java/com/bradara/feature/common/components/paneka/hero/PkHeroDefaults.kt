/*
 * Constants for the hero image pulse: its default length and how strong it is.
 */
package com.bradara.feature.common.components.paneka.hero

object PkHeroDefaults {
    internal const val IMAGE_ANIMATION_DURATION_MILLIS = 5_000
    /**
     * Each beat adds 0.05 to the pulse's target scale, so a count of 1 gives 1.05.
     */
    internal const val IMAGE_BEATS_COUNT: Int = 1
}
