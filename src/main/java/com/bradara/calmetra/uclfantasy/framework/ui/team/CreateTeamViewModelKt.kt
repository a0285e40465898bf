/*
 * Maps readable player statistic names to the short string keys they are stored under, such as
 * "totPts" for total points and "selInPer" for the most transferred in that week.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team

const val PRICE = "value"

const val TOTAL_POINTS = "totPts"

const val AVERAGE_POINTS_PER_GAME = "avgPlayerPts"

const val SELECTED_PERCENTAGE = "selPer"

const val CLEAN_SHEETS = "cS"

const val MAN_OF_THE_MATCH_AWARDS = "mOMPts"

const val LAST_GD_POINTS = "lastGdPoints"

const val ASSISTS = "assist"

const val BALLS_RECOVERED = "bR"

const val GOALS_FROM_OUTSIDE_THE_BOX = "gOB"

const val AVG_PLAYER_VALUE = "avgPlayerValue"

const val GOALS_SCORED = "gS"

const val MOST_TRANSFERRED_IN_WEEK = "selInPer"

const val MOST_TRANSFERRED_OUT_WEEK = "selOutPer"
