package com.bradara.feature.core.panenka.compose

/**
 * Raw resource ids of the goal celebration animations, front and back layer.
 */
data class Lottie(
    val celebrationFront: Int,
    val celebrationBack: Int
)
