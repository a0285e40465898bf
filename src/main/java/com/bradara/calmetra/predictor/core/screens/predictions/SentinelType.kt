/*
 * Enumerates the sentinel states, each paired with an integer code from -1 to 2.
 */
package com.bradara.calmetra.predictor.core.screens.predictions

enum class SentinelType(val value: Int) {
    INIT(-1),
    STOPPED(0),
    LOW_FREQUENCY(1),
    HIGH_FREQUENCY(2)
}
