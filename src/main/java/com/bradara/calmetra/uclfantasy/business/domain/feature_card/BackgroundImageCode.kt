/*
 * Background image codes whose string values differ from their names, so match on value: for
 * example, POST_TOURNAMENT carries "TR_POST".
 */
package com.bradara.calmetra.uclfantasy.business.domain.feature_card

enum class BackgroundImageCode(val value: String){
    INCOMPLETE_TEAM ("IN_COMPLETE_TEAM"),
    CREATE_TEAM ("CREATE_TEAM"),
    POST_TOURNAMENT ("TR_POST"),
    LIVE_NO_PLAYER ("TR_LIVE_NO_PLAYER"),
    MANAGE_TEAM_FIXTURE_ANNOUNCED ("TR_PRE_FIX_AN_1_MANAGE_TEAM")
}
