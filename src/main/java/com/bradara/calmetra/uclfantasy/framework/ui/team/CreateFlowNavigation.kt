package com.bradara.calmetra.uclfantasy.framework.ui.team

/** The next screen of the team creation flow that a CreateTeamEffect.Navigation asks for. */
enum class CreateFlowNavigation {
    NAVIGATE_BACK_TO_SQUAD_SELECTION,
    NAVIGATE_TO_CAPTAIN_SELECTION,
    NAVIGATE_TO_LATE_ON_BOARDING,
    NAVIGATE_TO_NAME_YOUR_TEAM,
    NAVIGATE_TO_OVERVIEW,
    NAVIGATE_TO_PLAYING_11,
    NAVIGATE_TO_SAVE_TEAM
}
