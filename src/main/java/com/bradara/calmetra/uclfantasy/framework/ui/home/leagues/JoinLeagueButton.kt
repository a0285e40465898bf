/*
 * Returns the fixed English text for the join-league button as a string.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.leagues

private fun joinLeagueButton(): String = "Join league"
