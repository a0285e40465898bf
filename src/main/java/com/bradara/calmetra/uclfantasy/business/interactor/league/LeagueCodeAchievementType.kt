package com.bradara.calmetra.uclfantasy.business.interactor.league

/**
 * What the user did with a league code that counts towards the league share achievement: copied
 * the code itself, or copied the auto-join link.
 */
enum class LeagueCodeAchievementType {
    COPY_CODE,
    COPY_AUTO_LINK
}
