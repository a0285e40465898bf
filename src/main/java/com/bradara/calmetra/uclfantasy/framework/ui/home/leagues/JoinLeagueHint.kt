/*
 * Returns the fixed English hint text for the league-code input as a string.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.leagues

private fun joinLeagueHint(): String = "League code"
