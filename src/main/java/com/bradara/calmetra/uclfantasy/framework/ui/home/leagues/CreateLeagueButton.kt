/*
 * Returns the fixed English text for the create-league button as a string.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.leagues

private fun createLeagueButton(): String = "Create league"
