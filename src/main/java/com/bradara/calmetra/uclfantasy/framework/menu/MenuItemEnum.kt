package com.bradara.calmetra.uclfantasy.framework.menu

/**
 * The entries of the game's "more" menu; [id] is the type the menu's items carry.
 */
enum class MenuItemEnum(val id: Int) {
    EDIT_TEAM_NAME(1),
    TEAM_NAME(2),
    MY_TEAM(3),
    LEAGUES(4),
    MATCHES(5),
    RESET_TEAM(6),
    HOW_TO_SCORE(7),
    RULES(8),
    POINTS_SUMMARY(9),
    TRANSFER_SUMMARY(10),
    NOTIFICATION_CHANNEL(11),
    ACHIEVEMENT(12),
    DUMMY_INSTA_STORY(13)
}
