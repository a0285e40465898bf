/*
 * Returns the fixed English title text for the create-league dialog as a string.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.leagues

private fun createLeagueTitle(): String = "Create a league"
