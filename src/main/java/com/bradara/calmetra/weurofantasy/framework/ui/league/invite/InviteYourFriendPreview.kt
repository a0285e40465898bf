/*
 * Fills InviteYourFriendData with sample league values and renders InviteYourFriend with them, so
 * the layout can be viewed without loading a real league.
 */
package com.bradara.calmetra.weurofantasy.framework.ui.league.invite

import com.bradara.calmetra.uclfantasy.framework.ui.league.invite.InviteYourFriend
import com.bradara.calmetra.uclfantasy.framework.ui.league.invite.InviteYourFriendData
import androidx.compose.runtime.Composable
import com.bradara.calmetra.uclfantasy.framework.ui.league.LeagueShareGraphicContract

@Composable
fun inviteYourFriendPreview() {
    val data = InviteYourFriendData(
        leagueId = "TODO()",
        leagueName = "FantasyFootball",
        leagueCode =  "Xj832D",
        leagueLink = "TODO()"
    )

    // Passes a fresh default LeagueShareGraphicContract.State plus an empty callback and an empty
    // trailing lambda, so nothing here reacts to interaction.
    InviteYourFriend(data, LeagueShareGraphicContract.State(), {}, false) {

    }
}
