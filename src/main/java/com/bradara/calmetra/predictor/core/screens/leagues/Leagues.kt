/*
 * Shows the leagues screen. It starts a league load through the view model, watches the database's
 * public and private league flows, and lists them in two sections with a banner between. It also
 * opens bottom sheets for creating, joining, sharing and league settings, and answers deep links
 * for joining a league or opening the global leaderboard. The shared currentScreen value starts as
 * Screen.Leagues and is replaced once vm.loaded turns true. Tracking events and the join sheet
 * both read it.
 */
package com.bradara.calmetra.predictor.core.screens.leagues

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.bradara.calmetra.predictor.core.Framework
import com.bradara.calmetra.predictor.core.LocalRepositories
import com.bradara.calmetra.predictor.core.R
import com.bradara.calmetra.predictor.core.model.League
import com.bradara.calmetra.predictor.core.screens.BottomSheetDispatcher
import com.bradara.calmetra.predictor.core.screens.BottomSheets
import com.bradara.calmetra.predictor.core.screens.LocalBottomSheetDispatcher
import com.bradara.calmetra.predictor.core.screens.dialogs.ConfirmationData
import com.bradara.calmetra.predictor.core.screens.dialogs.LeagueActionData
import com.bradara.calmetra.predictor.core.screens.dialogs.LeagueJoinData
import com.bradara.calmetra.predictor.core.screens.dialogs.LeagueShareData
import com.bradara.calmetra.predictor.core.ui.ErrorEffect
import com.bradara.calmetra.predictor.core.ui.LocalToastDispatcher
import com.bradara.calmetra.predictor.core.ui.ToastType
import com.bradara.calmetra.predictor.core.util.DeepLinking
import com.bradara.calmetra.predictor.core.util.Event
import com.bradara.calmetra.predictor.core.util.Screen
import com.bradara.calmetra.predictor.core.util.TrackingData
import com.bradara.calmetra.predictor.core.util.trackingData
import com.bradara.calmetra.predictor.core.viewmodel.LeaguesViewModel
import com.bradara.calmetra.predictor.core.viewmodel.MainViewModel
import com.bradara.calmetra.ui.shared.components.Banner

@Composable
fun Leagues(
    vm: LeaguesViewModel = hiltViewModel(),
    vmMain: MainViewModel,
    bottomPadding: Dp,
    openShare: (League) -> Unit,
    openSettings: (Int) -> Unit,
    openLeaderboard: (League?) -> Unit,
    openH2H: (Int, Int) -> Unit
) {
    // League codes consist of letters and digits only
    fun isValidCode(code: String?): Boolean = !code.isNullOrEmpty() && code.all { it.isLetterOrDigit() }

    // The bottom sheet and toast dispatchers come from composition locals, so the caller must
    // provide them above this composable.
    val bottomSheets = LocalBottomSheetDispatcher.current
    val toasts = LocalToastDispatcher.current
    val trackingData = trackingData()
    val (db, api) = LocalRepositories.current
    // remember keeps the chosen screen across recompositions, so tracking calls made later from
    // click handlers see the value set after loading.
    val currentScreen = remember { mutableStateOf(Screen.Leagues) }
    // Both lists start empty, so the sections render with no rows until the database flow emits.
    val publicLeagues by db.leagues().publicChanged.collectAsState(emptyList())
    val privateLeagues by db.leagues().privateChanged.collectAsState(emptyList())

    // These strings are looked up here because the callbacks that use them run outside
    // composition, where stringResource cannot be called.
    val messageCreate = stringResource(R.string.gh_predictor_leagues_message_create)
    val messageJoined = stringResource(R.string.gh_predictor_leagues_message_joined)
    val errorShare = stringResource(R.string.gh_predictor_leagues_invalid_link)

    val openLeagueAction = { data: LeagueActionData -> bottomSheets.show(BottomSheets.LeagueAction, data) }
    // The deep-link sheet and the join dialog both use this. The completion always receives the
    // error, which is null when none is returned. The joined toast and the share screen follow
    // only when a league came back.
    val joinLeague = { code: String, completion: (String?) -> Unit ->
        vm.join(api, db, code) { league, error ->
            completion(error)
            if (league != null) {
                toasts.show(messageJoined)
                openShare(league)
            }
        }
    }

    ErrorEffect(vm)

    // The Unit key makes the load start only once each time this composable enters composition.
    LaunchedEffect(Unit) { vm.leagues(api, db) }

    // This reruns whenever vm.loaded changes and reads privateLeagues at that moment. For example,
    // if the load finishes with zero private leagues, the screen becomes LeaguesEmpty and is
    // tracked as such.
    LaunchedEffect(vm.loaded) {
        if (vm.loaded) {
            val newScreen = if (privateLeagues.isEmpty()) Screen.LeaguesEmpty else Screen.Leagues
            Framework.trackScreen(trackingData, newScreen)
            currentScreen.value = newScreen
        }
    }

    // Only the two listed segments are handled here, and any other segment falls through to the
    // empty branch.
    DeepLinking.Effect(vmMain, arrayOf(DeepLinking.Segment.LEAGUE_JOIN, DeepLinking.Segment.LEADERBOARD_GLOBAL)) { segment, code ->
        when (segment) {
            DeepLinking.Segment.LEAGUE_JOIN -> {
                // A code with any character that is not a letter or digit is rejected with the
                // invalid-link toast. An empty string is rejected the same way.
                val codeValid = code?.takeIf { isValidCode(it) }
                if (codeValid != null) {
                    // The sheet gets the screen in effect when the link arrived. A join error is
                    // shown as a warning toast, and the sheet's last callback does nothing.
                    bottomSheets.show(BottomSheets.LeagueJoin, LeagueJoinData(
                        codeValid,
                        currentScreen.value,
                        { joinLeague(codeValid) { error -> if (error != null) toasts.show(error, ToastType.Warn) } },
                        {}
                    ))
                } else { toasts.show(errorShare, ToastType.Warn) }
            }
            DeepLinking.Segment.LEADERBOARD_GLOBAL -> openLeaderboard(null)
            else -> {}
        }
    }

    // When leagues are disabled, the placeholder replaces the whole list, so no sections, banner
    // or note are shown.
    if (vm.leaguesDisabled) PlaceHolder(R.string.gh_predictor_leagues_soon_title, R.string.gh_predictor_leagues_soon_text)
    else LazyColumn(modifier = Modifier.fillMaxSize(), contentPadding = PaddingValues(bottom = bottomPadding)) {
        // The note stays pinned at the top while the view model reports that results are being
        // calculated.
        stickyHeader { if (vm.isCalculating) Note() }
        item {
            // The private section's callbacks are passed by position: create, join, share,
            // settings, row tap and head-to-head. A row tap opens the leaderboard only when more
            // than one user is in the league. A null user count is treated as 0, so it opens
            // sharing instead. Share does nothing when the id is null.
            Section(
                R.string.gh_predictor_leagues_private,
                privateLeagues,
                {
                    Framework.trackEvent(trackingData, currentScreen.value, Event.LeagueCreate)
                    openLeagueAction(
                        LeagueActionData(
                            R.string.gh_predictor_leagues_dialog_create_title,
                            R.string.gh_predictor_leagues_dialog_create_hint,
                            R.string.gh_predictor_leagues_dialog_create_button,
                            Screen.LeaguesCreate
                        ) { text, completion ->
                            vm.create(api, db, text) { league, error ->
                                completion(error)
                                if (league != null) {
                                    toasts.show(messageCreate)
                                    openShare(league)
                                }
                            }
                        }
                    )
                },
                {
                    // This dialog's input is checked with isValidCode before joining.
                    Framework.trackEvent(trackingData, currentScreen.value, Event.LeagueJoinCode)
                    openLeagueAction(
                        LeagueActionData(
                            R.string.gh_predictor_leagues_dialog_join_title,
                            R.string.gh_predictor_leagues_dialog_join_hint,
                            R.string.gh_predictor_leagues_dialog_join_button,
                            Screen.LeaguesJoin,
                            { isValidCode(it) },
                            joinLeague
                        )
                    )
                },
                { id, code, event -> id?.let { openShareModal(bottomSheets, trackingData, it, code, Screen.Leagues, event) } },
                { league -> openSettings(bottomSheets, league.type) { openSettings(league.id) } },
                { league -> if ((league.usersNumber ?: 0) > 1) openLeaderboard(league) else openShare(league) },
                openH2H
            )

            Banner(db.banners())

            // The public section has no create or join actions. Its settings and head-to-head
            // callbacks are no-ops, so those taps do nothing there.
            Section(
                R.string.gh_predictor_leagues_public,
                publicLeagues,
                openSettings = {},
                openLeaderboard = openLeaderboard,
                openH2H = { _, _ -> }
            )
        }
    }
}

/**
 * Private leagues go straight to the given callback. Club and country leagues instead ask the user
 * to confirm before opening the profile. Any other type, or null, does nothing.
 */
fun openSettings(bottomSheet: BottomSheetDispatcher, type: League.Type?, openSettings: () -> Unit) {
    if (type == League.Type.PRIVATE) {
        openSettings()
        return
    }
    // A null type is not in this list, so it skips the confirmation.
    if (type in listOf(League.Type.CLUB, League.Type.COUNTRY)) {
        bottomSheet.show(
            BottomSheets.Confirmation,
            ConfirmationData(
                text = if (type == League.Type.CLUB) R.string.gh_predictor_leagues_change_club else R.string.gh_predictor_leagues_change_country,
                buttonConfirm = R.string.gh_predictor_leagues_open_profile,
                buttonCancel = R.string.gh_predictor_leagues_go_back
            ) { Framework.openProfile() }
        )
    }
}

/**
 * The event is tracked against the given screen before the share sheet opens with the league id
 * and code.
 */
fun openShareModal(
    bottomSheet: BottomSheetDispatcher,
    trackingData: TrackingData,
    id: Int,
    code: String,
    screen: Screen,
    event: Event
) {
    Framework.trackEvent(trackingData, screen, event)
    bottomSheet.show(BottomSheets.LeagueShare, LeagueShareData(id, code))
}
