/*
 * Renders the transfer-history screen: a collapsing top bar whose expanded area shows summary
 * tiles for total transfers, deducted points and wildcard state, above a scrolling list of
 * per-matchday transfer cards. TransferHistoryScreen collects the view model's uiState and passes
 * its fields to TransferHistoryScreenContent. That content composable takes everything as
 * parameters apart from the remembered top-bar state, so the previews can drive it with literal
 * models. Content picks a loading, error or list body from its flags. Each matchday card chooses a
 * booster, no-transfer or per-player layout, and TransferredPlayerItem and PlayerItem draw the
 * per-player rows, colouring negative point values with support04.
 */
package com.bradara.calmetra.weurofantasy.framework.ui.transferhistory.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Scaffold
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bradara.feature.common.datamodels.general.ColorTokens
import com.bradara.calmetra.ui.shared.theme.weuro.getTheme
import com.bradara.calmetra.weurofantasy.R
import com.bradara.calmetra.uclfantasy.business.domain.summary.transfer.TransferSummaryPlayer
import com.bradara.calmetra.uclfantasy.framework.helper.compose.getTranslation
import com.bradara.calmetra.weurofantasy.framework.ui.CollectionStringUtils
import com.bradara.calmetra.weurofantasy.framework.ui.common.LocalFantasyWindowInset
import com.bradara.calmetra.uclfantasy.framework.ui.common.toDp
import com.bradara.calmetra.weurofantasy.framework.ui.pointsummary.compose.BackButton
import com.bradara.calmetra.weurofantasy.framework.ui.pointsummary.compose.CARD_ROUNDED_SHAPE
import com.bradara.calmetra.weurofantasy.framework.ui.pointsummary.compose.CollapsingAppBarWithBackgroundImage
import com.bradara.calmetra.weurofantasy.framework.ui.pointsummary.compose.PlaceholderErrorScreen
import com.bradara.calmetra.weurofantasy.framework.ui.pointsummary.compose.PlaceholderLoadingScreen
import com.bradara.calmetra.uclfantasy.framework.ui.transferhistory.CardUiModel
import com.bradara.calmetra.uclfantasy.framework.ui.transferhistory.MDTransferUiModel
import com.bradara.calmetra.uclfantasy.framework.ui.transferhistory.MVITransferHistoryViewModel
import com.bradara.calmetra.weurofantasy.framework.ui.transferhistory.PlayerInOut

/**
 * Sample transfer pair that the screen preview reuses three times. Its arguments are positional,
 * so they map to PlayerInOut's parameters purely by order.
 */
val DUMMY_PLAYER_IN_OUT = PlayerInOut(
    TransferSummaryPlayer("sagittis", "Jordan Example"),
    TransferSummaryPlayer("bibendum", "Casey Sample"),
    12,
    "1 Pt",
    true,
    "Free",
    "euripidis"
)

/**
 * Draws one summary tile: a large value, either text or a tinted icon, above a small centred
 * caption. boxTitle is both the caption and the icon's contentDescription. values is inner
 * padding, and the tile fills whatever size the caller's modifier gives it.
 */
@Composable
fun HistoryOverviewCardItem(
    modifier: Modifier = Modifier,
    values: PaddingValues = PaddingValues(0.dp),
    overviewInfoData: OverviewInfoData,
    boxTitle: String,
) {
    // Clip and background use the same shape so the rounded corners match. Padding comes last, so
    // it sits inside the coloured area rather than around it.
    Box(
        modifier = modifier
            .clip(CARD_ROUNDED_SHAPE)
            .background(
                getTheme().colors.elevation.elevation01, CARD_ROUNDED_SHAPE
            )
            .padding(values),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The Text variant shows the value in XL2B typography with its own colour. The Icon
            // variant tints the painter with its colour, so callers can dim an icon by lowering
            // that colour's alpha.
            when (overviewInfoData) {
                is OverviewInfoData.Text -> {
                    // Turning off includeFontPadding removes the font's extra vertical padding, so
                    // the 6dp spacer below is the real gap between value and caption.
                    Text(
                        text = overviewInfoData.text,
                        style = getTheme().typography.XL2B.copy(
                            color = overviewInfoData.color,
                            platformStyle = PlatformTextStyle(includeFontPadding = false)
                        ),
                    )
                }

                is OverviewInfoData.Icon -> {
                    // The caption text is reused as the accessibility description, so the icon is
                    // announced with the same words that are shown under it.
                    Image(
                        painter = overviewInfoData.icon,
                        contentDescription = boxTitle,
                        colorFilter = ColorFilter.tint(overviewInfoData.color),
                    )
                }
            }

            Spacer(modifier = Modifier.height(6.dp))

            // The caption is centred so multi-line titles such as the wildcard label stay aligned
            // under the value.
            Text(
                text = boxTitle,
                style = getTheme().typography.XSR.copy(
                    color = ColorTokens.textSecondary(),
                    platformStyle = PlatformTextStyle(includeFontPadding = false)
                ),
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * Draws one matchday card. The header row holds an optional booster icon, the matchday label and,
 * pushed to the end, either the didn't-play text or the deducted label with its points. Below a
 * divider, the body shows chip text when isBooster or isUnlimited is set. Otherwise it shows
 * noTransferMadeLabel when transferMade is 0, or one TransferredPlayerItem per playerInOut entry.
 */
@Composable
fun MDTransferInfo(mdTransferUiModel: MDTransferUiModel) {
    Card(
        modifier = Modifier.wrapContentHeight(),
        shape = RectangleShape,
        colors = CardDefaults.cardColors(
            containerColor = getTheme().colors.elevation.elevation01,
        )
    ) {
        // IntrinsicSize.Max makes the Box as tall as its tallest child, the Column. The booster
        // stripe's fillMaxHeight then spans the whole card instead of collapsing.
        Box(
            modifier = Modifier.height(IntrinsicSize.Max),
            contentAlignment = Alignment.TopStart
        ) {
            // The 4dp primary-coloured stripe and the Column both start at TopStart, so the stripe
            // overlaps the left edge of the content, inside its 20dp padding.
            if (mdTransferUiModel.isBooster) {
                Spacer(
                    modifier = Modifier
                        .fillMaxHeight(1f)
                        .width(4.dp)
                        .background(
                            getTheme().colors.base.primary01,
                            shape = RectangleShape,
                        )
                )
            }
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp, vertical = 16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Only boosted matchdays get an icon. isWildCard picks the wildcard icon, and
                    // a booster without it gets the limitless icon.
                    if (mdTransferUiModel.isBooster) {
                        if (mdTransferUiModel.isWildCard) {
                            Image(
                                painter = painterResource(R.drawable.weurofantasy_ic_wildcard_played_trans_summary),
                                contentDescription = "Booster",
                            )
                        } else {
                            Image(
                                painter = painterResource(R.drawable.weurofantasy_ic_limitless_played_trans_summary),
                                contentDescription = "Booster",
                            )
                        }
                        // The 8dp gap is added only together with the icon, so an unboosted header
                        // starts straight with the matchday label.
                        Spacer(modifier = Modifier.width(8.dp))
                    }
                    Text(
                        text = mdTransferUiModel.matchDayLabel,
                        modifier = Modifier.wrapContentWidth(),
                        style = CollectionStringUtils.matchDayTextStyle().copy(
                            color = ColorTokens.textPrimary()
                        ),
                    )
                    // The weighted spacer takes all leftover width, pushing the trailing texts to
                    // the right edge of the row.
                    Spacer(modifier = Modifier.weight(1f))
                    // didNotPlayer takes precedence, and while it is set the deducted label and
                    // points are not drawn at all.
                    if (mdTransferUiModel.didNotPlayer) {
                        Text(
                            text = getTranslation(
                                key = "tf_didNotPlay", defValue = "Didn't play"
                            ),
                            style = CollectionStringUtils.labelTextStyle().copy(
                                color = ColorTokens.textSecondary()
                            ),
                        )
                    } else {
                        Text(
                            text = mdTransferUiModel.deductedLabel,
                            style = CollectionStringUtils.labelTextStyle().copy(
                                color = ColorTokens.textSecondary()
                            ),
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        // deductedPtsPt is shown as given, and only the sign of the numeric
                        // deducted field picks the colour. For example, -4 is drawn in support04,
                        // while 0 or positive values use the primary text colour.
                        Text(
                            text = mdTransferUiModel.deductedPtsPt,
                            style = getTheme().typography.SB.copy(
                                color = if (mdTransferUiModel.deducted < 0) {
                                    getTheme().colors.support.support04
                                } else {
                                    ColorTokens.textPrimary()
                                }
                            ),
                        )
                    }
                }
                // A 10%-alpha neutral line, inset 20dp on both sides, separates the header from
                // the body.
                Divider(
                    modifier = Modifier.padding(horizontal = 20.dp),
                    color = getTheme().colors.neutral.ui01.copy(alpha = 0.1f)
                )
                // Booster or unlimited matchdays replace the per-player list with chip text. With
                // isUnlimited alone, only freeAndUnlimitedLabel appears. With isBooster, a 4dp
                // spacer precedes it, and the wildcard text is added only when isWildCard is also
                // set.
                if (mdTransferUiModel.isBooster || mdTransferUiModel.isUnlimited) {
                    Column(
                        modifier = Modifier.padding(horizontal = 20.dp, vertical = 16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        if (mdTransferUiModel.isBooster) {
                            if (mdTransferUiModel.isWildCard) {
                                // The "Wildcard played" line appears only for wildcard boosters. A
                                // limitless booster shows just the spacer and the label.
                                Text(
                                    text = getTranslation(
                                        key = "wildcard_played", defValue = "Wildcard played"
                                    ),
                                    style = getTheme().typography.MM.copy(
                                        color = ColorTokens.textPrimary()
                                    ),
                                )
                            }
                            Spacer(modifier = Modifier.height(4.dp))
                        }
                        Text(
                            text = mdTransferUiModel.freeAndUnlimitedLabel,
                            style = CollectionStringUtils.labelTextStyle().copy(
                                color = ColorTokens.textSecondary()
                            ),
                        )
                    }
                } else {
                    // This branch runs only when neither chip flag is set. transferMade, not the
                    // list size, decides between the no-transfer text and the list. If
                    // transferMade is non-zero but playerInOut is empty, the column renders with
                    // no rows.
                    if (mdTransferUiModel.transferMade == 0) {
                        Box(
                            modifier = Modifier.padding(horizontal = 20.dp, vertical = 16.dp)
                        ) {
                            Text(
                                text = mdTransferUiModel.noTransferMadeLabel,
                                style = CollectionStringUtils.labelTextStyle().copy(
                                    color = ColorTokens.textSecondary()
                                ),
                            )
                        }
                    } else {
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            // Rows are drawn in list order, one TransferredPlayerItem per entry.
                            mdTransferUiModel.playerInOut.forEachIndexed { index, item ->
                                TransferredPlayerItem(item)
                                // Dividers go only between rows. For three entries, indices 0 and
                                // 1 get a divider and the last one does not.
                                if (index < mdTransferUiModel.playerInOut.size - 1) {
                                    // Divider
                                    Divider(
                                        modifier = Modifier.padding(horizontal = 20.dp),
                                        color = getTheme().colors.neutral.ui01.copy(alpha = 0.1f)
                                    )
                                }
                            }
                        }
                    }
                }

            }
        }
    }
}

/**
 * Draws one transfer row: the incoming player, then the outgoing player, then the cost. They share
 * the width 0.4 / 0.4 / 0.2, so long names are limited to their share instead of pushing the cost
 * off screen.
 */
@Composable
fun TransferredPlayerItem(
    playerInOut: PlayerInOut
) {
    Row(
        modifier = Modifier.padding(horizontal = 20.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Player In
        PlayerItem(
            modifier = Modifier.weight(0.4f),
            icon = painterResource(R.drawable.weurofantasy_ic_sub_on_icon),
            name = playerInOut.playerIn.playerName,
            contentDescription = "Transfer In",
        )

        // Player Out
        PlayerItem(
            modifier = Modifier.weight(0.4f),
            icon = painterResource(R.drawable.weurofantasy_ic_sub_off_icon),
            name = playerInOut.playerOut.playerName,
            contentDescription = "Transfer Out",
        )

        // Points Deducted
        if (playerInOut.isFree) {
            // A free transfer shows freeLabel in the primary colour, and pointsDeducted is
            // ignored.
            Text(
                modifier = Modifier.weight(0.2f),
                text = playerInOut.freeLabel,
                style = getTheme().typography.SB.copy(
                    color = ColorTokens.textPrimary()
                ),
                textAlign = TextAlign.End
            )
        } else {
            // A paid transfer shows the pre-formatted pointsDeductedPtsPt text and is
            // right-aligned to line up with the header's points.
            Text(
                modifier = Modifier.weight(0.2f),
                text = playerInOut.pointsDeductedPtsPt,
                style = getTheme().typography.SB.copy(
                    color = if (playerInOut.pointsDeducted < 0) {
                        // Colour depends on the numeric pointsDeducted, not on the text. Below
                        // zero uses support04, anything else the primary text colour.
                        getTheme().colors.support.support04
                    } else {
                        ColorTokens.textPrimary()
                    }
                ),
                textAlign = TextAlign.End,
            )
        }
    }
}

/**
 * Draws an icon followed by a name in secondary-coloured SR text. The caller's modifier, usually a
 * row weight, sets how much width the pair gets.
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
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // size comes before padding, so the image occupies a 20dp box and its graphic is drawn
        // within the inner 10dp (20 minus 5 on each side).
        Image(
            icon,
            contentDescription = contentDescription,
            modifier = Modifier
                .size(20.dp)
                .padding(5.dp)
        )
        // A 2dp gap, which together with the icon's own padding leaves about 7dp between the
        // graphic and the name.
        Spacer(modifier = Modifier.width(2.dp))
        Text(
            text = name,
            style = getTheme().typography.SR.copy(
                color = ColorTokens.textSecondary()
            ),
        )
    }
}

/**
 * Preview of a single card with three identical free transfers. Arguments are positional and
 * follow MDTransferUiModel's constructor order.
 */
@Composable
@Preview
fun PreviewMDTransferInfo() {
    // The flag arguments choose which body branch the preview shows, so changing them is how to
    // preview the booster or no-transfer layouts.
    MDTransferInfo(
        MDTransferUiModel(
            7528,
            -1,
            "1 Pt",
            5722,
            false,
            true,
            false,
            listOf(
                PlayerInOut(
                    TransferSummaryPlayer("sagittis", "Jordan Example"),
                    TransferSummaryPlayer("bibendum", "Casey Sample"),
                    12,
                    "1 Pt",
                    true,
                    "Free",
                    "euripidis"
                ),
                PlayerInOut(
                    TransferSummaryPlayer("sagittis", "Jordan Example"),
                    TransferSummaryPlayer("bibendum", "Casey Sample"),
                    12,
                    "1 Pt",
                    true,
                    "Free",
                    "euripidis"
                ),
                PlayerInOut(
                    TransferSummaryPlayer("sagittis", "Jordan Example"),
                    TransferSummaryPlayer("bibendum", "Casey Sample"),
                    12,
                    "1 Pt",
                    true,
                    "Free",
                    "euripidis"
                ),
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
 * Preview of the whole screen with two matchday cards, one listing three sample transfers and one
 * with an empty transfer list.
 */
@Composable
@Preview
fun PreviewTransferHistoryScreen() {
    // Positional summary values for the header tiles, following CardUiModel's constructor order.
    val cardUiModel = CardUiModel(
        8767,
        -1,
        true,
        7600,
        false,
        7333
    )
    // Both cards share most values and differ only in one flag and in their player lists.
    val uiModels = listOf(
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
                DUMMY_PLAYER_IN_OUT,
            ),
            "appareat",
            "ad",
            "ancillae",
            "eirmod",
            "populo",
            "vis",
            "moderatius",
            false
        ), MDTransferUiModel(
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
    // Both flags are false, so the list branch is what this preview renders.
    TransferHistoryScreenContent(
        isLoading = false,
        isError = false,
        cardUiModel = cardUiModel,
        mdTransferUiModels = uiModels,
        onNavigationClick = {
        },
        onRetryButtonClick = {
        },
    )
}

/**
 * Connects the view model to the stateless content. Each new uiState value triggers recomposition
 * and passes its loading, error, card and list fields straight through. Both callbacks are
 * forwarded untouched, so the caller decides what back and retry do.
 */
@Composable
fun TransferHistoryScreen(
    viewModel: MVITransferHistoryViewModel,
    onNavigationClick: () -> Unit,
    onRetryButtonClick: () -> Unit,
) {
    // collectAsState subscribes for as long as this composable is in the composition. The `by`
    // delegate reads the current state value on each recomposition.
    val data by viewModel.uiState.collectAsState()
    TransferHistoryScreenContent(
        isLoading = data.isLoading,
        isError = data.isError,
        cardUiModel = data.cardUiModel,
        mdTransferUiModels = data.uiModels,
        onNavigationClick = onNavigationClick,
        onRetryButtonClick = onRetryButtonClick
    )
}

/**
 * Builds the Scaffold: a collapsing bar with the title, back button and summary tiles, and a body
 * chosen by the flags. Every value comes from parameters, so the same content serves the live
 * screen and the previews.
 */
@Composable
fun TransferHistoryScreenContent(
    isLoading: Boolean,
    isError: Boolean,
    cardUiModel: CardUiModel,
    mdTransferUiModels: List<MDTransferUiModel>,
    onNavigationClick: () -> Unit,
    onRetryButtonClick: () -> Unit,
) {
    // The exit-until-collapsed behaviour uses remembered top-bar state, so the collapse offset
    // survives recomposition. Attaching its nestedScrollConnection to the Scaffold lets scrolling
    // the list shrink the bar before the list itself moves.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(rememberTopAppBarState())
    // This is the material Scaffold, which takes backgroundColor rather than material3's
    // containerColor. The top bar draws under the status bar using the top inset from
    // LocalFantasyWindowInset.
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            CollapsingAppBarWithBackgroundImage(
                title = getTranslation("transfer_history_title", "Transfer summary"),
                titleTypography = Typography(
                    titleLarge = getTheme().typography.headerTitle,
                    headlineSmall = getTheme().typography.headerTitleExpanded.copy(fontSize = 24.sp),
                ),
                backgroundImagePainter = painterResource(R.drawable.weurofantasy_bg_trans_summary_toolbar),
                scrollBehavior = scrollBehavior,
                windowInsets = WindowInsets(top = LocalFantasyWindowInset.current.top),
                navigationIcon = {
                    BackButton {
                        // Back navigation is delegated entirely to the caller's callback.
                        onNavigationClick()
                    }
                },
                expandedContent = {
                    Row(
                        modifier = Modifier
                            .height(97.dp)
                            .padding(horizontal = 12.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // total transfers
                        HistoryOverviewCardItem(
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxHeight(1f)
                                .padding(horizontal = 4.5.dp),
                            values = PaddingValues(
                                start = 16.dp,
                                top = 12.dp,
                                end = 16.dp,
                                bottom = 12.dp
                            ),
                            overviewInfoData = OverviewInfoData.Text(
                                text = cardUiModel.totalTransfer.toString(),
                                color = ColorTokens.textPrimary()
                            ),
                            boxTitle = getTranslation(
                                "card_total_transfer_label",
                                "Transfers (excl. chips)"
                            ),
                        )
                        // points deducted
                        HistoryOverviewCardItem(
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxHeight(1f)
                                .padding(horizontal = 4.5.dp),
                            values = PaddingValues(
                                start = 16.dp,
                                top = 12.dp,
                                end = 16.dp,
                                bottom = 12.dp
                            ),
                            overviewInfoData = OverviewInfoData.Text(
                                text = cardUiModel.deductedPts.toString(),
                                color = if (cardUiModel.deductedPts < 0) {
                                    // Same sign rule as the cards: a negative deductedPts total is
                                    // shown in support04.
                                    getTheme().colors.support.support04
                                } else {
                                    ColorTokens.textPrimary()
                                }
                            ),
                            boxTitle = getTranslation("card_deducted_pts_label", "Deducted pts"),
                        )
                        // When the wildcard has been played, the caption joins a prefix with the
                        // translation of "rd" plus the matchday. For example, wildCardPlayedOn = 3
                        // looks up key "rd3" and falls back to "Matchday -". Otherwise the caption
                        // uses an explicit line break to fit the tile on two lines. The wildcard
                        // icon below is dimmed to 0.5 alpha once played.
                        val wildCardLabel = if (cardUiModel.isWildCardPlayed) {
                            getTranslation("card_wildcard_played_on", "Wildcard played on ") +
                                getTranslation("rd" + cardUiModel.wildCardPlayedOn, "Matchday -")
                        } else {
                            getTranslation("card_wildcard_available", "Wildcard\navailable")
                        }
                        // the limitless label is resolved but not shown
                        val limitlessLabel = if (cardUiModel.isLimitlessPlayed) {
                            // Built the same way as the wildcard caption, except that a missing
                            // "rd" translation falls back to an empty string.
                            getTranslation("card_limitless_played_on", "Limitless played on ") +
                                getTranslation("rd" + cardUiModel.limitlessPlayedOn, "")
                        } else {
                            getTranslation("card_limitless_available", "Limitless\navailable")
                        }
                        // wildcard
                        HistoryOverviewCardItem(
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxHeight(1f)
                                .padding(horizontal = 4.5.dp),
                            values = PaddingValues(
                                start = 16.dp,
                                top = 12.dp,
                                end = 16.dp,
                                bottom = 12.dp
                            ),
                            overviewInfoData = OverviewInfoData.Icon(
                                icon = painterResource(R.drawable.weurofantasy_ic_trans_summary_wildcard),
                                color = ColorTokens.textPrimary().copy(
                                    alpha = if (cardUiModel.isWildCardPlayed) 0.5f else 1f
                                )
                            ),
                            boxTitle = wildCardLabel,
                        )
                    }
                    Spacer(modifier = Modifier.height(9.dp))
                    Spacer(modifier = Modifier.height(16.dp))
                }
            )
        },
        backgroundColor = getTheme().colors.elevation.background,
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .padding(
                    top = paddingValues.calculateTopPadding(),
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // Branches are checked in order, so isLoading wins over isError when both are true,
            // and the list appears only when both are false.
            when {
                isLoading -> PlaceholderLoadingScreen()
                isError -> {
                    // The retry callback goes straight to the error placeholder, so a retry click
                    // reaches the caller without passing through this screen.
                    PlaceholderErrorScreen(onRetryButtonClick)
                }

                else -> {
                    // An empty list draws nothing beneath the header, with no placeholder text.
                    if (mdTransferUiModels.isNotEmpty()) {
                        // Bottom content padding comes from the window inset converted to dp, so
                        // the last card can scroll clear of the navigation bar.
                        LazyColumn(
                            modifier = Modifier.fillMaxSize(1f),
                            contentPadding = PaddingValues(
                                bottom = LocalFantasyWindowInset.current.bottom.toDp // bottom padding
                            ),
                            userScrollEnabled = true,
                        ) {
                            // The leading 20dp gap is a list item rather than padding, so it
                            // scrolls away with the content.
                            item {
                                Spacer(modifier = Modifier.height(20.dp))
                            }
                            // Every card is followed by a 12dp gap, the last one included, which
                            // adds to the bottom inset padding.
                            itemsIndexed(mdTransferUiModels) { _, item ->
                                MDTransferInfo(item)
                                Spacer(modifier = Modifier.height(12.dp))
                            }
                        }
                    }
                }
            }
        }
    }
}
