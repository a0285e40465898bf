/*
 * Shows the result of one competition draw and keeps the live-drawn team within reach.
 * DrawResultEntry gets an assisted factory from the Dagger composition local and builds a
 * DrawResultViewModel keyed by the draw id. It then hands that model to DrawResultScreen twice: as
 * the screen's view model and as its notification permission view model. DrawResultScreen reads
 * the collected state and shows a spinner, an error, or DrawResultComponent, based on the result
 * subtype. For group and knockout results the component stacks lists, while league results go in a
 * lazy list with section titles. In that league list a sticky button appears whenever the card
 * being drawn is scrolled out of view.
 */
package com.bradara.feature.draw.result

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowDownward
import androidx.compose.material.icons.rounded.ArrowUpward
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.bradara.android.core.component.ui.compose.competition.FilterModel
import com.bradara.android.core.component.ui.compose.competition.HorizontalButtonsListComponent
import com.bradara.euro2016.R
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.TeamsDisclaimer
import com.bradara.feature.common.components.dialog.favFolTeam.FavFolTeamBottomSheetComponent
import com.bradara.feature.common.components.paneka.error.PkAppError
import com.bradara.feature.common.components.paneka.error.PkAppErrorData
import com.bradara.android.core.component.ui.compose.clublogo.ClubLogoComponent
import com.bradara.feature.common.datamodels.clublogo.ClubLogoData
import com.bradara.feature.common.datamodels.clublogo.ClubLogoSize
import com.bradara.feature.core.ads.components.AdBannerSection
import com.bradara.feature.core.ads.models.IAdBannerModel
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.draw.di.daggerLocal
import com.bradara.feature.draw.ui.groups.DrawGroupsList
import com.bradara.feature.draw.ui.knockout.KnockOutList
import com.bradara.feature.draw.ui.league.DrawLeagueResultCardTwoTeamsPerPot
import com.bradara.feature.draw.ui.league.SingleTeamPerPotCard
import com.bradara.feature.draw.ui.league.resultHomeAwayCombinationForPot.BaseDrawLeagueResultCardData
import com.bradara.feature.draw.ui.league.resultHomeAwayCombinationForPot.DrawLeagueResultCardSingleTeamPerPotData
import com.bradara.feature.draw.ui.league.resultHomeAwayCombinationForPot.DrawLeagueResultCardTwoTeamsPerPotData
import com.bradara.feature.draw.ui.models.DrawResultData
import com.bradara.feature.draw.ui.models.ErrorDrawResultData
import com.bradara.feature.draw.ui.models.GroupDrawResultData
import com.bradara.feature.draw.ui.models.KnockOutDrawResultData
import com.bradara.feature.draw.ui.models.LeagueHomeAwayResultData
import com.bradara.feature.draw.ui.models.LoadingDrawResultData
import com.bradara.feature.permissions.viewModel.INotificationPermissionViewModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

/**
 * Top-level screen that turns the state of an IDrawResultViewModel into UI. It shows an optional
 * bottom sheet over a full-size Box and chooses the body from the result subtype. Card clicks,
 * league changes and sticky-button clicks are forwarded to view model methods by reference.
 */
@Composable
internal fun DrawResultScreen(
    vm: IDrawResultViewModel,
    onTeamClick: (teamId: String) -> Unit,
    permissionViewModel: INotificationPermissionViewModel
) {
    // The state is only collected while the lifecycle is at least STARTED. Each field below is
    // read from state.value during composition, so any new state emission recomposes this screen.
    val state = vm.state.collectAsStateWithLifecycle()
    val drawResult = state.value.result
    val filters = state.value.leagues
    val bottomSheet = state.value.bottomSheetInfoDialog
    val adBanner = state.value.adBannerModel
    val disclaimer = state.value.legalText

    // Keyed on Unit, so vm.onBackClicked runs once each time the screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        vm.onBackClicked()
    }

    // When the bottomSheet value changes, key drops and recreates the sheet's composition, so no
    // remembered sheet state carries over to a different dialog. A null value shows no sheet.
    key(bottomSheet) {
        bottomSheet?.let {
            FavFolTeamBottomSheetComponent(
                UefaTheme.colors.elevation.background,
                it,
            )
        }
    }

    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // Loading and error get their own layouts. Every other subtype goes to
        // DrawResultComponent, which draws nothing for subtypes it does not handle.
        when (drawResult) {
            is LoadingDrawResultData -> {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // The spinner is centred explicitly through align, which overrides the Box's
                    // TopStart alignment.
                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.Center),
                        color = Color.White,
                    )
                }
            }

            is ErrorDrawResultData -> {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    // Only a fixed "no data available" title is shown, whatever data the error
                    // result holds.
                    PkAppError(
                        modifier = Modifier,
                        data = PkAppErrorData(
                            title = ComposeStringBuilder(R.string.core_lib_no_data_available),
                        )
                    )
                }
            }
            else -> DrawResultComponent(
                data = drawResult,
                filters = filters,
                adBanner = adBanner,
                disclaimer = disclaimer,
                permissionViewModel = permissionViewModel,
                onTeamClick = onTeamClick,
                onStickyClick = vm::onRetry,
                onCardClick = vm::onTeamSelected,
                state = state,
                onLeagueSelected = vm::onSearchQueryChanged,
            )
        }
    }
}

/**
 * One line of section title text read from a string resource id, in the theme's bold large style.
 * The league list uses it for the Int entries in its mixed item list.
 */
@Composable
private fun DrawResultTitle(
    modifier: Modifier,
    @StringRes titleResId: Int,
) {
    Text(
        modifier = modifier,
        text = stringResource(titleResId),
        color = UefaTheme.colors.neutral.text01,
        style = UefaTheme.typography.l_130_SystemBold,
    )
}

/**
 * Lays out a loaded result by subtype. Groups get an optional league filter row, the group list,
 * the disclaimer and an ad. Knockouts get one scrolling column of rounds. League home/away results
 * get a lazy list plus a sticky button for the team being drawn.
 */
@Composable
private fun DrawResultComponent(
    data: DrawResultData,
    filters: List<FilterModel>?,
    adBanner: IAdBannerModel?,
    disclaimer: String?,
    permissionViewModel: INotificationPermissionViewModel,
    onTeamClick: (String) -> Unit,
    onCardClick: (String) -> Unit,
    onStickyClick: () -> Unit,
    state: State<DrawResultScreenState>,
    onLeagueSelected: (String) -> Unit,
) {
    when (data) {
        is GroupDrawResultData -> {
            Column(
                horizontalAlignment = Alignment.Start,
            ) {
                // The filter row needs at least one filter. That check makes filters.first() safe
                // when no league is selected yet.
                if (!filters.isNullOrEmpty()) {
                    Spacer(Modifier.height(UefaTheme.sizes.spacing.m))
                    // initialSelectedId prefers the league already in state. It only falls back to
                    // the first filter's id when selectedLeagueId is null.
                    HorizontalButtonsListComponent(
                        modifier = Modifier,
                        data = filters,
                        initialSelectedId = state.value.selectedLeagueId ?: filters.first().id,
                        contentPadding = PaddingValues(
                            start = UefaTheme.sizes.spacing.m,
                            end = UefaTheme.sizes.spacing.m,
                        ),
                        onChange = onLeagueSelected,
                    )
                }
                DrawGroupsList(
                    modifier = Modifier,
                    data = data.data,
                    onTeamClick = { team -> onTeamClick(team.id) },
                )
                // The disclaimer is added only when the text is non-null. The same applies in the
                // other branches.
                disclaimer?.let {
                    TeamsDisclaimer(text = disclaimer)
                }
                AdBannerSection(
                    modifier = Modifier,
                    model = adBanner,
                    values = PaddingValues(0.dp)
                )
            }
        }

        is KnockOutDrawResultData -> {
            // The column itself scrolls, so all rounds, the disclaimer and the ad are composed at
            // once instead of lazily.
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.Start,
            ) {
                // Each entry is split into a round title and its matchups, and each round gets its
                // own KnockOutList in iteration order.
                data.data.forEach { (roundTitle, matchups) ->
                    KnockOutList(
                        doneInfoMessage = roundTitle,
                        listKnockOuts = matchups,
                        onTeamClick = { team -> onTeamClick(team.id) },
                    )
                }
                disclaimer?.let {
                    TeamsDisclaimer(text = disclaimer)
                }
                AdBannerSection(
                    modifier = Modifier,
                    model = adBanner,
                    values = PaddingValues(0.dp),
                )
            }
        }

        is LeagueHomeAwayResultData -> {
            // These states are remembered, so they survive recomposition but reset when this
            // branch leaves composition.
            val listState = rememberLazyListState()
            val scope = rememberCoroutineScope()
            val stickyVisible = remember {
                mutableStateOf(false)
            }
            val stickyLogoData = remember {
                mutableStateOf<ClubLogoData?>(null)
            }
            // Holds -1 while no card is being drawn. It is mutable state, so the effects below
            // read its latest value without having to restart.
            val currentDrawnIndex = remember {
                mutableIntStateOf(-1)
            }

            // The list is rebuilt only when one of the three source lists changes.
            val items = remember(
                data.favouriteData,
                data.followingData,
                data.otherData,
            ) {
                // A mixed list: Int entries are string resource ids for section titles, and card
                // data entries become cards. For following [A], favourite [B] and other [C, D],
                // the result is [followingTitle, A, B, otherTitle, C, D]. With no following or
                // favourite teams it is just [C, D], with no titles.
                buildList<Any> {
                    val combinedFollowingAndFavourite = (data.followingData +
                            data.favouriteData)

                    if (combinedFollowingAndFavourite.isNotEmpty()) {
                        add(
                            R.string.core_lib_draw_section_title_following_teams
                        )
                        addAll(combinedFollowingAndFavourite)
                        add(
                            R.string.core_lib_draw_section_title_other_teams
                        )
                    }

                    addAll(data.otherData)
                }
            }

            // Recomputed on every recomposition. For [followingTitle, A, otherTitle, C] with C
            // being drawn, the index is 3. These positions match LazyColumn indices because the
            // titles and cards are the list's first items.
            currentDrawnIndex.intValue = items.indexOfFirst { item ->
                item is BaseDrawLeagueResultCardData && item.isBeingDrawn
            }

            // The sticky button is shown while the card being drawn is not among the visible items.
            LaunchedEffect(listState) {
                // Layouts with no visible items are skipped, such as before the first measure, so
                // the button is not shown just because nothing is laid out yet.
                snapshotFlow {
                    listState.layoutInfo
                }.filter { layoutInfo ->
                    layoutInfo.visibleItemsInfo.isNotEmpty()
                }.collect { layoutInfo ->
                    stickyVisible.value = layoutInfo.visibleItemsInfo.none { visibleItem ->
                        visibleItem.index == currentDrawnIndex.intValue
                    }
                }
            }

            // This effect re-evaluates whenever the list of visible items changes. It also
            // requires a valid drawn index, so no card being drawn means no button. Both effects
            // write the same stickyVisible state.
            LaunchedEffect(listState) {
                snapshotFlow {
                    listState.layoutInfo.visibleItemsInfo
                }.collect { visibleItems ->
                    stickyVisible.value = currentDrawnIndex.intValue >= 0 &&
                            visibleItems.none { visibleItem ->
                                visibleItem.index == currentDrawnIndex.intValue
                            }
                }
            }

            // The list has no explicit item keys, so scrolling and visibility checks work on
            // positions only.
            LazyColumn(
                modifier = Modifier
                    .padding(
                        horizontal = UefaTheme.sizes.spacing.m,
                    ),
                state = listState,
            ) {
                // Int entries become titles and card data entries become cards. Other types would
                // render nothing.
                items(items) { item ->
                    when (item) {
                        is Int -> {
                            DrawResultTitle(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .wrapContentHeight()
                                    .padding(
                                        top = UefaTheme.sizes.spacing.s,
                                    ),
                                titleResId = item,
                            )
                        }
                        is BaseDrawLeagueResultCardData -> {
                            // A medium spacer goes above every card, and section titles carry
                            // their own small top padding.
                            Spacer(Modifier.height(UefaTheme.sizes.spacing.m))
                            DrawLeagueResultCard(
                                data = item,
                                model = permissionViewModel,
                                onTeamClick = onTeamClick,
                                onCardClick = onCardClick,
                            )
                        }
                    }
                }
                // The disclaimer and the ad come after every entry of items, so they never shift
                // the index of a card.
                disclaimer?.let {
                    item {
                        TeamsDisclaimer(text = disclaimer)
                    }
                }
                item {
                    AdBannerSection(
                        modifier = Modifier,
                        model = adBanner,
                        values = PaddingValues(0.dp),
                    )
                }
            }

            // When indexOfFirst found nothing, the -1 falls outside the range, so the logo becomes
            // null and the button shows no content. A found index always points at card data, so
            // the cast holds there.
            stickyLogoData.value = if ((0..items.size).contains(currentDrawnIndex.intValue)) {
                (items[currentDrawnIndex.intValue] as BaseDrawLeagueResultCardData).mainTeam.teamLogo
            } else null

            // This Box fills the parent Box of DrawResultScreen and overlays the list. That lets
            // the button float at the bottom centre above the list content.
            Box(
                modifier = Modifier.fillMaxSize(),
            ) {
                // Both animations move by the button's full height over 300 ms, so it slides in
                // from the bottom edge and back out again.
                AnimatedVisibility(
                    modifier = Modifier
                        .padding(
                            bottom = UefaTheme.sizes.spacing.m,
                        )
                        .align(Alignment.BottomCenter),
                    visible = stickyVisible.value,
                    enter = slideInVertically(
                        animationSpec = tween(
                            durationMillis = 300,
                        ),
                        initialOffsetY = { it },
                    ),
                    exit = slideOutVertically(
                        animationSpec = tween(
                            durationMillis = 300,
                        ),
                        targetOffsetY = { it },
                    ),
                ) {
                    // With no logo data nothing is drawn inside the animation, even when
                    // stickyVisible is true.
                    stickyLogoData.value?.let { logoData ->
                        CurrentTeamDrawnButton(
                            data = logoData,
                            direction = CurrentTeamDrawnButtonDirection.DOWN,
                        ) {
                            // The scroll runs in the remembered composition scope, so it outlives
                            // this click handler. onStickyClick is called right away without
                            // waiting for the scroll to finish.
                            scope.launch {
                                listState.animateScrollToItem(currentDrawnIndex.intValue)
                            }
                            onStickyClick()
                        }
                    }
                }
            }
        }

        else -> Unit
    }
}

/**
 * A flat button with zero elevation and no shadow, filled with the brand interaction colour and
 * sized to its content. It holds the logo, label and arrow built by CurrentTeamDrawnButtonContent,
 * and clicks go to onClick.
 */
@Composable
fun CurrentTeamDrawnButton(
    data: ClubLogoData,
    direction: CurrentTeamDrawnButtonDirection,
    onClick: () -> Unit,
) {
    Button(
        modifier = Modifier
            .wrapContentSize()
            .shadow(0.dp),
        onClick = onClick,
        elevation = ButtonDefaults.buttonElevation(0.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = UefaTheme.colors.brand.interaction,
        ),
        shape = RoundedCornerShape(UefaTheme.sizes.roundCorners.s),
        contentPadding = PaddingValues(horizontal = 8.dp),
    ) {
        CurrentTeamDrawnButtonContent(
            data = data,
            direction = direction,
        )
    }
}

/**
 * The sticky button's content: the drawn team's logo, the "live drawn team" label and an arrow
 * towards its card, all in the inverse text colour.
 */
@Composable
private fun CurrentTeamDrawnButtonContent(
    data: ClubLogoData,
    direction: CurrentTeamDrawnButtonDirection,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The logo and the arrow share one size.
        val iconSize = 20.dp
        ClubLogoComponent(
            modifier = Modifier.size(iconSize),
            clubLogoData = data,
            clubLogoSize = ClubLogoSize.S,
        )
        Text(
            modifier = Modifier.padding(horizontal = 4.dp),
            text = stringResource(R.string.core_lib_draw_section_button_live_drawn_team),
            color = UefaTheme.colors.neutral.textInverse,
            style = UefaTheme.typography.s_110_SystemSemiBold,
        )
        // The when covers both directions, so adding a new direction value will not compile until
        // an arrow is chosen for it.
        Icon(
            imageVector = when (direction) {
                CurrentTeamDrawnButtonDirection.UP -> Icons.Rounded.ArrowUpward
                CurrentTeamDrawnButtonDirection.DOWN -> Icons.Rounded.ArrowDownward
            },
            contentDescription = "",
            modifier = Modifier.size(iconSize),
            tint = UefaTheme.colors.neutral.textInverse,
        )
    }
}

/**
 * Chooses the card composable from data.type and casts data to the matching concrete class. If the
 * type and the class disagree, the cast throws a ClassCastException. Follow-button clicks on both
 * card kinds go to onCardClick.
 */
@Composable
private fun DrawLeagueResultCard(
    data: BaseDrawLeagueResultCardData,
    model: INotificationPermissionViewModel,
    onTeamClick: (String) -> Unit,
    onCardClick: (String) -> Unit,
) {
    when (data.type) {
        BaseDrawLeagueResultCardData.Type.SINGLE_TEAM_POT -> SingleTeamPerPotCard(
            data = data as DrawLeagueResultCardSingleTeamPerPotData,
            onTeamClick = onTeamClick,
            onFollowButtonClick = onCardClick,
            permissionViewModel = model,
        )

        BaseDrawLeagueResultCardData.Type.TWO_TEAM_POT -> DrawLeagueResultCardTwoTeamsPerPot(
            data = data as DrawLeagueResultCardTwoTeamsPerPotData,
            permissionViewModel = model,
            onTeamClick = onTeamClick,
            onFollowButtonClick = onCardClick,
        )
    }
}

/**
 * Entry point for navigation. It builds or reuses the view model for this draw and shows the
 * screen.
 */
@Composable
fun DrawResultEntry(
    drawId: String,
    competitionId: String,
    requestIntentLauncher: ActivityResultLauncher<Intent>,
    notificationPermissionState: StateFlow<*>,
    onTeamClick: (String) -> Unit
) {
    // This needs a daggerLocal provider higher in the composition. Without one, the !! throws a
    // NullPointerException.
    val factory = daggerLocal.current!!.drawResultAssistedFactory

    // Keying by drawId gives each draw its own instance in the same ViewModel store. The
    // initializer only runs when no instance exists for that key yet.
    val model = viewModel<DrawResultViewModel>(
        key = drawId,
        factory = viewModelFactory {
            initializer {
                factory.create(
                    drawId,
                    competitionId,
                    requestIntentLauncher,
                    notificationPermissionState
                )
            }
        }
    )
    // The same model fills both the screen and permission view model parameters, which requires
    // DrawResultViewModel to implement both interfaces.
    DrawResultScreen(model, onTeamClick, model)
}
