/*
 * Creates a league for the user held in state and reports the outcome as a one-shot effect. An
 * error becomes a warning message. Success refreshes the private leagues and emits a bundle
 * describing the new league.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.home

import com.bradara.calmetra.uclfantasy.business.domain.leagues.create.LeagueInfo
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import com.bradara.calmetra.uclfantasy.framework.ui.league.LeagueInfoBundle
import com.bradara.calmetra.uclfantasy.framework.ui.team.MessageData

internal suspend fun LeagueHomeViewModel.runCreateLeague(leagueName: String) {
  // Returns with no effect at all when state holds no user or the user has no guid.
  val user = currentState.user ?: return
  val userGuid = user.guid ?: return
  val result = createLeague(userGuid, leagueName)
  // A Loading result is ignored.
  when (result) {
    is Resource.Loading -> {}
    is Resource.Error ->
      setEffect {
        LeagueHomeUiEffect.ShowMessage(
          MessageData.warning(result.error?.message ?: "")
        )
      }
    is Resource.Success -> {
      refreshPrivateLeague()
      val item = (result.data as LeagueInfo?)
      setEffect {
        // Size and total are fixed at zero rather than read from the result.
        LeagueHomeUiEffect.CreateLeagueSuccess(
          bundle =
            LeagueInfoBundle(
              legid = item?.legid.toString(),
              name = item?.legname ?: "",
              size = 0,
              code = item?.legcode ?: "",
              total = "0",
            ),
          message = LeagueCreatedSuccessfully(MessageData.success(result.message ?: "")),
        )
      }
    }
  }
}
