/*
 * Shows the detail of one benefit inside a collapsing-toolbar scaffold. The entry composable
 * starts a load on the view model and observes its state. Only when a benefit is present and not
 * an extra benefit does it pass that benefit to the scaffold. The scaffold's toolbar slot draws a
 * header containing a card of benefit rows, a pinned global toolbar and a title that moves as the
 * toolbar collapses. The body slot shows the caller's article screen. One scaffold state is
 * created in the scaffold, and the header reads its progress to drive the card's fade and the
 * title's position and size.
 */
package com.bradara.feature.alviro.benefits

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bradara.android.core.component.ui.compose.divider.Divider
import com.bradara.euro2016.R
import com.bradara.feature.common.components.paneka.toolbar.GlobalToolbar
import com.bradara.android.core.component.ui.compose.toolbar.ToolbarSize
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarAction
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarType
import com.bradara.feature.core.navigation.ArticleDetailParams
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.alviro.ui.models.AlviRoDetailBenefitData
import me.onebone.toolbar.AppBarConfig
import me.onebone.toolbar.CollapsingToolbarScaffold
import me.onebone.toolbar.CollapsingToolbarScaffoldState
import me.onebone.toolbar.CollapsingToolbarScope
import me.onebone.toolbar.ScrollStrategy
import me.onebone.toolbar.LocalAppBarConfig
import me.onebone.toolbar.rememberCollapsingToolbarScaffoldState

/**
 * Draws one row per entry of data.benefitInfo inside a rounded, elevated card, with a divider
 * between rows. An empty list still draws the card, holding only its padding.
 */
@Composable
private fun BenefitDetailList(
        modifier: Modifier,
        data: AlviRoDetailBenefitData,
) {
    // Modifier order matters here. The outer padding comes before clip, so the margin stays
    // outside the card. clip comes before background, so the rectangular background is cut to the
    // rounded corners.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = UefaTheme.sizes.spacing.l)
            .padding(bottom = UefaTheme.sizes.spacing.l)
            .clip(RoundedCornerShape(UefaTheme.sizes.roundCorners.m))
            .background(
                color = UefaTheme.colors.elevation.elevation01,
                RectangleShape
            )
    ) {

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(
                    horizontal = UefaTheme.sizes.spacing.l,
                    vertical = UefaTheme.sizes.spacing.xs
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            data.benefitInfo.forEachIndexed { index, item ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(vertical = UefaTheme.sizes.spacing.s),
                    verticalAlignment = Alignment.CenterVertically
                ) {


                    // weight(1f) gives the text column all the width left over, so the optional
                    // validFor group keeps its natural width at the row's end.
                    Column(
                        modifier = Modifier.weight(
                            weight = 1f,
                            fill = true
                        ),
                        verticalArrangement = Arrangement.spacedBy(6.dp, Alignment.CenterVertically),
                        horizontalAlignment = Alignment.Start
                    ) {

                        val headerTextStyle =  UefaTheme.typography.l_130_SystemBold
                        // A struck-through item changes only the title, giving it the secondary
                        // colour and a line-through. The subtitle and match title keep their
                        // styles.
                        val headerTextColor =  if(item.isStrikethrough)  UefaTheme.colors.neutral.text02 else UefaTheme.colors.neutral.text01

                        val contentStyle =  UefaTheme.typography.m_130_SystemSemi
                        val infoStyle =  UefaTheme.typography.xs_130_System

                        val headerTextDecoration: TextDecoration? = if(item.isStrikethrough) TextDecoration.LineThrough else null

                        Text(
                            text = item.title,
                            color = headerTextColor,
                            style = headerTextStyle,
                            textDecoration = headerTextDecoration
                        )
                        Text(
                            text = item.subtitle,
                            color = UefaTheme.colors.neutral.text02,
                            style = contentStyle,
                        )
                        Text(
                            text = item.matchTitle,
                            color = UefaTheme.colors.neutral.text03,
                            style = infoStyle,
                        )
                    }
                    // The person icon and label appear only when validFor is non-null. An empty
                    // string still shows the icon.
                    item.validFor?.let { validFor ->
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Image(
                                painter = painterResource(id = R.drawable.ic_person),
                                contentDescription = null,
                                modifier = Modifier.wrapContentHeight(),
                                colorFilter = ColorFilter.tint(UefaTheme.colors.neutral.text03)
                            )
                            Text(
                                text = validFor,
                                color = UefaTheme.colors.neutral.text03,
                                style = UefaTheme.typography.m_130_SystemSemi,
                                modifier = Modifier.padding(start = UefaTheme.sizes.spacing.xs)
                            )
                        }
                    }
                }

                // Example: with three items, lastIndex is 2, so dividers follow indices 0 and 1
                // and none follows the last row.
                if (index != data.benefitInfo.lastIndex) {
                    Divider(
                        color = UefaTheme.colors.neutral.ui03
                    )
                }
            }
        }
    }
}

/**
 * Creates the collapsing scaffold state and passes it to the header, so the header can read the
 * toolbar progress. The body requires params to be non-null when it composes, because it is
 * unwrapped with !!.
 */
@Composable
private fun BenefitDetailScaffold(
    data: AlviRoDetailBenefitData,
    params: ArticleDetailParams?,
    articleScreen: @Composable (params: ArticleDetailParams) -> Unit,
    onBackPressed: () -> Unit
) {

    val state = rememberCollapsingToolbarScaffoldState()

    CollapsingToolbarScaffold(
        modifier = Modifier.fillMaxSize(),
        state = state,
        scrollStrategy = ScrollStrategy.ExitUntilCollapsed,
        appBarConfig = AppBarConfig.MediumTitleConfig,
        toolbar = {
            CollapsingToolbarHeader(
                this,
                data,
                state,
                onBackPressed = onBackPressed
            )
        },
        body = {
            articleScreen(params!!)
        }
    )
}

/**
 * Entry point. It loads the benefit identified by benefitId and competitionId and renders the
 * scaffold once the state holds a benefit.
 */
@Composable
internal fun AlviRoBenefitDetailScreen(
    benefitId: String,
    competitionId: String,
    model: AlviRoBenefitDetailViewModel = hiltViewModel(),
    articleScreen: @Composable (params: ArticleDetailParams) -> Unit,
    onBackPressed: () -> Unit
) {


    // The state is collected only while the lifecycle is at least STARTED, and each new state
    // recomposes this function.
    val uiState by model.state.collectAsStateWithLifecycle()

    // Keyed on both ids, the load runs on first composition and again whenever either id changes.
    // A key change cancels the previous effect coroutine before the new one starts.
    LaunchedEffect(benefitId, competitionId) {
        model.loadBenefitDetail(benefitId, competitionId)
    }




    // Nothing is drawn while benefit is null, or when the loaded benefit is an extra benefit.
    uiState.benefit?.let {
        if (!it.isExtraBenefit) {
            BenefitDetailScaffold(
                data = it,
                params = uiState.articleDetailParams,
                articleScreen = articleScreen,
                onBackPressed = onBackPressed
            )
        }
    }
}

/**
 * Lays out the toolbar slot: a column holding the title placeholder and the benefit card, then the
 * pinned toolbar, then the moving title. All of them are placed through the collapsing toolbar
 * scope.
 */
@Composable
private fun CollapsingToolbarHeader(
    scope: CollapsingToolbarScope,
    data: AlviRoDetailBenefitData,
    state: CollapsingToolbarScaffoldState,
    config: AppBarConfig = LocalAppBarConfig.current,
    onBackPressed: () -> Unit,
) {
    // Because remember is keyed on the progress, it is recreated with the current value every time
    // the progress changes. Both title copies read the result when they interpolate their size.
    val collapseFraction by remember(state.toolbarState.progress) { mutableFloatStateOf(state.toolbarState.progress) }
    // The height of this toolbar size is added to the status bar height to place the title in its
    // expanded position.
    val toolbarSize = ToolbarSize.NORMAL
    scope.apply {
        // The top padding of collapsedAppbarHeight starts the content below the collapsed bar
        // area.
        Column(
            Modifier.padding(top = config.collapsedAppbarHeight),

            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Invisible placeholder that reserves the space of the title.
            ToolbarTitle(
                config = config,
                title = data.benefitDetailTitle,
                modifier = Modifier.alpha(0f),
                collapseFraction = collapseFraction
            )

            // The card's alpha equals the toolbar progress. For example, at a progress of 0.5 the
            // card is drawn at half opacity. The extra top padding keeps the card clear of the
            // toolbar height.
            BenefitDetailList(
                data = data,
                modifier = Modifier
                    .alpha(state.toolbarState.progress)
                    .padding(top = config.toolbarHeight + UefaTheme.sizes.spacing.l)
            )

            // Leaves space below the card at the bottom of the expanded header.
            Spacer(
                modifier = Modifier
                    .height(UefaTheme.sizes.spacing.l)
            )
        }

        // pin keeps the global toolbar fixed while the rest of the header collapses. Only the Back
        // action is handled; every other action tap is ignored.
        GlobalToolbar(
            Modifier.pin().fillMaxWidth(),
            ToolbarType.REGULAR_TOOLBAR,
            onActionTap = { if (it == ToolbarAction.Icon.Back) onBackPressed() }
        )

        // The status bar inset is added to the title's top padding in both positions, so the title
        // never sits under the status bar.
        val statusBarHeight = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
        // In the collapsed position the title is inset from the start by spacing.l plus spacing.xl
        // and sits directly under the status bar.
        val collapsedPadding = PaddingValues(
            start = UefaTheme.sizes.spacing.l + UefaTheme.sizes.spacing.xl,
            top = statusBarHeight
        )
        // In the expanded position the title starts at spacing.l and sits below the status bar
        // plus the NORMAL toolbar height, with bottom spacing added.
        val expandedPadding = PaddingValues(
            start = UefaTheme.sizes.spacing.l,
            top = statusBarHeight + toolbarSize.height,
            bottom = UefaTheme.sizes.spacing.l
        )
        // Title that moves between its collapsed and expanded positions
        Box(
            Modifier
                .road(Alignment.TopStart, Alignment.TopStart, collapsedPadding, expandedPadding)
                .height(config.collapsedAppbarHeight)
        ) {
            // With a horizontal bias of 0 and a vertical bias equal to the progress, the title is
            // centred vertically in its box at progress 0 and at the bottom at progress 1. At 0.5
            // it sits halfway between those two positions.
            ToolbarTitle(
                config = config,
                title = data.benefitDetailTitle,
                modifier = Modifier.align(BiasAlignment(0f, state.toolbarState.progress)),
                collapseFraction = collapseFraction
            )
        }
    }
}

/**
 * The font size and line height come from the app bar config, interpolated by collapseFraction.
 * The explicit fontSize and lineHeight override the values in the base xl bold style.
 */
@Composable
private fun ToolbarTitle(
    config: AppBarConfig,
    title: String,
    modifier: Modifier,
    collapseFraction: Float
) {
    Text(
        title,
        modifier,
        style = UefaTheme.typography.xl_130_SystemBold,
        fontSize = config.lerpTitleSize(collapseFraction),
        lineHeight = config.lerpLineHeight(collapseFraction),
        color = UefaTheme.colors.neutral.text01,
    )
}
