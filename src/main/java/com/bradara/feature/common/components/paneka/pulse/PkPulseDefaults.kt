/*
 * Default dp sizes and cycle length for PkPulseAnimation's pulse.
 */
package com.bradara.feature.common.components.paneka.pulse

object PkPulseDefaults {

    const val minScale = 30f

    const val maxScale = 6f

    const val durationMillis = 1500

}
