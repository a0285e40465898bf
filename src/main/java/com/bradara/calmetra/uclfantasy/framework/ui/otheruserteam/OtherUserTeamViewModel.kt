package com.bradara.calmetra.uclfantasy.framework.ui.otheruserteam

/**
 * Writer and reader must share this exact key string.
 */
const val EXTRA_OTHER_USER_TEAM_DATA = "opponent_guid"
