package com.bradara.calmetra.uclfantasy.framework.view.team

/** The longest team name the game accepts, in characters ("Max 25 characters"). */
const val TEAM_NAME_MAX = 25
