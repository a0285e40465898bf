package com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.common

/** What the substitution suggestion card tells the user about the team's scoring. */
enum class SubstitutionPlayerCardType {
    ALL_OK_WITH_CAPTAIN,
    ALL_OK_WITH_UPCOMING_PLAYER,
    CAN_DIFFERENT_CAPTAIN_DO_BETTER,
    LOW_SCORING_CAPTAIN,
    LOW_SCORING_PLAYER_IN_TEAM
}
