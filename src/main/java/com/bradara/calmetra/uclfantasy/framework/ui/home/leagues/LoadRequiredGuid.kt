/*
 * Gives the adapter the stored user's guid, or an empty string when no user is stored.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.leagues

import kotlinx.coroutines.flow.first

private suspend fun loadRequiredGuid(adapter: LeagueAdapter, fragment: LeaguesFragment) {
  val user = fragment.preferenceManager.user.first()
  adapter.requiredData = user?.guid ?: ""
}
