
/*
 * Renders the transfer summary screen with Jetpack Compose: a collapsing top bar that carries four
 * overview tiles, above a scrolling list with one card per matchday. TransferHistoryScreen
 * collects the view model's uiState and passes its fields to TransferHistoryScreenContent, which
 * the previews also call directly with fixed data. TransferHistoryScreenContent creates one
 * exit-until-collapsed scroll behaviour and hands it to both the Scaffold's nestedScroll and the
 * app bar, so scrolling the list drives the bar's collapse. The body shows loading first, then
 * error, then the list. Each matchday card branches on its booster and unlimited flags, then on
 * its transfer count. theme and uclTheme are the same imported symbol under two names.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.transferhistory.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Scaffold
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.Typography
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.domain.summary.transfer.TransferSummaryPlayer
import com.bradara.calmetra.uclfantasy.framework.helper.compose.getTranslation
import com.bradara.calmetra.uclfantasy.framework.ui.common.LocalFantasyWindowInset
import com.bradara.calmetra.uclfantasy.framework.ui.common.toDp
import com.bradara.calmetra.uclfantasy.framework.ui.pointsummary.compose.BackButton
import com.bradara.calmetra.uclfantasy.framework.ui.pointsummary.compose.CARD_ROUNDED_SHAPE
import com.bradara.calmetra.uclfantasy.framework.ui.pointsummary.compose.CollapsingAppBarWithBackgroundImage
import com.bradara.calmetra.uclfantasy.framework.ui.pointsummary.compose.PlaceholderErrorScreen
import com.bradara.calmetra.uclfantasy.framework.ui.pointsummary.compose.PlaceholderLoadingScreen
import com.bradara.calmetra.uclfantasy.framework.ui.transferhistory.CardUiModel
import com.bradara.calmetra.uclfantasy.framework.ui.transferhistory.MDTransferUiModel
import com.bradara.calmetra.uclfantasy.framework.ui.transferhistory.MVITransferHistoryViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.transferhistory.PlayerInOut
import com.bradara.calmetra.ui.shared.theme.ucl.theme
import com.bradara.calmetra.ui.shared.theme.ucl.theme as uclTheme

/**
 * A single PlayerInOut instance for previews. PreviewTransferHistoryScreen puts this same object
 * into one list three times.
 */
val DUMMY_PLAYER_IN_OUT = PlayerInOut(
    TransferSummaryPlayer("sagittis", "Allyson Cortez"),
    TransferSummaryPlayer("bibendum", "Minnie Peterson"),
    12,
    "1 Pt",
    true,
    "Free",
    "euripidis"
)


/**
 * One overview tile: a rounded box holding either a tinted icon or a large bold value, with a
 * small centred caption below it. The clip and the background use the same CARD_ROUNDED_SHAPE, so
 * the fill matches the clipped outline. The padding from values comes after the background in the
 * modifier chain, so it insets the content while the fill still spans the whole tile. boxTitle is
 * both the caption and the icon's content description, so screen readers announce the label text
 * for icon tiles.
 */
@Composable
fun HistoryOverviewCardItem(
    modifier: Modifier = Modifier,
    values: PaddingValues = PaddingValues(0.dp),
    overviewInfoData: OverviewInfoData,
    boxTitle: String,
) {
    Box(
        modifier = modifier
            .clip(CARD_ROUNDED_SHAPE)
            .background(theme.colors.elevation.elevation01, CARD_ROUNDED_SHAPE)
            .padding(values),
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Picks the top element by the variant of OverviewInfoData. An Icon is drawn tinted
            // with its color through a ColorFilter. A Text is drawn in XL2B with the champions
            // bold font and its own color.
            when (overviewInfoData) {
                is OverviewInfoData.Icon -> {
                    Image(
                        painter = overviewInfoData.icon,
                        contentDescription = boxTitle,
                        colorFilter = ColorFilter.tint(overviewInfoData.color)
                    )
                }

                is OverviewInfoData.Text -> {
                    // includeFontPadding is turned off so the glyph box hugs the digits. Without
                    // it, the 6dp gap to the caption would look larger than 6dp.
                    Text(
                        text = overviewInfoData.text,
                        style = theme.typography.XL2B.copy(
                            color = overviewInfoData.color,
                            fontFamily = FontFamily(Font(com.bradara.calmetra.ui.shared.theme.core.R.font.champions_bold)),
                            platformStyle = PlatformTextStyle(includeFontPadding = false)
                        )
                    )
                }
            }
            Spacer(modifier = Modifier.height(6.dp))
            // Centre alignment matters for multi-line captions such as "Wildcard\navailable",
            // which would otherwise be left-aligned inside the centred column.
            Text(
                text = boxTitle, style = theme.typography.XSM.copy(
                    color = uclTheme.colors.neutral.text02,
                    platformStyle = PlatformTextStyle(includeFontPadding = false)
                ),
                textAlign = TextAlign.Center
            )
        }


    }

}
/**
 * Wraps a matchday's content in a square-cornered card coloured elevation01, sized to its content
 * height. All layout and branching happens in mdTransferCardContent.
 */
@Composable
fun MDTransferInfo(
    mdTransferUiModel: MDTransferUiModel,
) {
    Card(
        modifier = Modifier.wrapContentHeight(),
        colors = CardDefaults.cardColors(theme.colors.elevation.elevation01),
        shape = RectangleShape
    ) {
        mdTransferCardContent(mdTransferUiModel)
    }
}

@Composable
private fun mdTransferCardContent(mdTransferUiModel: MDTransferUiModel) {
    // IntrinsicSize.Max gives the Box the intrinsic height of its tallest child, which is the
    // column. That is what lets the stripe's fillMaxHeight match the card height. Inside a
    // LazyColumn item the height is otherwise unbounded, and fillMaxHeight would have no height to
    // fill. The stripe and the column are stacked in the Box, and the column's 20dp padding keeps
    // the text clear of the 4dp stripe.
    Box(
        modifier = Modifier.height(IntrinsicSize.Max)
    ) {
        // Booster matchdays get a coloured stripe along the card's edge
        if (mdTransferUiModel.isBooster()) {
            Spacer(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(4.dp)
                    .background(theme.colors.base.primary01, RectangleShape)
            )
        }
        Column(horizontalAlignment = Alignment.Start) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp, vertical = 16.dp),
                verticalAlignment = Alignment.Top
            ) {
                if (mdTransferUiModel.isBooster()) {
                    // Only isWildCard is checked here. Any booster matchday without it gets the
                    // limitless icon.
                    val painterResource = if (mdTransferUiModel.isWildCard)
                        painterResource(R.drawable.uclfantasy_ic_wildcard_played_trans_summary)
                    else painterResource(R.drawable.uclfantasy_ic_limitless_played_trans_summary)
                    Image(
                        painter = painterResource,
                        contentDescription = "Booster"
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                }
                // The matchday label and the optional booster icon stay at the start of the header
                // row.
                Text(
                    mdTransferUiModel.matchDayLabel, modifier = Modifier.wrapContentWidth(),
                    style = uclTheme.typography.MB
                        .copy(color = uclTheme.colors.neutral.text01)
                )
                // The weighted spacer takes all leftover width, which pushes the deduction texts
                // to the row's end edge.
                Spacer(modifier = Modifier.weight(1f, true))
                // When didNotPlayer is set, one "Didn't play" text replaces both the deduction
                // label and its value.
                if (mdTransferUiModel.didNotPlayer) {
                    Text(
                        text = getTranslation("tf_didNotPlay", "Didn't play"),
                        style = uclTheme.typography.SR
                            .copy(color = uclTheme.colors.neutral.text02)
                    )
                }
                else {
                    Text(
                        mdTransferUiModel.deductedLabel,
                        style = uclTheme.typography.SR
                            .copy(color = uclTheme.colors.neutral.text02)
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    // Only a negative deducted value is coloured support04. For example, -4 is
                    // coloured support04, while 0 or a positive value uses text01. The displayed
                    // string comes from deductedPtsPt, not from the number itself.
                    Text(
                        mdTransferUiModel.deductedPtsPt,
                        style = theme.typography.SB.copy(
                            color = if (mdTransferUiModel.deducted < 0) theme.colors.support.support04
                            else uclTheme.colors.neutral.text01,
                        )
                    )
                }
            }
            // The divider is inset by 20dp to line up with the text padding, and 10% alpha keeps
            // it faint.
            HorizontalDivider(
                color = theme.colors.neutral.ui01.copy(alpha = 0.1f),
                modifier = Modifier.padding(horizontal = 20.dp)
            )
            // The lower section has three forms. Booster or unlimited matchdays show the chip
            // heading and freeAndUnlimitedLabel, and their player rows are not listed. Other
            // matchdays show noTransferMadeLabel when transferMade is 0, or one row per
            // playerInOut entry.
            if (mdTransferUiModel.isBooster() || mdTransferUiModel.isUnlimited) {
                Column(
                    modifier = Modifier.padding(horizontal = 20.dp, vertical = 16.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // The wildcard heading is checked before the limitless heading. A booster
                    // matchday with neither flag gets no heading but still gets the 4dp spacer.
                    if (mdTransferUiModel.isBooster()) {
                        if (mdTransferUiModel.isWildCard) {
                            Text(
                                text = getTranslation(
                                    "wildcard_played",
                                    "Wildcard played"
                                ), style = theme.typography.MM.copy(
                                    color = uclTheme.colors.neutral.text01
                                )
                            )
                        } else if (mdTransferUiModel.isLimitless) {
                            Text(
                                text = getTranslation(
                                    "limitless_played",
                                    "Limitless played"
                                ), style = theme.typography.MM.copy(
                                    color = uclTheme.colors.neutral.text01
                                )
                            )
                        }
                        Spacer(
                            modifier = Modifier.size(4.dp)
                        )
                    }
                    // This label appears for both booster and unlimited matchdays, under the
                    // heading when there is one.
                    Text(
                        mdTransferUiModel.freeAndUnlimitedLabel,
                        style = uclTheme.typography.SR
                            .copy(color = uclTheme.colors.neutral.text02)
                    )
                }

            } else {
                // The choice rests on the transferMade count, not on the list size. A non-zero
                // count with an empty playerInOut list produces an empty column.
                if (mdTransferUiModel.transferMade == 0) {
                    Box(
                        modifier = Modifier
                            .padding(horizontal = 20.dp, vertical = 16.dp)
                    ) {
                        Text(
                            text = mdTransferUiModel.noTransferMadeLabel,
                            style = uclTheme.typography.SR
                                .copy(color = uclTheme.colors.neutral.text02)
                        )
                    }
                } else {
                    Column(
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Dividers go only between rows. With three rows, indices 0 and 1 pass the
                        // size - 1 check, so two dividers are drawn and none follows the last row.
                        mdTransferUiModel.playerInOut.forEachIndexed { index, playerInOut ->
                            TransferredPlayerItem(playerInOut)
                            if (index < mdTransferUiModel.playerInOut.size - 1) {
                                HorizontalDivider(
                                    color = theme.colors.neutral.ui01.copy(alpha = 0.1f),
                                    modifier = Modifier.padding(horizontal = 20.dp)
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * One name with a small leading icon, used twice per transfer row, for the player in and the
 * player out. The image is sized to 20dp and then padded by 5dp inside that size, so the drawn
 * icon is 10dp square within a 20dp slot. A further 2dp spacer separates it from the name.
 */
@Composable
fun PlayerItem(
    modifier: Modifier,
    icon: Painter,
    name: String,
    contentDescription: String,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Image(
            painter = icon,
            contentDescription = contentDescription,
            modifier = Modifier
                .size(20.dp)
                .padding(5.dp)
        )
        Spacer(modifier = Modifier.width(2.dp))
        Text(
            text = name,
            style = theme.typography.SR.copy(color = uclTheme.colors.neutral.text02)
        )

    }
}

/**
 * Design-time preview of a single matchday card with three identical transfer rows. The model is
 * built from positional arguments, so their order must follow the MDTransferUiModel constructor.
 */
@Preview(showBackground = true)
@Composable
fun PreviewMDTransferInfo() {
    MDTransferInfo(
        mdTransferUiModel = MDTransferUiModel(
            7528,
            -1,
            "1 Pt",
            5722,
            false,
            true,
            false,
            listOf(
                PlayerInOut(
                    TransferSummaryPlayer("sagittis", "Allyson Cortez"),
                    TransferSummaryPlayer("bibendum", "Minnie Peterson"),
                    12,
                    "1 Pt",
                    true,
                    "Free",
                    "euripidis"
                ),
                PlayerInOut(
                    TransferSummaryPlayer("sagittis", "Allyson Cortez"),
                    TransferSummaryPlayer("bibendum", "Minnie Peterson"),
                    12,
                    "1 Pt",
                    true,
                    "Free",
                    "euripidis"
                ),
                PlayerInOut(
                    TransferSummaryPlayer("sagittis", "Allyson Cortez"),
                    TransferSummaryPlayer("bibendum", "Minnie Peterson"),
                    12,
                    "1 Pt",
                    true,
                    "Free",
                    "euripidis"
                )
            ),
            "Matchday 1",
            "honestatis",
            "quo",
            "dapibus",
            "Deducted",
            "donec",
            "faucibus",
            false
        )
    )
}


/**
 * Design-time preview of the whole screen. Loading and error are both false, so the list branch
 * renders. The two models differ in one flag and in having three rows versus an empty list, which
 * exercises both card layouts.
 */
@Preview(showBackground = true)
@Composable
fun PreviewTransferHistoryScreen() {
    TransferHistoryScreenContent(
        isLoading = false,
        isErrorState = false,
        cardUiModel = CardUiModel(
            8767,
            -1,
            true,
            7600,
            false,
            7333
        ),
        onNavigationClick = {},
        onRetryButtonClick = {},
        mdTransferUiModels = listOf(
            MDTransferUiModel(
                4689,
                3694,
                "1 Pt",
                8457,
                false,
                false,
                false,
                listOf(
                    DUMMY_PLAYER_IN_OUT,
                    DUMMY_PLAYER_IN_OUT,
                    DUMMY_PLAYER_IN_OUT
                ),
                "appareat",
                "ad",
                "ancillae",
                "eirmod",
                "populo",
                "vis",
                "moderatius",
                false
            ),
            MDTransferUiModel(
                4689,
                3694,
                "1 Pt",
                8457,
                false,
                true,
                false,
                emptyList(),
                "appareat",
                "ad",
                "ancillae",
                "eirmod",
                "populo",
                "vis",
                "moderatius",
                false
            )
        )
    )
}



/**
 * Stateful entry point. collectAsState subscribes to the view model's uiState, and each new state
 * recomposes the content with its card model, flags and matchday list. The navigation and retry
 * callbacks pass through unchanged.
 */
@Composable
internal fun TransferHistoryScreen(
    viewModel: MVITransferHistoryViewModel,
    onNavigationClick: () -> Unit,
    onRetryButtonClick: () -> Unit,
) {
    val uiState by viewModel.uiState.collectAsState()
    TransferHistoryScreenContent(
        cardUiModel = uiState.cardUiModel,
        isLoading = uiState.isLoading,
        isErrorState = uiState.isError,
        mdTransferUiModels = uiState.uiModels,
        onNavigationClick = onNavigationClick,
        onRetryButtonClick = onRetryButtonClick
    )
}

/**
 * Stateless screen body. Keeping the state out of this function lets the previews drive it with
 * fixed values.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TransferHistoryScreenContent(
    isLoading: Boolean,
    isErrorState: Boolean,
    cardUiModel: CardUiModel,
    mdTransferUiModels: List<MDTransferUiModel>,
    onNavigationClick: () -> Unit,
    onRetryButtonClick: () -> Unit,
) {
    // The bar state is remembered across recompositions, so the collapse position survives them.
    // Exit-until-collapsed shrinks the bar as the list scrolls up and expands it again only when
    // scrolling back.
    val scrollBehaviour = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(rememberTopAppBarState())
    // This is the Material (not Material3) Scaffold, which is why the colour is set through
    // backgroundColor. Attaching the behaviour's nestedScrollConnection here routes the list's
    // scroll deltas to the app bar.
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehaviour.nestedScrollConnection),
        topBar = {
            collapsingAppBarContent(scrollBehaviour, onNavigationClick, cardUiModel)
        },
        backgroundColor = theme.colors.elevation.background
    ) {
        // it is the Scaffold's inner padding. The body applies only its top part, below the bar.
        transferHistoryContentBody(isLoading, isErrorState, onRetryButtonClick, mdTransferUiModels, it)
    }
}

/**
 * Builds the collapsing bar with a back button and the overview tiles as bottomContent. The
 * Typography overrides only two styles, both in the competition font, and the headerTitleExpanded
 * one is enlarged to 24sp. Only the top window inset is applied to the bar.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun collapsingAppBarContent(
    scrollBehaviour: TopAppBarScrollBehavior,
    onNavigationClick: () -> Unit,
    cardUiModel: CardUiModel,
) {
    CollapsingAppBarWithBackgroundImage(
        title = getTranslation("transfer_history_title", "Transfer summary"),
        typography = Typography(
            headlineSmall = theme.typography.headerTitleExpanded.copy(
                fontSize = 24.sp, fontFamily = theme.competitionFont
            ),
            titleLarge = theme.typography.headerTitle.copy(fontFamily = theme.competitionFont)
        ),
        backgroundImage = painterResource(R.drawable.uclfantasy_bg_trans_summary_toolbar),
        scrollBehavior = scrollBehaviour,
        windowInsets = WindowInsets(top = LocalFantasyWindowInset.current.top),
        navigationIcon = {
            BackButton { onNavigationClick() }
        },
        bottomContent = {
            cardOverviewContent(cardUiModel)
        }
    )
}


/**
 * Lays out the four tiles in two rows of two. Each tile has weight 1, so the two tiles in a row
 * share its width equally. With 12dp row padding plus 4.5dp on each side of a tile, the outer
 * edges sit 16.5dp in and adjacent tiles are 9dp apart. That 9dp matches the spacer between the
 * rows.
 */
@Composable
private fun cardOverviewContent(cardUiModel: CardUiModel) {
    Row(
        modifier = Modifier.padding(start = 12.dp, end = 12.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        HistoryOverviewCardItem(
            modifier = Modifier
                .weight(1f, true)
                .padding(horizontal = 4.5.dp),
            overviewInfoData = OverviewInfoData.Text(
                text = cardUiModel.totalTransfer.toString(),
                color = uclTheme.colors.neutral.text01
            ),
            boxTitle = getTranslation("card_total_transfer_label", "Transfers (excl. chips)"),
            values = PaddingValues(vertical = 12.dp, horizontal = 16.dp),
        )
        // The deduction is shown through a plain string template, so -8 renders as "-8" and 0 as
        // "0". Only values below zero get the support04 colour.
        HistoryOverviewCardItem(
            modifier = Modifier
                .weight(1f, true)
                .padding(horizontal = 4.5.dp),
            overviewInfoData = OverviewInfoData.Text(
                text = "${cardUiModel.deductedPts}",
                color = if (cardUiModel.deductedPts < 0)
                    theme.colors.support.support04 else uclTheme.colors.neutral.text01
            ),
            boxTitle = getTranslation("card_deducted_pts_label", "Deducted pts"),
            values = PaddingValues(vertical = 12.dp, horizontal = 16.dp),
        )
    }
    Spacer(modifier = Modifier.height(9.dp))
    Row(
        modifier = Modifier.padding(start = 12.dp, end = 12.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // A played wildcard joins a prefix with a translation keyed "rd" followed by the matchday
        // number. For example, 3 looks up "rd3", and "Matchday -" is used when that key has no
        // translation.
        val wildcardCardLabel = if (cardUiModel.isWildCardPlayed) {
            "${getTranslation("card_wildcard_played_on", "Wildcard played on ")}${getTranslation("rd" + cardUiModel.wildCardPlayedOn.toString(), "Matchday -")}"
        } else {
            getTranslation("card_wildcard_available", "Wildcard\navailable")
        }
        // Built the same way as the wildcard label. Here the matchday lookup's fallback is blank
        // rather than "Matchday -".
        val limitlessCardLabel = if (cardUiModel.isLimitlessPlayed) {
            getTranslation("card_limitless_played_on", "Limitless played on ") + getTranslation(
                "rd" + cardUiModel.limitlessPlayedOn.toString(), ""
            )
        } else {
            getTranslation("card_limitless_available", "Limitless\navailable")
        }
        // Chip tiles dim their icon to 50% alpha once the chip has been played, and show it at
        // full alpha while it is available.
        HistoryOverviewCardItem(
            modifier = Modifier
                .weight(1f, true)
                .padding(horizontal = 4.5.dp),
            overviewInfoData = OverviewInfoData.Icon(
                icon = painterResource(R.drawable.uclfantasy_ic_trans_summary_wildcard),
                color = uclTheme.colors.neutral.text01.copy(alpha = if (cardUiModel.isWildCardPlayed) 0.5f else 1.0f)
            ),
            boxTitle = wildcardCardLabel,
            values = PaddingValues(vertical = 12.dp, horizontal = 16.dp),
        )
        HistoryOverviewCardItem(
            modifier = Modifier
                .weight(1f, true)
                .padding(horizontal = 4.5.dp),
            overviewInfoData = OverviewInfoData.Icon(
                icon = painterResource(R.drawable.uclfantasy_ic_trans_summary_limitless),
                color = uclTheme.colors.neutral.text01.copy(alpha = if (cardUiModel.isLimitlessPlayed) 0.5f else 1.0f)
            ),
            boxTitle = limitlessCardLabel,
            values = PaddingValues(vertical = 12.dp, horizontal = 16.dp),

            )
    }
    // The trailing 16dp separates the tiles from the bottom of the expanded bar.
    Spacer(modifier = Modifier.height(16.dp))
}

/**
 * Chooses between the placeholder screens and the matchday list, inside the area left below the
 * top bar.
 */
@Composable
private fun transferHistoryContentBody(
    isLoading: Boolean,
    isErrorState: Boolean,
    onRetryButtonClick: () -> Unit,
    mdTransferUiModels: List<MDTransferUiModel>,
    it: PaddingValues
) {
    // Only the top inner padding is applied here. The bottom is handled by the list's
    // contentPadding, which uses the window inset.
    Box(modifier = Modifier.padding(top = it.calculateTopPadding())) {
        // Loading takes priority, so an error flag is not shown while isLoading is also true.
        when {
            isLoading -> PlaceholderLoadingScreen()
            isErrorState -> PlaceholderErrorScreen(onRetryButtonClick)
            else -> {
                // An empty list renders nothing below the bar. No placeholder is shown in that
                // case.
                if (mdTransferUiModels.isNotEmpty()) {
                    // contentPadding lets items scroll under the bottom inset while the last card
                    // can still scroll fully clear of it.
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(
                            bottom = LocalFantasyWindowInset.current.bottom.toDp.dp
                        )
                    ) {
                        // A leading 12dp spacer matches the 12dp that follows every card, so the
                        // first card has the same gap above it as the cards have between them.
                        item {
                            Spacer(modifier = Modifier.height(12.dp))
                        }
                        itemsIndexed(mdTransferUiModels) { _, item ->
                            MDTransferInfo(mdTransferUiModel = item)
                            Spacer(modifier = Modifier.size(12.dp))

                        }

                    }

                }

            }
        }
    }
}

/**
 * One transfer row laid out by weights of 0.4, 0.4 and 0.2: the player in, the player out, and a
 * right-aligned value. A free transfer shows freeLabel in text01. Otherwise it shows
 * pointsDeductedPtsPt, coloured support04 only when pointsDeducted is below zero.
 */
@Composable
fun TransferredPlayerItem(playerInOut: PlayerInOut) {
    Row(
        modifier = Modifier.padding(horizontal = 20.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        PlayerItem(
            modifier = Modifier.weight(0.4f, true),
            icon = painterResource(R.drawable.uclfantasy_ic_sub_on_icon),
            name = playerInOut.playerIn.playerName,
            contentDescription = "Transfer In"
        )
        PlayerItem(
            modifier = Modifier.weight(0.4f, true), icon = painterResource(
                R.drawable.uclfantasy_ic_sub_off_icon
            ), name = playerInOut.playerOut.playerName, contentDescription = "Transfer Out"
        )
        if (playerInOut.isFree) {
            Text(
                playerInOut.freeLabel,
                modifier = Modifier.weight(0.2f, true),
                style = theme.typography.SB.copy(color = uclTheme.colors.neutral.text01),
                textAlign = TextAlign.End
            )
        } else {
            Text(
                text = playerInOut.pointsDeductedPtsPt,
                style = theme.typography.SB.copy(
                    color = if (playerInOut.pointsDeducted < 0)
                        theme.colors.support.support04 else uclTheme.colors.neutral.text01
                ),
                modifier = Modifier.weight(0.2f, true),
                textAlign = TextAlign.End
            )
        }

    }

}
