/*
 * Renders a league leaderboard screen and loads its rows page by page through
 * LeaderboardViewModel. Leaderboard works out each league field from the view model's loaded
 * league or the navigation arguments, and tracks the screen once. It reloads from the start
 * whenever the season changes and appends a page when the load-more button is clicked. The list
 * shows an optional pinned note, the column header, the ranked rows, the load-more button and then
 * the nearby rows. Item, Header, More and SelectorItem draw the individual rows.
 */
package com.bradara.calmetra.bracket.core.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.bradara.calmetra.bracket.core.Framework
import com.bradara.calmetra.bracket.core.LocalRepositories
import com.bradara.calmetra.bracket.core.R
import com.bradara.calmetra.bracket.core.model.LeaderboardItem
import com.bradara.calmetra.bracket.core.model.League
import com.bradara.calmetra.bracket.core.model.Pagination
import com.bradara.calmetra.bracket.core.screens.leagues.LeaderboardItem
import com.bradara.calmetra.bracket.core.screens.leagues.Note
import com.bradara.calmetra.bracket.core.screens.leagues.openShareModal
import com.bradara.calmetra.bracket.core.ui.Banner
import com.bradara.calmetra.bracket.core.ui.ButtonBorder
import com.bradara.calmetra.bracket.core.ui.ScreenContainer
import com.bradara.calmetra.bracket.core.util.Event
import com.bradara.calmetra.bracket.core.util.Screen
import com.bradara.calmetra.bracket.core.util.TrackingParam
import com.bradara.calmetra.bracket.core.util.ghpGetMembers
import com.bradara.calmetra.bracket.core.util.trackingData
import com.bradara.calmetra.bracket.core.viewmodel.LeaderboardViewModel
import com.bradara.calmetra.bracket.core.viewmodel.MainViewModel
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme
import com.bradara.calmetra.ui.shared.theme.core.provider.inverseColor

/**
 * Each league field prefers model.league and falls back to the matching initial argument, so the
 * title area can draw from the arguments before the first load finishes.
 */
@Composable
internal fun Leaderboard(
    model: LeaderboardViewModel = hiltViewModel(),
    vmMain: MainViewModel,
    seasonId: Int,
    initialLeagueId: Int?,
    initialLeagueName: String?,
    initialLeagueCode: String?,
    initialLeagueTypeInt: Int?,
    initialLeaguePageTracking: String?,
    initialLeagueUsersNumber: Int?,
    initialLeagueTotalUsers: String?,
    openSettings: (Int) -> Unit,
    goBack: () -> Unit
) {
    val resources = LocalResources.current
    val td = trackingData()
    val (db, api) = LocalRepositories.current
    val bottomSheets = LocalBottomSheetDispatcher.current

    // The id is the one field that checks the initial argument before model.league. When both are
    // null it becomes 0, and that 0 is still passed to load.
    val leagueId = initialLeagueId ?: model.league?.id ?: 0
    val leagueName = model.league?.name ?: initialLeagueName ?: ""
    val leagueCode = model.league?.code ?: initialLeagueCode ?: ""
    // initialLeagueTypeInt is read as an ordinal into League.Type.entries. An out-of-range value
    // such as 99 gives null from getOrNull, and the type then falls back to GLOBAL.
    val leagueType = model.league?.type
        ?: initialLeagueTypeInt?.let { League.Type.entries.getOrNull(it) }
        ?: League.Type.GLOBAL
    val leagueTrackingCategory = model.league?.trackingCategory ?: initialLeaguePageTracking ?: ""
    val leagueUsersNumber = model.league?.usersNumber ?: initialLeagueUsersNumber ?: 0
    val leagueTotalUsers = model.league?.totalUsers ?: initialLeagueTotalUsers ?: ""

    // Any type other than GLOBAL or PRIVATE, for example CUSTOM, COUNTRY or CLUB, is tracked and
    // shown as LeaderboardPublic.
    val selectedSeasonType = when (leagueType) {
        League.Type.GLOBAL -> Screen.LeaderboardGlobal
        League.Type.PRIVATE -> Screen.LeaderboardPrivate
        else -> Screen.LeaderboardPublic
    }

    // season is the key of the load effect below, so changing it starts a fresh reset load.
    var season by remember { mutableIntStateOf(seasonId) }

    // Custom leagues are tracked by their own category, all others by name
    val td1 = {
        arrayOf(
            TrackingParam.Category to if (leagueType == League.Type.CUSTOM) leagueTrackingCategory else leagueName,
            TrackingParam.SubType to leagueTrackingCategory
        )
    }
    // Keyed on Unit, so the screen is tracked once when it enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        Framework.trackScreen(td, selectedSeasonType, *td1())
    }

    // The lambda reads the delegated season state when it is called, not when it is created, so it
    // always loads the current season even though season is not a remember key. reset is true from
    // the season effect and false from the load-more button.
    val load = remember(model, api, leagueId, leagueType) {
        { reset: Boolean ->
            model.load(
                api,
                leagueId,
                leagueType,
                season,
                reset
            )
        }
    }
    // Runs on first composition and again on each season change, always with reset true.
    LaunchedEffect(season) {
        load(true)
    }

    // The title area shows the league name and a member line that ghpGetMembers builds from the
    // users count and the total users string.
    val header = @Composable {
        Column(
            verticalArrangement = Arrangement.spacedBy(1.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.fillMaxWidth(1f)
        ) {
            Text(
                text = leagueName,
                textAlign = TextAlign.Center,
                style = Theme.typography.MM.copy(
                    color = inverseColor()
                ),
            )
            Text(
                text = resources.ghpGetMembers(leagueUsersNumber, leagueTotalUsers),
                style = Theme.typography.XSR.copy(
                    color = inverseColor()
                ),
            )
        }
    }

    // Share appears only for PRIVATE leagues. Settings appears for PRIVATE, COUNTRY and CLUB, so a
    // private league shows both icons.
    val actions = @Composable {
        if (leagueType == League.Type.PRIVATE) {
            // The share modal always receives the private screen and the InviteByIcon event, along
            // with the league's id and code.
            IconButton(
                onClick = {
                    openShareModal(
                        bottomSheets,
                        td,
                        leagueId,
                        leagueCode,
                        Screen.LeaderboardPrivate,
                        Event.InviteByIcon
                    )
                },
                content = {
                    Icon(
                        painter = painterResource(R.drawable.ic_action_share),
                        contentDescription = null
                    )
                }
            )
        }

        if (listOf(League.Type.PRIVATE, League.Type.COUNTRY, League.Type.CLUB).contains(
                leagueType
            )
        ) {
            // The call is fully qualified because the openSettings parameter shadows the leagues
            // function of the same name. The trailing lambda calls the parameter with leagueId.
            IconButton(
                onClick = {
                    com.bradara.calmetra.bracket.core.screens.leagues.openSettings(
                        bottomSheets,
                        leagueType
                    ) { openSettings(leagueId) }
                },
                content = {
                    Icon(
                        painter = painterResource(R.drawable.ic_action_settings),
                        contentDescription = null
                    )
                }
            )
        }
    }

    // The container gets weight 1f so it takes the remaining height, which keeps the divider and
    // banner at the bottom above the navigation bar padding.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding()
            .padding(bottom = 16.dp)
    ) {
        // Screen tracking for this screen happens in the LaunchedEffect above, so trackScreen is
        // false here. titleText uses the raw initialLeagueName, not the resolved leagueName, while
        // params repeats the same tracking pairs.
        ScreenContainer(
            modifier = Modifier.weight(1f, true),
            vm = vmMain,
            screen = selectedSeasonType,
            trackScreen = false,
            titleText = initialLeagueName,
            onBack = goBack,
            titleContent = header,
            actions = actions,
            params = td1(),
            content = {
                LazyColumn {
                    // The calculating note stays pinned only while the model reports it is
                    // calculating.
                    if (model.isCalculating) {
                        stickyHeader {
                            Note()
                        }
                    }

                    // The selector row is added only when the model does not disable it.
                    if (!model.disableSelector) {
                        item {
                            Selector()
                        }
                    }

                    item {
                        Header()
                    }

                    // Rows are keyed by index, and Item receives the whole list so it can look at
                    // the previous row.
                    items(model.list.size) { Item(it, model.list) }

                    item {
                        // More draws nothing while pagination is null, so the button disappears
                        // once the model clears it. A click logs LeaderboardMore with the screen's
                        // tracking params before asking for the next page.
                        More(model.pagination) {
                            Framework.trackEvent(td, selectedSeasonType, Event.LeaderboardMore, *td1())
                            load(false)
                        }
                    }

                    // Nearby rows come after the load-more button and use their own list, so the
                    // divider check inside Item only compares neighbours within nearby.
                    items(model.nearby.size) { Item(it, model.nearby) }
                }
            }
        )

        HorizontalDivider(
            modifier = Modifier.padding(bottom = 16.dp),
            color = Theme.colors.neutral.ui02
        )

        // The banner is given the repositories' db and no extra padding.
        Banner(db, PaddingValues(0.dp))
    }
}

/**
 * row must be a valid index into items. The divider is hidden on the row directly after the user's
 * own row. Row 0 has no previous row, so prevItem?.isSelf is null, which is not true, and the
 * divider shows. If row 2 follows a self row 1, it gets no divider.
 */
@Composable
fun Item(row: Int, items: List<LeaderboardItem>) {
    val item = items[row]
    val prevItem = when (row) {
        0 -> null
        else -> items[row - 1]
    }

    // The user's row is highlighted through isSelf. The title falls back to an empty string when
    // there is no user data.
    LeaderboardItem(
        rank = item.pos,
        trend = item.positionDifference,
        user = item.ghUserData,
        title = item.ghUserData?.username ?: "",
        titleStyle = Theme.typography.SM,
        subtitle = when (item.playingStatus) {
            // Only the NOT_PLAYED and NOT_PLAYING statuses get a subtitle; every other status
            // passes null.
            LeaderboardItem.PlayingStatus.NOT_PLAYED -> stringResource(
                R.string.gh_bracket_leagues_not_played
            )
            LeaderboardItem.PlayingStatus.NOT_PLAYING -> stringResource(
                R.string.gh_bracket_leagues_not_played_yet
            )
            else -> null
        },
        tertiary = item.pts,
        highlighted = item.isSelf,
        showDivider = prevItem?.isSelf != true
    )
}

@Composable
private fun Selector() {
    Box(
        Modifier.padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 10.dp),
        contentAlignment = Alignment.TopStart
    ) {
    }
}

/**
 * Draws the rank and total labels at opposite ends of a full-width row, in the secondary text
 * colour.
 */
@Composable
private fun Header() {
    Row(
        Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(stringResource(R.string.gh_bracket_leagues_rank), style = Theme.typography.SR.copy(color = Theme.colors.neutral.text02))
        Text(stringResource(R.string.gh_bracket_leagues_total), style = Theme.typography.SR.copy(color = Theme.colors.neutral.text02))
    }
}

@Composable
fun More(pagination: Pagination?, onClick: () -> Unit) {
    // A null pagination renders nothing at all, not even the divider.
    if (pagination != null) {
        HorizontalDivider(
            modifier = Modifier.padding(horizontal = 16.dp),
            color = Theme.colors.neutral.ui02
        )

        Box(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(horizontal = 16.dp, vertical = 20.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The label formats pagination.perPage into the load-more string, so it shows how many
            // rows one click requests.
            ButtonBorder(
                stringResource(R.string.gh_bracket_leagues_load_more, pagination.perPage),
                onClick = onClick
            )
        }
    }
}

/**
 * Draws a 44dp full-width option. When selected it fills the background with the interaction
 * colour and uses interactionCompl for the text. When not selected it has no background and uses
 * interaction for the text.
 */
@Composable
fun SelectorItem(title: String, selected: Boolean = false) {
    Box(
        modifier = Modifier
            .fillMaxWidth(1f)
            .height(44.dp)
            .background(
                when {
                    selected -> Theme.colors.base.interaction
                    else -> Color.Unspecified
                }, RectangleShape
            ),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = title,
            textAlign = TextAlign.Center,
            style = Theme.typography.SM.copy(
                color = when {
                    selected -> Theme.colors.base.interactionCompl
                    else -> Theme.colors.base.interaction
                }
            ),
        )
    }
}
