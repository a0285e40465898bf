/*
 * Requests a private-league fetch through the fragment's viewModel, taking no arguments and
 * returning nothing.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.leagues

private fun LeaguesFragment.fetchPrivateLeagueAfterOperation() {
    viewModel.fetchPrivateLeague()
}
