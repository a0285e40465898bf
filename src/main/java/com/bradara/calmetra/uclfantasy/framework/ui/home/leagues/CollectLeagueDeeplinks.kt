/*
 * Turns league invite deeplinks into a join prompt. While the fragment is at least STARTED, it
 * collects the deeplink flow and decodes the inviter and league names. It fills both names into a
 * translated invite message with each one highlighted, then shows a bottom popup whose buttons
 * either join the league or log a decline.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.leagues

import android.text.SpannableString
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.domain.analytics.EventName
import com.bradara.calmetra.uclfantasy.framework.ui.common.HexConverterResult
import com.bradara.calmetra.uclfantasy.framework.ui.common.hexToUtf16
import com.bradara.calmetra.uclfantasy.framework.ui.common.safeParseShareLoad
import com.bradara.calmetra.uclfantasy.framework.ui.team.PopupButton
import kotlinx.coroutines.delay

private suspend fun collectLeagueDeeplinks(fragment: LeaguesFragment) {
  // This call suspends until the fragment is destroyed, and the collection below is cancelled
  // whenever the fragment drops below STARTED.
  fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
    fragment.deeplinkViewModel.leagueDeeplink.collect { data ->
      if (data == null) return@collect
      // If the fragment leaves STARTED during this one-second wait, the block is cancelled and no
      // popup is shown for this value.
      delay(1000)
      val userName = data.userName.safeParseShareLoad()
      // An undecodable league name becomes an empty string, so its placeholder is simply removed
      // from the message.
      val plainLeagueName = when (val parsed = data.leagueName.hexToUtf16()) {
        is HexConverterResult.Success -> parsed.plainText
        is HexConverterResult.Error -> ""
      }
      // String.replace substitutes every occurrence of each placeholder.
      val rawMsg = fragment.viewModel.store.getTranslation("inviteMsg")
        .replace("{{USERNAME}}", userName)
        .replace("{{LEAGUENAME}}", plainLeagueName)
      // Highlight the user name and league name inside the invite message
      val inviteMsg = try {
        SpannableString(rawMsg).apply {
          // indexOf returns only the first match, and that match may fall in the template text.
          // When the name is absent it returns -1, setSpan then throws, and the catch falls back
          // to unstyled text.
          val nameStart = indexOf(userName)
          setSpan(
            TextAppearanceSpan(fragment.requireContext(), R.style.uclfantasy_FantasyTheme_BottomPopupMessage_SubTitleTextStyle_UserNameBoldTextAppearance),
            nameStart, nameStart + userName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
          )
          val leagueStart = indexOf(plainLeagueName)
          setSpan(
            TextAppearanceSpan(fragment.requireContext(), R.style.uclfantasy_FantasyTheme_BottomPopupMessage_SubTitleTextStyle_UserNameBoldTextAppearance),
            leagueStart, leagueStart + plainLeagueName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
          )
        }
      } catch (e: Exception) {
        // A failure on either span drops both highlights, not just the one that failed.
        SpannableString(rawMsg)
      }
      fragment.bottomPopupMessage.showBottomPopup(
        icon = R.drawable.uclfantasy_ic_join_league_popup_icon,
        title = fragment.viewModel.store.getTranslation("doUWantToJoin"),
        subTitle = inviteMsg,
        positiveButton = PopupButton(
          text = fragment.viewModel.store.getTranslation("yesJoin")
        ) {
          // Joins the league using the code carried in the deeplink.
          fragment.viewModel.joinLeague(data.leagueCode)
        },
        negativeButton = PopupButton(
          text = fragment.viewModel.store.getTranslation("noDecline")
        ) {
          // Declining only sends an analytics event, tagged with the fragment's current tracking
          // constant.
          fragment.track.event(
            name = "Decline League",
            categoryName = EventName.League,
            screenName = fragment.trackConstant
          )
        },
        canDisplaySelectTeamImage = false,
      )
    }
  }
}
