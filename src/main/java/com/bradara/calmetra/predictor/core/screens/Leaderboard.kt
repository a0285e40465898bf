/*
 * Renders a league leaderboard screen in Compose, with a header showing the league name and member
 * count, share and settings actions for some league types, a match-day selector, ranking rows, a
 * load-more button, nearby rows and a closing banner. Leaderboard resolves league details from the
 * view model first and falls back to its navigation arguments. It reloads through the view model
 * each time the selected match day changes. Selector, SelectorNav and SelectorItem make up the
 * match-day picker, which moves by index through the days that have a played match and uses id 0
 * for the overall ranking. More shows a paging button only when pagination data exists, and Item
 * turns one LeaderboardItem into a row, reading the previous row to decide on its divider.
 */
package com.bradara.calmetra.predictor.core.screens

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.bradara.calmetra.predictor.core.Framework
import com.bradara.calmetra.predictor.core.LocalRepositories
import com.bradara.calmetra.predictor.core.R
import com.bradara.calmetra.predictor.core.model.LeaderboardItem
import com.bradara.calmetra.predictor.core.model.League
import com.bradara.calmetra.predictor.core.model.MatchDay
import com.bradara.calmetra.predictor.core.model.Pagination
import com.bradara.calmetra.predictor.core.screens.leagues.LeaderboardItem
import com.bradara.calmetra.predictor.core.screens.leagues.Note
import com.bradara.calmetra.predictor.core.screens.leagues.openSettings as openSettingsModal
import com.bradara.calmetra.predictor.core.screens.leagues.openShareModal
import com.bradara.calmetra.predictor.core.ui.ButtonBorder
import com.bradara.calmetra.predictor.core.ui.DropdownMenu
import com.bradara.calmetra.predictor.core.ui.ScreenContainer
import com.bradara.calmetra.predictor.core.ui.clickableThemed
import com.bradara.calmetra.predictor.core.util.Event
import com.bradara.calmetra.predictor.core.util.Screen
import com.bradara.calmetra.predictor.core.util.TrackingParam
import com.bradara.calmetra.predictor.core.util.ghpGetMembers
import com.bradara.calmetra.predictor.core.util.trackingData
import com.bradara.calmetra.predictor.core.viewmodel.LeaderboardViewModel
import com.bradara.calmetra.predictor.core.viewmodel.MainViewModel
import com.bradara.calmetra.ui.shared.components.Banner
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme
import com.bradara.calmetra.ui.shared.theme.core.provider.inverseColor

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun Leaderboard(
    model: LeaderboardViewModel = hiltViewModel(),
    vmMain: MainViewModel,
    id: Int,
    initType: Int?,
    initName: String?,
    initCode: String?,
    initVisibility: Int?,
    initTrackingCategory: String?,
    initUsersNumber: Int?,
    initTotalUsers: String?,
    openH2H: (Int, Int) -> Unit,
    openSettings: (id: Int) -> Unit,
    openArticle: (link: String) -> Unit,
    goBack: () -> Unit,
) {
    val res = LocalResources.current
    val trackingData = trackingData()
    val (db, api) = LocalRepositories.current
    val bottomSheet = LocalBottomSheetDispatcher.current

    // The initType argument is checked before the loaded league's id, and 0 is used when both are
    // null.
    val newId = initType ?: model.league?.id ?: 0
    // Each loaded league value wins over the matching init argument, so before the first load
    // finishes the header comes from the navigation arguments and then switches to the model's
    // data.
    val title = model.league?.name ?: initName ?: ""
    val code = model.league?.code ?: initCode ?: ""
    // The init visibility is used as an ordinal into League.Type.entries, and an index out of
    // range gives null and falls back to GLOBAL. For example, 1 picks the second declared entry.
    val visibility = model.league?.type
        ?: initVisibility?.let { League.Type.entries.getOrNull(it) }
        ?: League.Type.GLOBAL
    val trackingCategory = model.league?.trackingCategory ?: initTrackingCategory ?: ""
    val usersNumber = model.league?.usersNumber ?: initUsersNumber ?: 0
    val totalUsers = model.league?.usersNumberAbbr ?: initTotalUsers ?: ""

    // Any type other than GLOBAL or PRIVATE, such as COUNTRY, CLUB or CUSTOM, is reported as the
    // public leaderboard screen.
    val screen = when (visibility) {
        League.Type.GLOBAL -> Screen.LeaderboardGlobal
        League.Type.PRIVATE -> Screen.LeaderboardPrivate
        else -> Screen.LeaderboardPublic
    }
    // Seeded once from the id argument and remembered, so a later change to id does not reset the
    // selection.
    var selectedMatchDay by remember { mutableIntStateOf(id) }
    // The match days come from a database flow and stay null until its first emission, and
    // Selector handles that null.
    val days by db.matchDays().getAll().collectAsState(initial = null)
    // The lambda reads selectedMatchDay when it is called, not when it is created. The match-day
    // effect calls it with true and the More button calls it with false.
    val load: ((newCode: Boolean) -> Unit) = { newCode ->
        model.load(api, newId, visibility, selectedMatchDay, newCode)
    }

    // Custom leagues are tracked by their tracking category, all others by their name
    val screenParams: (() -> Array<kotlin.Pair<TrackingParam, String>>) = {
        arrayOf(
            TrackingParam.Category to if (visibility == League.Type.CUSTOM) trackingCategory else title,
            TrackingParam.SubType to trackingCategory
        )
    }

    // Keyed on Unit, so the screen view is tracked once when the screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        Framework.trackScreen(trackingData, screen, *screenParams())
    }

    // Runs on first composition and again after every change to selectedMatchDay, so this effect
    // also performs the initial load.
    LaunchedEffect(selectedMatchDay) {
        load(true)
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding()
            .padding(bottom = 16.dp)
    ) {
        // The container takes weight(1f), so it fills the height left over by the divider and
        // banner below it.
        ScreenContainer(
            Modifier.weight(1f),
            vmMain,
            screen,
            false,
            initName,
            goBack,
            openArticle,
            {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(1.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        title,
                        style = Theme.typography.MM.copy(color = inverseColor()),
                        textAlign = TextAlign.Center,
                    )
                    Text(
                        res.ghpGetMembers(usersNumber, totalUsers),
                        style = Theme.typography.XSR.copy(color = inverseColor())
                    )
                }
            },
            {
                // Only private leagues show the share action, which passes the league code to the
                // share sheet.
                if (visibility == League.Type.PRIVATE) {
                    IconButton(
                        onClick = {
                            openShareModal(
                                bottomSheet,
                                trackingData,
                                newId,
                                code,
                                Screen.LeaderboardPrivate,
                                Event.InviteByIcon
                            )
                        }
                    ) {
                        Icon(painterResource(R.drawable.gh_predictor_ic_share_stroke), null)
                    }
                }
                // The settings action appears for PRIVATE, COUNTRY and CLUB leagues. It opens a
                // settings sheet whose callback navigates with this league's id.
                if (visibility in listOf(
                        League.Type.PRIVATE,
                        League.Type.COUNTRY,
                        League.Type.CLUB
                    )
                ) {
                    IconButton(
                        onClick = {
                            openSettingsModal(bottomSheet, visibility) { openSettings(newId) }
                        }
                    ) {
                        Icon(painterResource(R.drawable.gh_predictor_ic_settings), null)
                    }
                }
            },
            *screenParams(),
        ) { _ ->
            LazyColumn {
                // While the model reports that it is calculating, a Note stays pinned at the top
                // of the list.
                if (model.isCalculating) {
                    stickyHeader {
                        Note()
                    }
                }
                // The model can hide the match-day selector, and then the list starts with the
                // section title.
                if (!model.disableSelector) {
                    item {
                        Box(
                            modifier = Modifier
                                .padding(
                                    start = 16.dp,
                                    top = 20.dp,
                                    end = 16.dp,
                                    bottom = 10.dp
                                )
                        ) {
                            Selector(
                                days = days,
                                day = selectedMatchDay,
                                onSelect = { selectedMatchDay = it },
                            )
                        }
                    }
                }
                item {
                    Text(
                        stringResource(R.string.gh_predictor_leaderboard_global),
                        modifier = Modifier.padding(16.dp),
                        style = Theme.typography.MM,
                    )
                }
                // Ranking rows come from model.list, and H2H is opened with the tapped user's id
                // together with the current match day.
                items(model.list.size) { index ->
                    Item(
                        index = index,
                        items = model.list,
                        openH2H = { openH2H(it, selectedMatchDay) }
                    )
                }
                // More emits nothing when pagination is null. A click tracks the event with the
                // same screen parameters and then loads with false.
                item {
                    More(
                        pagination = model.pagination,
                    ) {
                        Framework.trackEvent(trackingData, screen, Event.LeaderboardMore, *screenParams())
                        load(false)
                    }
                }
                // Nearby rows sit after the More button and index into their own list, so the
                // divider check in Item only looks inside model.nearby.
                items(model.nearby.size) { index ->
                    Item(
                        index = index,
                        items = model.nearby,
                        openH2H = { openH2H(it, selectedMatchDay) }
                    )
                }
            }
        }

        HorizontalDivider(
            modifier = Modifier.padding(bottom = 16.dp),
            color = Theme.colors.neutral.ui02
        )
        Banner(db.banners())
    }
}

@Composable
fun Selector(
    days: List<MatchDay>?,
    day: Int,
    onSelect: (id: Int) -> Unit,
) {
    // Only days with a played match can be selected. The value stays null while the database has
    // not emitted yet.
    val displayDays = days?.filter { it.hasPlayedMatch }?.toList()

    var dropDownExpanded by remember { mutableStateOf(false) }
    var dropDownContentWidth by remember { mutableIntStateOf(0) }
    // The index is -1 when the overall ranking (day 0) is selected, when the day is not among the
    // displayed days, or when the days are still null.
    val currentIndex = displayDays?.indexOfFirst { it.id == day } ?: -1

    // The measured pixel width is stored so that the dropdown below can be sized to match the
    // selector.
    Box(
        modifier = Modifier.onGloballyPositioned { dropDownContentWidth = it.size.width }
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.Black, Theme.shapes.xs)
                .clip(Theme.shapes.xs),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The back arrow is enabled for any day other than 0. From index 2 it selects the day
            // at index 1, and from index 0 getOrNull(-1) is null, so it returns to 0, the overall
            // ranking.
            SelectorNav(
                isActive = day != 0,
            ) {
                onSelect(displayDays?.getOrNull(currentIndex - 1)?.id ?: 0)
            }
            Row(
                modifier = Modifier
                    .height(44.dp)
                    .weight(1f)
                    .clickableThemed { dropDownExpanded = true },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center,
            ) {
                Text(
                    text = if (day == 0) {
                        stringResource(R.string.gh_predictor_leaderboard_overall)
                    } else {
                        // A day id that is not among the displayed days shows an empty label.
                        displayDays?.getOrNull(currentIndex)?.name ?: ""
                    },
                    style = Theme.typography.SM.copy(color = Color.White),
                    textAlign = TextAlign.Center,
                )
                Spacer(modifier = Modifier.size(4.dp))
                Icon(
                    painterResource(R.drawable.gh_predictor_ic_down),
                    null,
                    tint = Color.White
                )
            }
            // The forward arrow is enabled only while a later day exists. With 3 displayed days,
            // indexes -1, 0 and 1 can go forward but index 2 cannot, and from overall (-1) it
            // moves to the first day. With null days the bound is -1, so the arrow stays disabled.
            SelectorNav(
                isActive = currentIndex < (displayDays?.size ?: 0) - 1,
                isInverse = true
            ) {
                // Moves to currentIndex + 1, and falls back to 0 if that index does not exist.
                onSelect(displayDays?.getOrNull(currentIndex + 1)?.id ?: 0)
            }
        }
        // Opens 4dp below the selector, is capped at 320dp tall, and gets the width measured above
        // after converting pixels to dp with the current density.
        DropdownMenu(
            dropDownExpanded,
            { dropDownExpanded = false },
            DpOffset(0.dp, 4.dp),
            Modifier
                .width(with(LocalDensity.current) { dropDownContentWidth.toDp() })
                .sizeIn(maxHeight = 320.dp)
                .background(Color.Black),
        ) {
            // The first entry always selects the overall ranking (id 0) and closes the menu.
            DropdownMenuItem(
                text = {
                    SelectorItem(
                        title = stringResource(R.string.gh_predictor_leaderboard_overall),
                        isSelected = day == 0
                    )
                },
                onClick = {
                    onSelect(0)
                    dropDownExpanded = false
                },
                contentPadding = PaddingValues(
                    start = 0.dp,
                    top = 0.dp,
                    end = 0.dp,
                    bottom = 0.dp
                )
            )
            // One entry per displayed day. Picking one sets the day and collapses the menu, which
            // starts the match-day effect in Leaderboard.
            displayDays?.forEach { matchDay ->
                DropdownMenuItem(
                    text = {
                        SelectorItem(
                            title = matchDay.name,
                            isSelected = day == matchDay.id
                        )
                    },
                    onClick = {
                        onSelect(matchDay.id)
                        dropDownExpanded = false
                    },
                    contentPadding = PaddingValues(
                        start = 0.dp,
                        top = 0.dp,
                        end = 0.dp,
                        bottom = 0.dp
                    )
                )
            }
        }
    }
}

@Composable
fun SelectorNav(
    isActive: Boolean,
    isInverse: Boolean = false,
    onClick: () -> Unit,
) {
    // When inactive, the click handler is disabled and the arrow is dimmed to 0.4 alpha. isInverse
    // rotates the same drawable by 180 degrees, so one asset serves both directions.
    Box(
        modifier = Modifier
            .size(44.dp)
            .clickableThemed(
                enabled = isActive
            ) { onClick() },
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            painterResource(R.drawable.gh_predictor_ic_arrow),
            null,
            modifier = Modifier
                .alpha(if (isActive) 1f else 0.4f)
                .rotate(if (isInverse) 180f else 0f),
            tint = Color.White
        )
    }
}

@Composable
fun SelectorItem(
    title: String,
    isSelected: Boolean = false,
) {
    // A selected entry gets the interaction colour as its background with the complementary colour
    // for its text. Unselected entries are transparent with text in the interaction colour.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(44.dp)
            .background(
                if (isSelected) Theme.colors.base.interaction else Color.Transparent
            ),
        contentAlignment = Alignment.Center
    ) {
        Text(
            title,
            style = Theme.typography.SM.copy(
                color = if (isSelected) Theme.colors.base.interactionCompl else Theme.colors.base.interaction
            ),
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun More(
    pagination: Pagination?,
    onClick: () -> Unit,
) {
    // Nothing is drawn without pagination. The button label formats the page size (perPage) into
    // the load-more string.
    pagination?.let {
        HorizontalDivider(color = Theme.colors.neutral.ui02, modifier = Modifier.padding(
            horizontal = 16.dp
        ))
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 16.dp,
                    vertical = 20.dp
                )
        ) {
            ButtonBorder(
                text = stringResource(R.string.gh_predictor_leagues_load_more, it.perPage),
                onClick = onClick
            )
        }
    }
}

@Composable
fun Item(
    index: Int,
    items: List<LeaderboardItem>,
    openH2H: (Int) -> Unit,
) {
    // Item receives the whole list and an index instead of a single entry, so it can read the row
    // above it. For index 0 there is no previous row, and the divider is shown.
    val item = items[index]
    val prevItem = if (index == 0) null else items[index - 1]

    // No divider is drawn on the row right after the user's own row. The user's own row gets no
    // click handler, so it never opens head-to-head.
    LeaderboardItem(
        position = item.pos,
        trend = item.positionDifference,
        userData = item.ghUserData,
        title = item.ghUserData?.username ?: "",
        titleStyle = Theme.typography.SM,
        subtitle = when (item.playingStatus) {
            // Only these two playing statuses get a subtitle. Any other status yields null, which
            // skips stringResource and leaves the subtitle empty.
            LeaderboardItem.PlayingStatus.NOT_PLAYED -> R.string.gh_predictor_leagues_not_played
            LeaderboardItem.PlayingStatus.NOT_PLAYING -> R.string.gh_predictor_leagues_not_played_yet
            else -> null
        }?.let { stringResource(it) },
        badge = item.pts,
        isCurrentUser = item.isSelf,
        isHighlighted = item.isSelf,
        isDividerVisible = !(prevItem?.isSelf == true),
        onClick = if (!item.isSelf) {
            { openH2H(item.user.id) }
        } else null
    )
}
