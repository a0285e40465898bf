package com.torsano.modules.ads.events

/** The fling angle's sectors (degrees, counterclockwise from the right). */
internal object AdAngleUtil {
    /** Whether angle lies in [from, to], both ends included. */
    fun isWithin(angle: Double, from: Float, to: Float): Boolean = angle >= from && angle <= to
}
