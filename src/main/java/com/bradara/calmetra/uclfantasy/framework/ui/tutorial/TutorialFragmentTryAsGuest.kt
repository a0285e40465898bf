/*
 * Handles the tutorial's try-as-guest action: it logs an analytics event, hides the tab bar, then
 * branches on the login state. States 1 to 3 show a bottom sheet whose second button opens the
 * rules article. State 4 shows a sheet offering either login or continuing to team creation, and
 * any other state goes straight to team creation. Team creation opens squad selection and, when
 * the saved team has 15 players and either a changed bench or a saved PLAYING_II page, also the
 * playing eleven.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.tutorial

import com.bradara.calmetra.uclfantasy.business.domain.analytics.EventName
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTra
import com.bradara.calmetra.uclfantasy.framework.ui.editorial.ArticleFragment
import com.bradara.calmetra.uclfantasy.framework.ui.fantasyNavigate
import com.bradara.calmetra.uclfantasy.framework.ui.team.CreateTeamPageNameEnum
import com.bradara.calmetra.uclfantasy.framework.ui.team.eleven.Playing11Fragment
import com.bradara.calmetra.uclfantasy.framework.ui.team.squad.SquadSelectionFragment
import kotlinx.coroutines.flow.first

internal suspend fun TutorialFragment.tryAsGuest() {
    // The event is sent before any state is read, so every tap is tracked whatever branch follows.
    track.event(
        "Visit 1 - Try as Guest",
        EventName.TryAsGuest,
        screenParams = this.currentScreenParams
    )

    // The team info and saved page are read once here, before any dialog is built, so the state-4
    // secondary button acts on these values even if preferences change while the sheet is open.
    val userTeamInfoModel = fantasyViewModel.preferenceManager.userTeamInfo.first()
    val userTeamInfoModel2 = fantasyViewModel.preferenceManager.userTeamInfo.first()
    // A null model or team yields false, so only a stored team with a player moved from its
    // original bench slot counts as changed.
    val isBenchPositionChanged = userTeamInfoModel2?.team?.any { it.benchPosition != it.originalBenchPosition } ?: false
    val ctpne = preferenceManager.createTeamPageEnum.first()
    // Hidden before branching, so the tab bar is hidden in the popup states too, and nothing in
    // this function shows it again.
    FantasyCalmeTra.showTabBar(false)

    // Login states 1 to 3 show the error popup, 4 the login error popup; any other state opens team creation.
    when (getUserLoginState.value) {
        1, 2, 3 -> {

                // Bullets are separated by pipes; for example "Pick 15 | Set bench || " becomes
                // two items, since blank pieces are dropped after trimming.
                val onboardErrorPopupContent = store.getTranslation("onboardErrorPopupContent")
                    .split("|") // bullet points separate
                    .map { it.trim() } // Remove surrounding whitespace
                    .filter { it.isNotEmpty() } // Remove empty items

                val onboardErrorPopupTitle = store.getTranslation("onboardErrorPopupTitle")
                val onboardErrorPopupSubTitle = store.getTranslation("onboardErrorPopupSubTitle")
                val onboardErrorPopupBtn1 = store.getTranslation("onboardErrorPopupBtn1")
                val onboardErrorPopupBtn2 = store.getTranslation("onboardErrorPopupBtn2")

                // The primary button has an empty handler, and the secondary one opens the rules
                // article instead of team creation.
                TutorialBottomSheetDialog(
                    title = onboardErrorPopupTitle,
                    header = onboardErrorPopupSubTitle,
                    items = onboardErrorPopupContent,
                    primaryButtonText = onboardErrorPopupBtn1,
                    secondaryButtonText = onboardErrorPopupBtn2,
                    onPrimaryClick = {},
                    onSecondaryClick = { showRulesArticle(this) }
                )
                    .show(parentFragmentManager, "TutorialBottomSheetDialog")
            }

        4 -> {

            val onboardLoginErrorPopupContent = store.getTranslation("onboardLoginErrorPopupContent")
                .split("|") // bullet points separate
                .map { it.trim() } // Remove surrounding whitespace
                .filter { it.isNotEmpty() } // Remove empty items

            val onboardLoginErrorPopupTitle = store.getTranslation("onboardLoginErrorPopupTitle")
            val onboardLoginErrorPopupSubTitle = store.getTranslation("onboardLoginErrorPopupSubTitle")
            val onboardLoginErrorPopupBtn1 = store.getTranslation("onboardLoginErrorPopupBtn1")
            val onboardLoginErrorPopupBtn2 = store.getTranslation("onboardLoginErrorPopupBtn2")

            // Unlike the first sheet, the primary button starts login and the secondary continues
            // as a guest into team creation, using the same rule as the else branch.
            TutorialBottomSheetDialog(
                title = onboardLoginErrorPopupTitle,
                header = onboardLoginErrorPopupSubTitle,
                items = onboardLoginErrorPopupContent,
                primaryButtonText = onboardLoginErrorPopupBtn1,
                secondaryButtonText = onboardLoginErrorPopupBtn2,
                secondaryButtonRemoveBorder = true,
                onPrimaryClick = { login2(this) },
                onSecondaryClick = {
                    // Open the playing eleven too when the bench was changed or the user had reached it
                    if (isBenchPositionChanged || ctpne == CreateTeamPageNameEnum.PLAYING_II) {
                        if (userTeamInfoModel?.team?.size == 15) { //make sure we have 15
                            fantasyNavigate(SquadSelectionFragment(), "SquadSelectionFragment")
                            fantasyNavigate(Playing11Fragment(), "Playing11Fragment")
                        } else {
                            fantasyNavigate(SquadSelectionFragment(), "SquadSelectionFragment")
                        }
                    } else {
                        fantasyNavigate(SquadSelectionFragment(), "SquadSelectionFragment")
                    }
                }
            )
                .show(parentFragmentManager, "TutorialBottomSheetDialog")
        }

        else -> {
            // Open the playing eleven too when the bench was changed or the user had reached it
            if (isBenchPositionChanged || ctpne == CreateTeamPageNameEnum.PLAYING_II) {
                if (userTeamInfoModel?.team?.size == 15) { //make sure we have 15
                    fantasyNavigate(SquadSelectionFragment(), "SquadSelectionFragment")
                    fantasyNavigate(Playing11Fragment(), "Playing11Fragment")
                } else {
                    fantasyNavigate(SquadSelectionFragment(), "SquadSelectionFragment")
                }
            } else {
                fantasyNavigate(SquadSelectionFragment(), "SquadSelectionFragment")
            }
        }
    }
}

/**
 * Only forwards to the fragment's auth view model.
 */
private fun login2(fragment: TutorialFragment) {
    fragment.authViewModel.login()
}

private fun showRulesArticle(fragment: TutorialFragment) {


    // Falls back to the fixed rules id when the config or its Android article id is null.
    val cmsUrl = fragment.store.config?.idpArticleIdsAndroid ?: "UCL.FANTASY.RULES"

    //navigate
    fragment.fantasyNavigate(ArticleFragment.newInstance(cmsUrl), "ArticleFragment")
}
