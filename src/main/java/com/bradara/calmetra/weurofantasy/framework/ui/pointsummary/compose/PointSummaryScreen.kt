/*
 * Draws a points summary screen: a collapsing top app bar over a background image, holding three
 * totals cards, above a list with one points row per MatchPtsUiModel, or a loading spinner, or an
 * error view with a retry button. PointSummaryScreen passes the PointSummaryUiState and the back
 * and retry callbacks to UserPointSummaryContent, which chooses the body from isLoading and then
 * isError. The list header and each row use the same column weights, so their columns line up. A
 * single exit-until-collapsed scroll behaviour is given both to the Scaffold's nestedScroll
 * modifier and to the app bar, so scrolling the list collapses the bar.
 */
package com.bradara.calmetra.weurofantasy.framework.ui.pointsummary.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MediumTopAppBar
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.Typography
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bradara.feature.common.datamodels.general.ColorTokens
import com.bradara.calmetra.ui.shared.theme.weuro.theme
import com.bradara.calmetra.weurofantasy.R
import com.bradara.calmetra.uclfantasy.framework.helper.compose.getTranslation
import com.bradara.calmetra.weurofantasy.framework.ui.CollectionStringUtils
import com.bradara.calmetra.weurofantasy.framework.ui.common.LocalFantasyWindowInset
import com.bradara.calmetra.uclfantasy.framework.ui.pointsummary.MatchPtsUiModel
import com.bradara.calmetra.uclfantasy.framework.ui.pointsummary.PointSummaryUiState
import com.bradara.calmetra.uclfantasy.framework.ui.pointsummary.TotalPointsCardUiModel

/**
 * Preview of one totals card with sample text and an unspecified colour.
 */
@Preview
@Composable
fun PreviewPointsOverviewBox() {
    PointsOverviewBox(points = "1", color = Color.Unspecified, boxTitle = "Points scored")
}

@Composable
fun PointsOverviewBox(
    modifier: Modifier = Modifier,
    values: PaddingValues = PaddingValues(0.dp),
    points: String,
    color: Color,
    boxTitle: String,
) {
    // Builds the number style from XL2B with the caller's colour and the bundled champions_bold
    // font, and turns off platform font padding so the number sits tight above the caption.
    val championBoldStyle = theme.typography.XL2B.copy(
        color = color,
        fontFamily = FontFamily(Font(R.font.champions_bold)),
        platformStyle = PlatformTextStyle(includeFontPadding = false),
    )

    // The same shape is used for clip and background so both have matching corners; padding comes
    // after background, so the caller's padding insets the content, not the filled area. The
    // height is fixed at 80.dp whatever the text length.
    Box(
        modifier = modifier
            .height(80.dp)
            .clip(CARD_ROUNDED_SHAPE)
            .background(theme.colors.elevation.elevation01, CARD_ROUNDED_SHAPE)
            .padding(values),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The points value is kept to one line, and anything too long ends in an ellipsis
            // instead of growing the card.
            Text(
                text = points,
                style = championBoldStyle,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            Text(
                text = boxTitle,
                style = theme.typography.XSM.copy(
                    color = ColorTokens.secondaryTextColor(),
                    platformStyle = PlatformTextStyle(includeFontPadding = false),
                ),
            )
        }
    }
}

/**
 * Preview of the whole screen with three identical sample rows, a sample totals model and no-op
 * callbacks.
 */
@Preview
@Composable
fun PreviewPointSummaryContent() {
    val pointSummaryItems = listOf(
        MatchPtsUiModel(1, ("1"), 1, 1, 1, "1"),
        MatchPtsUiModel(1, ("1"), 1, 1, 1, "1"),
        MatchPtsUiModel(1, ("1"), 1, 1, 1, "1"),
    )
    val mTotalPointsCardUiModel = TotalPointsCardUiModel(10, 1, 1)
    val pointSummaryUiState = PointSummaryUiState(
        false,
        false,
        false,
        null,
        mTotalPointsCardUiModel,
        pointSummaryItems,
    )
    UserPointSummaryContent(
        uiState = pointSummaryUiState,
        onBackPressed = { },
        retryCallback = { },
    )
}


/**
 * Public entry point; it only forwards its arguments to UserPointSummaryContent.
 */
@Composable
fun PointSummaryScreen(
    uiState: PointSummaryUiState,
    onBackPressed: () -> Unit,
    retryCallback: () -> Unit,
) {
    UserPointSummaryContent(uiState, onBackPressed, retryCallback)
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UserPointSummaryContent(
    uiState: PointSummaryUiState,
    onBackPressed: () -> Unit,
    retryCallback: () -> Unit,
) {
    // The scroll state is remembered through rememberTopAppBarState, and the same behaviour object
    // must reach both the nestedScroll modifier and the app bar. Without that, scrolling the list
    // would not collapse the bar.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(rememberTopAppBarState())
    // The topBar slot holds the collapsing bar and the totals row; the content slot gets the
    // Scaffold's padding so the body starts below the bar.
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            CollapsingAppBarWithBackgroundImage(
                title = getTranslation(key = "points_summary_title", default = "Points summary"),
                typography = Typography(
                    headlineSmall = theme.typography.headerTitleExpanded.copy(
                        fontSize = 24.sp,
                    ),
                    titleLarge = theme.typography.headerTitle,
                ),
                backgroundImage = painterResource(R.drawable.weurofantasy_bg_trans_summary_toolbar),
                scrollBehavior = scrollBehavior,
                windowInsets = WindowInsets(
                    top = LocalFantasyWindowInset.current.top,
                ),
                navigationIcon = { BackButton(click = onBackPressed) },
                content = {
                    uiState.totalPointsCardUiModel?.let { totals ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp, vertical = 12.dp),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                        ) {
                            // The three cards each take weight 1f, so they split the row width
                            // equally after the two 8.dp gaps.
                            PointsOverviewBox(
                                modifier = Modifier.weight(1f),
                                points = totals.totalPts.toString(),
                                color = ColorTokens.primaryTextColor(),
                                boxTitle = getTranslation(key = "ps_md_pts", default = "Pts\nscored"),
                            )
                            // Only the deducted card takes a colour from the value's sign, through
                            // getPointTextColor; the other two always use the primary text colour.
                            PointsOverviewBox(
                                modifier = Modifier.weight(1f),
                                points = totals.deductedPts.toString(),
                                color = totals.deductedPts.getPointTextColor(),
                                boxTitle = getTranslation(key = "ps_deducted_pts", default = "Deducted"),
                            )
                            PointsOverviewBox(
                                modifier = Modifier.weight(1f),
                                points = totals.overallPts.toString(),
                                color = ColorTokens.primaryTextColor(),
                                boxTitle = getTranslation(key = "ps_overall", default = "Overall"),
                            )
                        }
                    }
                },
            )
        },
        containerColor = theme.colors.elevation.background,
        content = { paddingValues ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues),
            ) {
                // Loading is checked before error, so if both flags are true the spinner is shown.
                // The list is shown only when neither flag is set.
                when {
                    uiState.isLoading -> PlaceholderLoadingScreen()
                    uiState.isError -> PlaceholderErrorScreen(retryCallback = retryCallback)
                    else -> LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(horizontal = 16.dp),
                    ) {
                        // The header is the list's first item, so it scrolls away with the rows
                        // instead of staying fixed.
                        item { PointSummaryRowItemHeader() }
                        // Each MatchPtsUiModel gives one row, in list order; an empty list shows
                        // just the header.
                        items(uiState.matchPtsUiModels) { matchPtsUiModel ->
                            PointSummaryRowItem(matchPtsUiModel)
                        }
                    }
                }
            }
        },
    )
}

/**
 * Preview of the list header above one sample row.
 */
@Preview
@Composable
fun PreviewPointSummaryRowItem() {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        PointSummaryRowItemHeader()
        PointSummaryRowItem(MatchPtsUiModel(1, ("1"), 1, 1, 1, "1"))
    }
}

/**
 * Header cell. The Box aligns its text to the bottom so that two-line labels such as "Pts\nscored"
 * share a baseline edge with one-line labels. The text fills the cell width so that textAlign
 * takes effect inside the weighted cell.
 */
@Composable
fun HeaderRowText(modifier: Modifier = Modifier, text: String, textAlign: TextAlign = TextAlign.Center) {
    Box(
      modifier = modifier,
      contentAlignment = Alignment.BottomCenter
    ) {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = text,
            style = CollectionStringUtils.headerRowTextStyle().copy(color = ColorTokens.secondaryTextColor()),
            textAlign = textAlign,
        )
    }
}

/**
 * Body cell in MR typography; the caller can override colour and weight, and the default colour is
 * the secondary text colour.
 */
@Composable
fun RowText(
    modifier: Modifier = Modifier,
    text: String,
    textAlign: TextAlign = TextAlign.Center,
    color: Color = ColorTokens.secondaryTextColor(),
    weight: FontWeight? = null,
) {
    Text(
        modifier = modifier,
        text = text,
        style = theme.typography.MR.copy(color = color, fontWeight = weight),
        textAlign = textAlign,
    )
}

/**
 * Column weights are 0.16, 0.22, 0.22, 0.22 and 0.18, which add up to 1.0 and fill the width. They
 * must match PointSummaryRowItem exactly or the header labels drift away from their columns.
 */
@Composable
fun PointSummaryRowItemHeader() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp, bottom = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Bottom,
    ) {
        // The first column is aligned to the start and the last to the end, so the table lines up
        // with the list's 16.dp side padding; the middle columns are centred.
        HeaderRowText(modifier = Modifier.weight(0.16f), getTranslation(key = "ps_md", default = "#"), TextAlign.Start)
        HeaderRowText(modifier = Modifier.weight(0.22f), getTranslation(key = "ps_avgAllPlayers", default = "Avg. all players"))
        HeaderRowText(modifier = Modifier.weight(0.22f), getTranslation(key = "ps_md_pts", default = "Pts\nscored"))
        HeaderRowText(modifier = Modifier.weight(0.22f), getTranslation(key = "ps_deducted_pts", default = "Deducted"))
        HeaderRowText(modifier = Modifier.weight(0.18f), getTranslation(key = "ps_overall", default = "Overall"), TextAlign.End)
    }
}

@Composable
fun PointSummaryRowItem(matchPtsUiModel: MatchPtsUiModel) {
    // Each row has a fixed height of 58.dp and its cells are centred vertically.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(58.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        with(matchPtsUiModel) {
            // avgMdPts is shown as given, while the numeric fields are turned into strings with
            // toString.
            RowText(modifier = Modifier.weight(0.16f), mdString, TextAlign.Start)
            RowText(modifier = Modifier.weight(0.22f), avgMdPts)
            // The points and overall columns use the primary colour at weight 600 so they stand
            // out from the secondary-coloured cells.
            RowText(
                modifier = Modifier.weight(0.22f),
                totMdPts.toString(),
                color = ColorTokens.primaryTextColor(),
                weight = FontWeight(600),
            )
            // A negative deduction such as -4 is drawn in support04; 0 or any positive value uses
            // the secondary text colour.
            RowText(modifier = Modifier.weight(0.22f), deductedPts.toString(), color = deductedPts.getPointTextColor())
            RowText(
                modifier = Modifier.weight(0.18f),
                overallPts.toString(),
                TextAlign.End,
                ColorTokens.primaryTextColor(),
                FontWeight(600),
            )
        }
    }
}

/**
 * Colour picked from the sign: any value below zero, for example -1, gets theme support04, and 0
 * and above get the secondary text colour.
 */
@Composable
fun Int.getPointTextColor() =
    if (this < 0) theme.colors.support.support04 else ColorTokens.secondaryTextColor()

/**
 * Shape with 4.dp corners, used by PointsOverviewBox for both its clip and its background.
 */
val CARD_ROUNDED_SHAPE = RoundedCornerShape(4.dp)

/**
 * Icon button drawn from a Painter; it can be disabled through enabled and has a white tint by
 * default.
 */
@Composable
fun ActionIconButton(
    modifier: Modifier = Modifier,
    painter: Painter,
    iconTint: Color = Color.White,
    enabled: Boolean = true,
    click: () -> Unit,
) {
    IconButton(
        onClick = { click() },
        modifier = modifier,
        enabled = enabled,
    ) {
        Icon(painter = painter, contentDescription = null, tint = iconTint)
    }
}

/**
 * Icon button drawn from an ImageVector; unlike the Painter version it has no enabled parameter,
 * so it is always enabled.
 */
@Composable
fun ActionIconButton(
    modifier: Modifier = Modifier,
    imageVector: ImageVector,
    iconTint: Color = Color.White,
    click: () -> Unit,
) {
    IconButton(
        onClick = { click() },
        modifier = modifier,
    ) {
        Icon(imageVector = imageVector, contentDescription = null, tint = iconTint)
    }
}

/**
 * The AutoMirrored arrow flips in right-to-left layouts; the icon is always white.
 */
@Composable
fun BackButton(click: () -> Unit) {
    IconButton(onClick = { click() }) {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = null,
            tint = Color.White,
        )
    }
}

/**
 * Convenience form that wraps a plain title in a single-line Text with ellipsis and the primary
 * text colour, then passes everything on to the slot-based form.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CollapsingAppBarWithBackgroundImage(
    title: String,
    typography: Typography = Typography(
        headlineSmall = theme.typography.headerTitleExpanded,
        titleLarge = theme.typography.headerTitle,
    ),
    backgroundImage: Painter,
    scrollBehavior: TopAppBarScrollBehavior,
    windowInsets: WindowInsets? = null,
    navigationIcon: @Composable () -> Unit,
    actions: @Composable () -> Unit = {},
    content: @Composable ColumnScope.() -> Unit = {},
) {
    CollapsingAppBarWithBackgroundImage(
        title = {
            Text(
                text = title,
                color = ColorTokens.primaryTextColor(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        },
        typography = typography,
        backgroundImage = backgroundImage,
        scrollBehavior = scrollBehavior,
        windowInsets = windowInsets,
        navigationIcon = navigationIcon,
        actions = actions,
        content = content,
    )
}

/**
 * Slot-based form: draws the background image behind a transparent MediumTopAppBar and any extra
 * content, so the image covers both the bar and the content in the expanded and collapsed states
 * alike.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CollapsingAppBarWithBackgroundImage(
    title: @Composable () -> Unit,
    typography: Typography = Typography(
        headlineSmall = theme.typography.headerTitleExpanded,
        titleLarge = theme.typography.headerTitle,
    ),
    backgroundImage: Painter,
    scrollBehavior: TopAppBarScrollBehavior,
    windowInsets: WindowInsets? = null,
    navigationIcon: @Composable () -> Unit,
    actions: @Composable () -> Unit = {},
    content: @Composable ColumnScope.() -> Unit = {},
) {
    // Height of the app bar in pixels, -1 until it has been measured
    var appBarHeight by remember { mutableIntStateOf(-1) }
    var isCollapsed by rememberSaveable { mutableStateOf(false) }

    Box {
        // matchParentSize makes the image take the Box's size as set by the Column, without
        // changing that size; Crop fills the area and cuts off any overflow.
        Image(
            painter = backgroundImage,
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.Crop,
        )
        // MediumTopAppBar takes headlineSmall for its expanded title and titleLarge for its
        // collapsed title from MaterialTheme, so this local theme is how the typography argument
        // reaches the bar.
        MaterialTheme(typography = typography) {
            Column(
                modifier = Modifier.onSizeChanged { size ->
                    if (appBarHeight == -1) {
                        appBarHeight = size.height
                    }
                },
            ) {
                MediumTopAppBar(
                    title = title,
                    navigationIcon = navigationIcon,
                    actions = { actions() },
                    windowInsets = windowInsets ?: TopAppBarDefaults.windowInsets,
                    colors = TopAppBarDefaults.mediumTopAppBarColors(
                        containerColor = Color.Transparent,
                        scrolledContainerColor = Color.Transparent,
                    ),
                    scrollBehavior = scrollBehavior,
                )
                // Extra content goes under the bar inside the same Column and is not affected by
                // the collapse; here it holds the totals cards.
                content()
            }
        }
    }
}

/**
 * Full-size centred error message with a retry button that calls retryCallback directly.
 */
@Composable
fun PlaceholderErrorScreen(retryCallback: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = getTranslation(key = "somethingWrong", default = "Something went wrong."),
            style = theme.typography.LR.copy(color = ColorTokens.secondaryTextColor()),
        )
        // Gap of 5.dp between the message and the button.
        Spacer(modifier = Modifier.height(5.dp))
        Button(onClick = retryCallback) {
            Text(text = "Retry")
        }
    }
}

/**
 * Centred 32.dp white spinner that fills the space it is given.
 */
@Composable
fun PlaceholderLoadingScreen() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(32.dp),
            color = Color.White,
        )
    }
}
