/*
 * Models the popup's score strip before, during or after a match, each case carrying one
 * ready-to-display string.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet

sealed class PlayerPopupScoreStrip {
    data class UpComing(
        val formattedMatchTime: String
    ) : PlayerPopupScoreStrip()

    data class Live(
        val scoreStrip: String
    ) : PlayerPopupScoreStrip()

    data class Post(
        val scoreStrip: String
    ) : PlayerPopupScoreStrip()
}
