package com.bradara.calmetra.weurofantasy.framework.view.team

import com.bradara.calmetra.weurofantasy.business.Constants

/** The longest team name the game accepts, in characters ("Max 25 characters"). */
const val TEAM_NAME_MAX = Constants.MAX_TEAM_NAME_CHARACTER
