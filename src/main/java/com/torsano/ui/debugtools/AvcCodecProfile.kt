/*
 * Turns numeric AVC profile, level and constraint values into a readable label, all worked out
 * once at construction and joined by toString.
 */
package com.torsano.ui.debugtools

import java.util.ArrayList

internal class AvcCodecProfile(profile: Int, level: Int, constraints: Int) {
    private val profileName = when (profile) {
        44 -> "CAVLC4:4:4"
        66 -> "Baseline"
        77 -> "Main"
        88 -> "Extended"
        110 -> "High10"
        122 -> "High4:2:2"
        244 -> "High4:4:4 predictive"
        100 -> "High"
        else -> "Unknown"
    }

    /**
     * The level arrives as ten times its value, so 31 becomes "3.1" with one decimal.
     */
    private val levelName = String.format("%.1f", level / 10.0f)

    /**
     * Each set bit adds one name in this fixed order, so 72 (64+8) yields
     * "Constrained,Progressive".
     */
    private val constraintFlags = ArrayList<String>().also {
        if ((constraints and 64) != 0) {
            it.add("Constrained")
        }
        if ((constraints and 8) != 0) {
            it.add("Progressive")
        }
        if ((constraints and 16) != 0) {
            it.add("Intra")
        }
    }

    override fun toString(): String {
        return constraintFlags.joinToString(",") + " " + profileName + "@" + levelName
    }
}
