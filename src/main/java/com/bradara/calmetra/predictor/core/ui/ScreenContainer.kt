/*
 * Wraps a screen's content in a Scaffold whose medium top app bar collapses as the content
 * scrolls, and records the screen with tracking when it is shown. One scroll behavior links the
 * Scaffold's nested scroll and the app bar. A custom collapsed title is centred against the full
 * display width: its measured position goes into `toPadding` state, and the next composition reads
 * it back. The body places the Sponsor block in a collapsable area above the caller's content and
 * passes that content only the Scaffold's bottom padding. The top padding is applied by a modifier
 * instead.
 */
package com.bradara.calmetra.predictor.core.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MediumTopAppBar
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.predictor.core.Framework
import com.bradara.calmetra.predictor.core.R
import com.bradara.calmetra.predictor.core.theme.gameTitle
import com.bradara.calmetra.predictor.core.util.Screen
import com.bradara.calmetra.predictor.core.util.TrackingData
import com.bradara.calmetra.predictor.core.util.TrackingParam
import com.bradara.calmetra.predictor.core.util.trackingData
import com.bradara.calmetra.predictor.core.viewmodel.MainViewModel
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme
import com.bradara.calmetra.ui.shared.theme.core.provider.inverseColor

/**
 * A null `title` falls back to `gameTitle()`, and a null `onBack` shows the home action instead of
 * a back arrow. `params` go only to `Sponsor`. `content` gets the Scaffold's bottom inset as a Dp,
 * because the top inset is already applied around it.
 */
@Composable
fun ScreenContainer(
    modifier: Modifier = Modifier,
    vm: MainViewModel,
    screen: Screen,
    trackScreen: Boolean = true,
    title: String? = null,
    onBack: (() -> Unit)? = null,
    openArticle: (String) -> Unit,
    titleOverride: (@Composable () -> Unit)? = null,
    actionsOverride: (@Composable () -> Unit)? = null,
    vararg params: Pair<TrackingParam, String>,
    content: @Composable BoxScope.(contentPadding: Dp) -> Unit
) {
    // The same behavior object must be both wired into the Scaffold's `nestedScroll` and passed to
    // `MediumTopAppBar`; if either link is dropped, scrolling the content no longer collapses the
    // bar.
    val topAppBarState = TopAppBarDefaults.exitUntilCollapsedScrollBehavior()
    val trackingData: TrackingData = trackingData()
    val title = title ?: gameTitle()
    // Starts empty, so the custom title's first frame is unpadded; the layout callback below fills
    // it in and triggers a recomposition.
    var toPadding by remember {
        mutableStateOf(PaddingValues())
    }
    val density = LocalDensity.current
    // Uses the whole display width in dp, not the width given to this composable, so the centring
    // below is relative to the physical screen.
    val screenWidthPixels = with(density) { LocalResources.current.displayMetrics.widthPixels.toDp() }

    ErrorEffect(vm)

    // Keyed on `screen` and `trackScreen`, so tracking fires once per shown screen, or when
    // tracking is switched on, rather than on every recomposition.
    LaunchedEffect(screen, trackScreen) {
        if (trackScreen)
            Framework.trackScreen(trackingData, screen)
    }

    Scaffold(
        modifier = modifier.nestedScroll(
            connection = topAppBarState.nestedScrollConnection
        ),
        topBar = {
            Box(modifier = Modifier.background(Theme.colors.header, RectangleShape), contentAlignment = Alignment.TopStart) {
                // Drawn behind the bar; the bar's container colors are transparent, so this
                // background shows in both expanded and collapsed states.
                AppBarBg()
                Box(modifier = Modifier.statusBarsPadding()) {
                    // The medium app bar styles its expanded title with `headlineSmall` and its
                    // collapsed title with `titleLarge`. Both are replaced here with the header
                    // styles in the inverse color.
                    MaterialTheme(typography = Typography(
                        headlineSmall = Theme.typography.headerTitleExpanded.copy(color = inverseColor()),
                        titleLarge = Theme.typography.headerTitle.copy(color = inverseColor())
                    )) {
                        MediumTopAppBar(
                            title = {
                                if (LocalTextStyle.current.fontSize == Theme.typography.headerTitle.fontSize && titleOverride != null) {
                                    Box(modifier = Modifier
                                        .fillMaxWidth()
                                        .onGloballyPositioned {
                                            // Pad the custom title so it is centred relative to the screen width
                                            val centerX = with(density) { it.positionInWindow().x.toDp() }
                                            val width = with(density) { it.size.width.toDp() }
                                            // `centerX` is really the box's left edge, and this is
                                            // the gap to the right screen edge. Example: screen
                                            // 400, left 56, width 240 gives a right gap of 104.
                                            // That exceeds 56, so start padding is 48 and both
                                            // sides end up 104 from the screen edges.
                                            val maxWidth = screenWidthPixels - (centerX + width)

                                            val padding = when {
                                                centerX > maxWidth -> PaddingValues(end = centerX - maxWidth)
                                                maxWidth > centerX -> PaddingValues(start = maxWidth - centerX)
                                                else -> PaddingValues()
                                            }

                                            // The padding goes on the inner Box only. The outer
                                            // Box's measured position and width therefore stay the
                                            // same after the update, so the callback settles
                                            // instead of feeding back into itself.
                                            toPadding = padding
                                        }, contentAlignment = Alignment.TopStart
                                    ) {
                                        // Fills the measured width, and the padding shifts the
                                        // override's start so that it lines up with the centred
                                        // area.
                                        Box(modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(toPadding)
                                        ) {
                                            titleOverride()
                                        }
                                    }
                                } else {
                                    // Kept to one unwrapped line with an ellipsis, so long titles
                                    // never grow the bar's height.
                                    Text(
                                        text = title,
                                        overflow = TextOverflow.Ellipsis,
                                        softWrap = false,
                                        maxLines = 1
                                    )
                                }
                            },
                            navigationIcon = {
                                if (onBack != null)
                                    Action(icon = R.drawable.gh_predictor_ic_nav_back, onClick = onBack)
                                else
                                    ActionHome()
                            },
                            actions = {
                                if (actionsOverride != null) {
                                    // A supplied override replaces both default actions; neither
                                    // the points display nor the menu is shown.
                                    actionsOverride()
                                } else {
                                    // Default actions: the points display and then the menu, which
                                    // receives the view model and the article opener.
                                    GlobalPoints()
                                    ActionMenu(viewModel = vm, openArticle = openArticle)
                                }
                            },
                            colors = TopAppBarDefaults.mediumTopAppBarColors(
                                containerColor = Color.Transparent,
                                scrolledContainerColor = Color.Transparent,
                                navigationIconContentColor = Theme.colors.neutral.text01,
                            ),
                            scrollBehavior = topAppBarState
                        )
                    }
                }
            }
        },
        containerColor = Theme.colors.elevation.background,
        contentColor = LocalContentColor.current,
        content = { paddingValues ->
            val headerPaddingTop = paddingValues.calculateTopPadding()
            val contentPadding = Modifier.padding(top = headerPaddingTop).fillMaxWidth()
            CollapsableOnScroll(
                modifier = contentPadding,
                false,
                collapsable = {
                    Sponsor(vm = vm, screen = screen, params = *params)
                },
                content = {
                    content(paddingValues.calculateBottomPadding())
                }
            )
        }
    )
}
