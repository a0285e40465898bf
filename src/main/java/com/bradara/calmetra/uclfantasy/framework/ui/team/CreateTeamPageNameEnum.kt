package com.bradara.calmetra.uclfantasy.framework.ui.team

/**
 * The pages of team creation, in order: pick the squad, pick the starting eleven, pick the
 * captain, save. The last page reached is stored so that creation resumes there.
 */
enum class CreateTeamPageNameEnum {
    SQUAD,
    PLAYING_II,
    CAPTAIN,
    SAVE_TEAM
}
