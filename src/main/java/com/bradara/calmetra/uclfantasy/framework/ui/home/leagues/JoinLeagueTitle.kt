/*
 * Returns the fixed English title text for the join-league dialog as a string.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.leagues

private fun joinLeagueTitle(): String = "Join a league"
