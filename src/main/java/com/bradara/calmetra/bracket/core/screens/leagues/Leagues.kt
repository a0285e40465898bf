/*
 * Builds the leagues screen in Compose. It starts league loading through the view model and
 * collects the season and the private and public league lists from the database as state. It then
 * renders either a placeholder, when leagues are disabled, or a list with private and public
 * sections. Deep links for joining a league or opening the global leaderboard are consumed here,
 * and join codes are checked before the join sheet is shown. Create and join both report their
 * error to the calling sheet, then toast and open sharing when a league comes back.
 */
package com.bradara.calmetra.bracket.core.screens.leagues

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.bradara.calmetra.bracket.core.Framework
import com.bradara.calmetra.bracket.core.LocalRepositories
import com.bradara.calmetra.bracket.core.R
import com.bradara.calmetra.bracket.core.model.League
import com.bradara.calmetra.bracket.core.model.privateLeaguesEnabled
import com.bradara.calmetra.bracket.core.model.publicLeaguesEnabled
import com.bradara.calmetra.bracket.core.screens.BottomSheetDispatcher
import com.bradara.calmetra.bracket.core.screens.BottomSheets
import com.bradara.calmetra.bracket.core.screens.LocalBottomSheetDispatcher
import com.bradara.calmetra.bracket.core.screens.dialogs.ConfirmationData
import com.bradara.calmetra.bracket.core.screens.dialogs.LeagueActionData
import com.bradara.calmetra.bracket.core.screens.dialogs.LeagueJoinData
import com.bradara.calmetra.bracket.core.screens.dialogs.LeagueShareData
import com.bradara.calmetra.bracket.core.ui.Banner
import com.bradara.calmetra.bracket.core.ui.ErrorEffect
import com.bradara.calmetra.bracket.core.ui.LocalToastDispatcher
import com.bradara.calmetra.bracket.core.ui.ToastType
import com.bradara.calmetra.bracket.core.util.DeepLinking
import com.bradara.calmetra.bracket.core.util.Event
import com.bradara.calmetra.bracket.core.util.Screen
import com.bradara.calmetra.bracket.core.util.TrackingData
import com.bradara.calmetra.bracket.core.util.trackingData
import com.bradara.calmetra.bracket.core.viewmodel.LeaguesViewModel
import com.bradara.calmetra.bracket.core.viewmodel.MainViewModel

@Composable
fun Leagues(vm: LeaguesViewModel = hiltViewModel(), vmMain: MainViewModel, bottomPadding: Dp, openShare: (League) -> Unit, openSettings: (Int) -> Unit, openLeaderboard: (League?) -> Unit) {

    // Join codes consist of letters and digits only
    fun isValidCode(code: String?): Boolean = code != null && code.isNotEmpty() && code.all { it.isLetterOrDigit() }

    val trackingData = trackingData()
    val (db, api) = LocalRepositories.current
    val sheets = LocalBottomSheetDispatcher.current
    val toast = LocalToastDispatcher.current

    // Starts as Screen.Leagues and changes only after loading finishes, so tracking events and a
    // deep-link join sheet opened before then are tagged with Screen.Leagues.
    var currentScreen by remember { mutableStateOf(Screen.Leagues) }

    // Until each flow emits, the first compositions see a null season and empty lists.
    val season by db.season().getSeason().collectAsState(initial = null)
    val public by db.leagues().publicChanged.collectAsState(initial = emptyList())
    val private by db.leagues().privateChanged.collectAsState(initial = emptyList())

    // stringResource can only be called during composition, so the messages are resolved here and
    // captured by callbacks that run later.
    val created = stringResource(id = R.string.gh_bracket_leagues_message_create)
    val joined = stringResource(id = R.string.gh_bracket_leagues_message_joined)
    val invalid = stringResource(id = R.string.gh_bracket_leagues_invalid_link)

    val openDialog = { data: LeagueActionData -> sheets.show(BottomSheets.LeagueAction, data) }
    // Shared by the join dialog and the join deep link. The completion gets the error before the
    // success toast and the share navigation, so the sheet that asked learns the result first.
    val join = { code: String, completion: (String?) -> Unit ->
        vm.join(api, db, code) { league, error ->
            completion(error)
            if (league != null) {
                toast.show(joined)
                openShare(league)
            }
        }
    }

    ErrorEffect(vm)

    // Keyed on Unit, so loading starts once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(key1 = Unit) { vm.leagues(api, db) }
    // Reruns only when vm.loaded changes; later changes to the private list do not re-track. For
    // example, loaded becoming true while private is empty tracks and stores Screen.LeaguesEmpty.
    LaunchedEffect(key1 = vm.loaded) {
        if (vm.loaded) {
            val current = if (private.isEmpty()) Screen.LeaguesEmpty else Screen.Leagues
            Framework.trackScreen(trackingData, current)
            currentScreen = current
        }
    }
    DeepLinking.Effect(vmMain, DeepLinking.Segment.LEAGUE_JOIN, DeepLinking.Segment.LEADERBOARD_GLOBAL) { segment, query, consume ->

        consume()
        when (segment) {
            DeepLinking.Segment.LEAGUE_JOIN -> {

                // The query is kept only if it passes isValidCode: "ABC123" passes, while null, ""
                // or "ABC-1" fall through to the invalid-link toast.
                val code = query.takeIf { isValidCode(it) }
                if (code != null) {
                    // The join callback turns any returned error into a warning toast; the last
                    // argument is a no-op.
                    sheets.show(BottomSheets.LeagueJoin, LeagueJoinData(code, currentScreen, { join(code) { error -> if (error != null) toast.show(error, ToastType.Warn) } }, {}))
                }
                else toast.show(invalid, ToastType.Warn)
            }
            DeepLinking.Segment.LEADERBOARD_GLOBAL -> openLeaderboard(null)
            else -> {}
        }
    }

    // When leagues are disabled, the placeholder replaces the whole list, including the banner and
    // both sections.
    if (vm.leaguesDisabled) PlaceHolder(
        R.string.gh_bracket_leagues_soon_title,
        R.string.gh_bracket_leagues_soon_text
    ) else LazyColumn(modifier = Modifier.fillMaxSize(), contentPadding = PaddingValues(bottom = bottomPadding)) {

        // The header stays pinned at the top while scrolling and shows the note only while the
        // view model reports it is calculating.
        stickyHeader {
            if (vm.isCalculating) Note()
        }
        item {
            // The arguments after the title and list are, in order: create, join by code, share,
            // settings and tap handlers.
            if (season.privateLeaguesEnabled()) Section(
                R.string.gh_bracket_leagues_private,
                private,
                {
                    Framework.trackEvent(trackingData, currentScreen, Event.LeagueCreate)
                    openDialog(LeagueActionData(R.string.gh_bracket_leagues_dialog_create_title, R.string.gh_bracket_leagues_dialog_create_hint, R.string.gh_bracket_leagues_dialog_create_button, Screen.LeaguesCreate) { text, completion ->
                        vm.create(api, db, text) { league, error ->
                            completion(error)
                            if (league != null) {
                                toast.show(created)
                                openShare(league)
                            }
                        }
                    })
                },
                {
                    Framework.trackEvent(trackingData, currentScreen, Event.LeagueJoinCode)
                    // Input in the join dialog is checked with the same isValidCode rule and
                    // submitted through the shared join lambda.
                    openDialog(LeagueActionData(R.string.gh_bracket_leagues_dialog_join_title, R.string.gh_bracket_leagues_dialog_join_hint, R.string.gh_bracket_leagues_dialog_join_button, Screen.LeaguesJoin, { isValidCode(it) }, join))
                },
                { id, code, event -> if (id != null) openShareModal(sheets, trackingData, id, code.orEmpty(), Screen.Leagues, event) },
                { league -> openSettings(sheets, league.type) { openSettings(league.id) } },
                // Leagues with other members open the leaderboard, otherwise the share sheet
                { league -> if ((league.usersNumber ?: 0) > 1) openLeaderboard(league) else openShare(league) }
            )
            Banner(db)

            // The public section gets a no-op settings handler, so tapping settings on a public
            // league does nothing.
            if (season.publicLeaguesEnabled()) Section(R.string.gh_bracket_leagues_public, public, openSettings = {}, openLeaderboard = openLeaderboard)

        }
    }
}

/**
 * Routes by league type: PRIVATE runs the callback directly, CLUB and COUNTRY ask for confirmation
 * before opening the profile, and null or any other type does nothing.
 */
fun openSettings(bottomSheet: BottomSheetDispatcher, type: League.Type?, openSettings: () -> Unit) {

    when (type) {
        League.Type.PRIVATE -> openSettings()
        // Only the message text depends on whether the league is a club or a country league; the
        // buttons and the profile action are the same.
        League.Type.CLUB, League.Type.COUNTRY -> bottomSheet.show(BottomSheets.Confirmation, ConfirmationData(text = if (type == League.Type.CLUB) R.string.gh_bracket_leagues_change_club else R.string.gh_bracket_leagues_change_country, buttonConfirm = R.string.gh_bracket_leagues_open_profile, buttonCancel = R.string.gh_bracket_leagues_go_back, action = { Framework.openProfile() }))
        else -> {}
    }
}

/**
 * Tracks the event before showing the share sheet. The private section's caller skips this when
 * the id is null and passes an empty code when the code is null.
 */
fun openShareModal(bottomSheet: BottomSheetDispatcher, trackingData: TrackingData, id: Int, code: String, screen: Screen, event: Event) {
    Framework.trackEvent(trackingData, screen, event)
    bottomSheet.show(BottomSheets.LeagueShare, LeagueShareData(id, code))
}
