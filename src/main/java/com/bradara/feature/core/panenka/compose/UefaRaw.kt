/*
 * Holds a single Lottie value, which has no default and must be passed.
 */
package com.bradara.feature.core.panenka.compose

data class UefaRaw(
    val lottie: Lottie
)
