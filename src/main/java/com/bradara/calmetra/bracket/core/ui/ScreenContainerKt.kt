/*
 * Builds the common frame for a screen: a Scaffold whose top bar is a collapsing medium app bar
 * drawn over the header background, and whose body puts the caller's content under a collapsable
 * Sponsor area together with a pull-to-refresh indicator. Nested scrolling from the body drives
 * the app bar's collapse. When refresh is enabled, a pull calls vm.loadBracket, and both the
 * gesture and the indicator read vm.refreshing. The remembered paddingValues state is written
 * during layout by the title's positioning callback and read by the inner title Box, so a custom
 * title can be centred on the screen rather than in its slot.
 */
package com.bradara.calmetra.bracket.core.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.MediumTopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.Typography
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.pullToRefresh
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.material3.Text
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.bracket.core.Framework
import com.bradara.calmetra.bracket.core.LocalRepositories
import com.bradara.calmetra.bracket.core.R
import com.bradara.calmetra.bracket.core.theme.gameTitle
import com.bradara.calmetra.bracket.core.util.Screen
import com.bradara.calmetra.bracket.core.util.TrackingParam
import com.bradara.calmetra.bracket.core.util.trackingData
import com.bradara.calmetra.bracket.core.viewmodel.MainViewModel
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme
import com.bradara.calmetra.ui.shared.theme.core.provider.inverseColor

/**
 * The caller's content gets the Scaffold's bottom padding as a Dp and runs in a BoxScope, so it
 * can align itself. The params pairs are passed on unchanged to Sponsor.
 */
@Composable
fun ScreenContainer(
    modifier: Modifier = Modifier,
    vm: MainViewModel,
    screen: Screen,
    trackScreen: Boolean = true,
    titleText: String? = null,
    onBack: (() -> Unit)? = null,
    titleContent: (@Composable () -> Unit)? = null,
    actions: (@Composable () -> Unit)? = null,
    refreshEnabled: Boolean = false,
    vararg params: Pair<TrackingParam, String>,
    content: @Composable BoxScope.(bottomPadding: Dp) -> Unit,
) {
    // The two repositories are destructured from the composition local and are used only by the
    // refresh callback below.
    val (db, api) = LocalRepositories.current
    // With exit-until-collapsed behaviour, the bar shrinks as content scrolls up and expands again
    // only once the content is back at its top. It is wired in through the Scaffold's nestedScroll
    // modifier.
    val topAppHeader = TopAppBarDefaults.exitUntilCollapsedScrollBehavior()
    val pullRefreshState = rememberPullToRefreshState()
    // The tracking data is read here, in composition, so the effect below can use it. It is not an
    // effect key, so a change to it alone does not re-send the screen event.
    val trackingData = trackingData()
    // A non-null titleText always wins. gameTitle() is only the fallback.
    val title = titleText ?: gameTitle()

    val density = LocalDensity.current
    // The screen width is converted from pixels to a plain dp number so it can be compared with
    // the title Box's root position and width, which are converted the same way.
    val screenWidthDp = density.run {
        LocalResources.current.displayMetrics.widthPixels.toDp().value
    }

    // This starts at zero padding. It is replaced after the first layout pass of the custom title,
    // which triggers one recomposition with the balanced padding.
    var paddingValues by remember { mutableStateOf(PaddingValues(0.dp)) }

    ErrorEffect(vm)

    // The effect re-runs only when screen or trackScreen changes, not on every recomposition. If
    // tracking is off, it launches and does nothing.
    LaunchedEffect(screen, trackScreen) {
        if (trackScreen) {
            Framework.trackScreen(trackingData, screen)
        }
    }

    // The pull-to-refresh gesture is attached only when refreshEnabled is true. The indicator
    // further down is still composed in every case, driven by the same state and vm.refreshing.
    val mainModifier = if (refreshEnabled) {
        modifier.pullToRefresh(
            isRefreshing = vm.refreshing,
            state = pullRefreshState,
            onRefresh = {
                vm.loadBracket(db, api, true)
            }
        )
    } else modifier

    Scaffold(
        modifier = mainModifier.nestedScroll(topAppHeader.nestedScrollConnection),
        topBar = {
            Box(
                modifier = Modifier.background(Theme.colors.header, RectangleShape),
                contentAlignment = Alignment.TopStart
            ) {
                // AppBarBg is drawn first inside the header Box, so the app bar stacks on top of
                // it. The bar's transparent container colours let it show through.
                AppBarBg()
                Box(contentAlignment = Alignment.TopStart, modifier = Modifier.statusBarsPadding()) {
                    // The typography is overridden locally so the app bar's title styles become
                    // the header styles in the inverse colour. MediumTopAppBar styles its expanded
                    // title with headlineSmall and its collapsed title with titleLarge.
                    MaterialTheme(typography = Typography(
                        headlineSmall = Theme.typography.headerTitleExpanded.copy(
                            color = inverseColor()
                        ),
                        titleLarge = Theme.typography.headerTitle.copy(
                            color = inverseColor()
                        )
                    )) {
                        // The title lambda is called for both title rows. The font-size check
                        // picks the row styled with headerTitle (the titleLarge row) for
                        // titleContent, and the other row falls back to plain Text.
                        MediumTopAppBar(
                            title = {
                                if (LocalTextStyle.current.fontSize == Theme.typography.headerTitle.fontSize &&
                                    titleContent != null) {
                                    // The outer Box fills the slot width and is only measured. Its
                                    // position and size do not depend on paddingValues, so writing
                                    // the padding here settles after one pass instead of looping.
                                    Box(
                                        modifier = Modifier
                                            .fillMaxWidth(1f)
                                            .onGloballyPositioned { coordinates ->
                                                // Balance start/end padding so the title is centred on the screen
                                                val startPadding = density.run {
                                                    coordinates.positionInRoot().x.toDp().value
                                                }
                                                val width = density.run {
                                                    coordinates.size.width.toDp().value
                                                }
                                                // endPadding is the gap between the Box's right edge
                                                // and the screen's right edge. For example, a 400dp
                                                // screen with the Box at x=56 and 248dp wide gives
                                                // 400 − (248 + 56) = 96.
                                                val endPadding =
                                                    screenWidthDp - (width + startPadding)

                                                // The larger side keeps its gap, and the inner Box
                                                // gets the difference on the smaller side. In the
                                                // example, 96 > 56 gives start padding 40, so the
                                                // title spans 96 to 304 and leaves 96 on each side.
                                                paddingValues = when {
                                                    startPadding > endPadding -> PaddingValues(
                                                        end = (startPadding - endPadding).dp
                                                    )

                                                    endPadding > startPadding -> PaddingValues(
                                                        start = (endPadding - startPadding).dp
                                                    )

                                                    else -> PaddingValues(0.dp)
                                                }
                                            },
                                        contentAlignment = Alignment.TopStart
                                    ) {
                                        // The inner Box applies the measured padding, so
                                        // titleContent is laid out within the balanced area.
                                        Box(
                                            modifier = Modifier
                                                .fillMaxWidth(1f)
                                                .padding(paddingValues),
                                            contentAlignment = Alignment.TopStart
                                        ) {
                                            titleContent.invoke()
                                        }
                                    }
                                } else {
                                    // Plain titles are kept to one ellipsized line.
                                    Text(title, overflow = TextOverflow.Ellipsis, maxLines = 1)
                                }
                            },
                            navigationIcon = {
                                if (onBack != null) {
                                    // A non-null onBack shows a back icon that calls it. Otherwise
                                    // ActionHome is shown.
                                    Action(R.drawable.gh_bracket_ic_nav_back) {
                                        onBack.invoke()
                                    }
                                } else {
                                    ActionHome()
                                }
                            },
                            actions = {
                                if (actions != null) {
                                    // Custom actions replace GlobalPoints only. ActionMenu is
                                    // added after them in both cases.
                                    actions.invoke()
                                } else GlobalPoints()
                                ActionMenu()
                            },
                            colors = TopAppBarDefaults.topAppBarColors(
                                containerColor = Color.Transparent,
                                scrolledContainerColor = Color.Transparent,
                                navigationIconContentColor = Theme.colors.neutral.text01
                            ),
                            scrollBehavior = topAppHeader
                        )
                    }
                }
            }
        },
        containerColor = Theme.colors.elevation.background,
        contentColor = LocalContentColor.current,
        content = { padding ->
            val topPadding = padding.calculateTopPadding()
            CollapsableOnScroll(
                modifier = Modifier.padding(top = topPadding).fillMaxSize(),
                alwaysShow = true,
                collapsable = {
                    Sponsor(vm, screen, params = *params)
                },
                content = {
                    content.invoke(this, padding.calculateBottomPadding())

                    PullToRefreshDefaults.Indicator(
                        pullRefreshState, vm.refreshing,
                        modifier = Modifier.align(Alignment.TopCenter),
                        containerColor = Theme.colors.base.interaction,
                        color = Theme.colors.base.interactionCompl,
                    )
                })
        }
    )
}
