/*
 * Supplies the fixed English text inviting users to see how players score.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet

internal object PlayerProfileHowPlayerScoreLabel : () -> String {
    override fun invoke(): String {
        return "See how players score points"
    }
}
