/*
 * Returns the fixed English hint text for the league-name input as a string.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.leagues

private fun createLeagueHint(): String = "Enter league name"
