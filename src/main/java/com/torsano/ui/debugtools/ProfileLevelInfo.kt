/*
 * Builds a readable label from a profile code, tier flag, level and constraint bytes, printed as
 * profile@tier level plus the bytes in hex.
 */
package com.torsano.ui.debugtools

import java.util.ArrayList

internal class ProfileLevelInfo {
    private val profile: String
    private val levelDescription: String
    private val constraintBytes: List<Int>

    constructor(profileCode: String, highTier: Boolean, level: Int, constraintBytes: ArrayList<Int>) {
        // Only the code "1" maps to Main.
        profile = if (profileCode == "1") "Main" else "Unknow"
        val tier = (if (highTier) "high" else "main")
        // E.g. main tier with level 93 gives "main tier Lvl=9.3".
        levelDescription = tier + String.format(" tier Lvl=%.1f", level / 10.0f)
        this.constraintBytes = constraintBytes
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(profile).append('@').append(levelDescription)
        sb.append(" constraints=")
        // Lowercase hex without padding, so 144 prints "90".
        val hex = constraintBytes.map { it.toString(16) }
        sb.append(hex.joinToString(","))
        return sb.toString()
    }
}
