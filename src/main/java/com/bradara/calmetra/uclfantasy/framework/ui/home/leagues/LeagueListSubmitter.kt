/*
 * Function object that hands each list of league items to the adapter.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.leagues

private class LeagueListSubmitter(private val adapter: LeagueAdapter) : (List<LeagueUiItem>) -> Unit {
  override fun invoke(items: List<LeagueUiItem>) {
    adapter.submitList(items)
  }
}
