/*
 * Builds a points summary screen in Compose, made of a collapsing top bar over a background image
 * with three score boxes and a body that depends on the UI state. PointSummaryScreen only forwards
 * to UserPointSummaryContent. That function creates one exit-until-collapsed scroll behavior and
 * hands it to both the Scaffold's nestedScroll modifier and the app bar, so scrolling the list
 * collapses the bar. The bar measures its bottom content once, then fades and shrinks it by the
 * collapsed fraction. The header and data rows use the same column weights so their cells line up,
 * and Int.getPointTextColor colours a point value by its sign.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.pointsummary.compose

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
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.HorizontalDivider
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
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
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

import com.bradara.calmetra.uclfantasy.framework.helper.compose.getTranslation
import com.bradara.calmetra.uclfantasy.framework.ui.common.LocalFantasyWindowInset
import com.bradara.calmetra.uclfantasy.framework.ui.common.toDp
import com.bradara.calmetra.uclfantasy.framework.ui.pointsummary.MatchPtsUiModel
import com.bradara.calmetra.uclfantasy.framework.ui.pointsummary.PointSummaryUiState
import com.bradara.calmetra.uclfantasy.framework.ui.pointsummary.TotalPointsCardUiModel
import com.bradara.calmetra.ui.shared.theme.core.R
import com.bradara.calmetra.ui.shared.theme.ucl.theme

/**
 * Screen entry point; it holds no state of its own and passes the state and both callbacks
 * straight through.
 */
@Composable
internal fun PointSummaryScreen(
    uiState: PointSummaryUiState,
    onBackPressed: () -> Unit,
    retryCallback: () -> Unit,
) {
    UserPointSummaryContent(
        uiState = uiState,
        onBackPressed = onBackPressed,
        retryCallback = retryCallback,
    )
}

/**
 * Takes only plain state and lambdas, so the preview at the end of the file can render it with a
 * hand-built PointSummaryUiState.
 */
@Composable
fun UserPointSummaryContent(
    uiState: PointSummaryUiState,
    onBackPressed: () -> Unit,
    retryCallback: () -> Unit,
) {
    // The same behavior object must go to both the Scaffold's nestedScroll and the app bar.
    // Without the nestedScroll connection, list scroll events would never reach the bar and it
    // would stay expanded.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(rememberTopAppBarState())

    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            CollapsingAppBarWithBackgroundImage(
                title = getTranslation("points_summary_title", "Points summary"),
                typography = Typography(
                    headlineSmall = theme.typography.headerTitleExpanded.copy(
                        fontSize = 24.sp,
                        fontFamily = theme.competitionFont,
                    ),
                    titleLarge = theme.typography.headerTitle.copy(fontFamily = theme.competitionFont),
                ),
                backgroundImage = painterResource(
                    com.bradara.calmetra.uclfantasy.R.drawable.uclfantasy_bg_trans_summary_toolbar,
                ),
                scrollBehavior = scrollBehavior,
                windowInsets = WindowInsets(top = LocalFantasyWindowInset.current.top),
                navigationIcon = { BackButton { onBackPressed() } },
                bottomContent = {
                    Row(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                    ) {
                        // The matchday points box takes its colour from the value's sign, so a
                        // negative total such as -3 uses the support colour while 0 or more uses
                        // text02. An empty string is the translation fallback for all three box
                        // titles.
                        PointsOverviewBox(
                            modifier = Modifier.weight(1f),
                            values = PaddingValues(horizontal = 8.dp, vertical = 16.dp),
                            points = uiState.totalPointsCardUiModel.mdPts.toString(),
                            color = uiState.totalPointsCardUiModel.mdPts.getPointTextColor(),
                            boxTitle = getTranslation("ps_md_pts", ""),
                        )
                        PointsOverviewBox(
                            modifier = Modifier.weight(1f),
                            values = PaddingValues(horizontal = 8.dp, vertical = 16.dp),
                            points = uiState.totalPointsCardUiModel.deductedPts.toString(),
                            color = uiState.totalPointsCardUiModel.deductedPts.getPointTextColor(),
                            boxTitle = getTranslation("ps_deducted_pts", ""),
                        )
                        // Overall points always use the interaction colour, whatever their sign,
                        // unlike the two boxes before it.
                        PointsOverviewBox(
                            modifier = Modifier.weight(1f),
                            values = PaddingValues(horizontal = 8.dp, vertical = 16.dp),
                            points = uiState.totalPointsCardUiModel.overAllPts.toString(),
                            color = theme.colors.base.interaction,
                            boxTitle = getTranslation("ps_overall", ""),
                        )
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                },
            )
        },
        containerColor = theme.colors.elevation.background,
    ) { paddingValues ->
        Box(modifier = Modifier.padding(top = paddingValues.calculateTopPadding())) {
            // The branches are checked in order, so isLoading wins over isError and isError wins
            // over the not-available message. If no flag is set and uiModels is empty, nothing is
            // drawn below the bar.
            when {
                uiState.isLoading -> PlaceholderLoadingScreen()
                uiState.isError -> PlaceholderErrorScreen(retryCallback)
                // In this branch the text shown is uiState.errorMessage, centred with 32dp
                // padding, not a translated string.
                uiState.isPointNotAvailableYet -> {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            text = uiState.errorMessage,
                            modifier = Modifier.padding(32.dp),
                            style = theme.typography.MR.copy(
                                color = theme.colors.neutral.text03,
                            ),
                            textAlign = TextAlign.Center,
                        )
                    }
                }
                uiState.uiModels.isNotEmpty() -> {
                    // The bottom content padding comes from the fantasy window inset, so the last
                    // row can scroll clear of the system navigation area.
                    LazyColumn(
                        contentPadding = PaddingValues(bottom = LocalFantasyWindowInset.current.bottom.toDp.dp),
                    ) {
                        // The header and its divider are ordinary list items, so they scroll away
                        // with the rows instead of staying pinned.
                        item { PointSummaryRowItemHeader() }
                        item { HorizontalDivider() }
                        itemsIndexed(uiState.uiModels) { index, matchPtsUiModel ->
                            PointSummaryRowItem(matchPtsUiModel)
                            // Dividers go only between rows. With three models (lastIndex 2),
                            // dividers follow index 0 and 1 but not the final row.
                            if (index != uiState.uiModels.lastIndex) {
                                HorizontalDivider()
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * This String overload wraps the title in a single-line Text that ends in an ellipsis, in the
 * text01 colour, and then delegates to the slot-based overload below.
 */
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
    bottomContent: @Composable ColumnScope.() -> Unit = {},
) {
    CollapsingAppBarWithBackgroundImage(
        title = {
            Text(
                text = title,
                color = theme.colors.neutral.text01,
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
        bottomContent = bottomContent,
    )
}

/**
 * Stacks the background image behind a transparent MediumTopAppBar and a bottom content column
 * whose height and opacity follow scrollBehavior.state.collapsedFraction.
 */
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
    bottomContent: @Composable ColumnScope.() -> Unit = {},
) {
    // Measured height of the bottom content, -1 until the first layout pass
    var bottomContentHeight by remember { mutableIntStateOf(-1) }
    var isExpanded by rememberSaveable { mutableStateOf(false) }

    // The image is drawn first, so it sits underneath. matchParentSize sizes it to the Box without
    // adding to the Box's own measured size.
    Box {
        Image(
            painter = backgroundImage,
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.Crop,
        )
        // Material3's MediumTopAppBar styles its expanded title with headlineSmall and its
        // collapsed title with titleLarge. Overriding the theme typography here is what applies
        // the passed-in header styles.
        MaterialTheme(typography = typography) {
            Column {
                // Both container colours are transparent so the background image shows through
                // whether the bar is scrolled or not. A null windowInsets falls back to
                // TopAppBarDefaults.windowInsets.
                MediumTopAppBar(
                    title = { title() },
                    navigationIcon = navigationIcon,
                    actions = { actions() },
                    windowInsets = windowInsets ?: TopAppBarDefaults.windowInsets,
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = Color.Transparent,
                        scrolledContainerColor = Color.Transparent,
                    ),
                    scrollBehavior = scrollBehavior,
                )
                // Bottom content fades out and shrinks as the app bar collapses
                Column(
                    modifier = Modifier
                        .alpha(1f - scrollBehavior.state.collapsedFraction)
                        .onGloballyPositioned {
                            // The height is captured only once. After the height modifier below
                            // takes effect, later layouts report the already-shrunk size, and
                            // re-capturing it would make the content shrink a little more on every
                            // pass.
                            if (bottomContentHeight == -1) {
                                bottomContentHeight = it.size.height
                            }
                        }
                        .then(
                            if (bottomContentHeight != -1) {
                                // Example: a measured 300 px with collapsedFraction 0.25 gives
                                // fraction 0.75 and a height of 225 px, which is then converted
                                // with toDp. coerceIn and coerceAtLeast keep the result from ever
                                // going negative.
                                val fraction = (1f - scrollBehavior.state.collapsedFraction).coerceIn(0f, 1f)
                                Modifier.height((bottomContentHeight * fraction).toInt().coerceAtLeast(0).toDp.dp)
                            } else {
                                // Until the first measurement there is no height constraint, so
                                // the content lays out at its natural size and that size can be
                                // recorded.
                                Modifier
                            },
                        ),
                ) {
                    // The content runs in a ColumnScope, which lets the caller's Row in
                    // UserPointSummaryContent use the column's width and stack the Spacer below
                    // it.
                    bottomContent()
                }
            }
        }
    }
}

@Composable
fun BackButton(click: () -> Unit) {
    // A filled back-arrow icon with no content description; the click is forwarded to the caller.
    IconButton(onClick = { click() }) {
        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
    }
}

@Composable
fun ActionIconButton(
    modifier: Modifier = Modifier,
    painter: Painter,
    tint: Color = Color.White,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // This overload takes a Painter and an enabled flag. The tint defaults to white.
    IconButton(onClick = { onClick() }, modifier = modifier, enabled = enabled) {
        Icon(painter = painter, contentDescription = null, tint = tint)
    }
}

@Composable
fun ActionIconButton(
    modifier: Modifier = Modifier,
    imageVector: ImageVector,
    tint: Color = Color.White,
    onClick: () -> Unit,
) {
    // This ImageVector overload has no enabled parameter, so the button is always clickable.
    IconButton(onClick = { onClick() }, modifier = modifier) {
        Icon(imageVector = imageVector, contentDescription = null, tint = tint)
    }
}

@Composable
fun PlaceholderLoadingScreen() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        // A white 32dp spinner centred in the whole available area.
        CircularProgressIndicator(modifier = Modifier.size(32.dp), color = Color.White)
    }
}

@Composable
fun PlaceholderErrorScreen(retryCallback: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = getTranslation("somethingWrong", "Something went wrong!"),
            style = theme.typography.LB.copy(color = theme.colors.neutral.text01),
        )
        Spacer(modifier = Modifier.height(20.dp))
        // The button calls retryCallback directly. Clearing the error state is left to whoever
        // handles the callback.
        Button(onClick = retryCallback) {
            Text(text = "Retry")
        }
    }
}

/**
 * The weights add up to exactly 1.0 (0.16 + 3 × 0.22 + 0.18) and mirror those in
 * PointSummaryRowItem. Change both together or the columns will stop lining up.
 */
@Composable
fun PointSummaryRowItemHeader() {
    Row(
        modifier = Modifier.fillMaxWidth().padding(top = 16.dp, bottom = 12.dp),
        verticalAlignment = Alignment.Bottom,
    ) {
        // Alignment.Bottom on the row lines up one-line labels with two-line ones such as the
        // "Pts\nscored" fallback along their baseline side.
        HeaderRowText(modifier = Modifier.weight(0.16f), text = getTranslation("ps_md", "#"), align = TextAlign.Start)
        HeaderRowText(
            modifier = Modifier.weight(0.22f),
            text = getTranslation("ps_avgAllPlayers", "Avg. all players"),
        )
        HeaderRowText(
            modifier = Modifier.weight(0.22f),
            text = getTranslation("ps_md_pts", "Pts\nscored"),
        )
        HeaderRowText(
            modifier = Modifier.weight(0.22f),
            text = getTranslation("ps_deducted_pts", "Deducted"),
        )
        HeaderRowText(
            modifier = Modifier.weight(0.18f),
            align = TextAlign.End,
            text = getTranslation("ps_overall", "Overall"),
        )
    }
}

/**
 * Each data row has a fixed height of 58dp, with cells centred vertically.
 */
@Composable
fun PointSummaryRowItem(matchPtsUiModel: MatchPtsUiModel) {
    Row(
        modifier = Modifier.fillMaxWidth().height(58.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // mdString and avgMdPts are already strings. The three point values are Ints turned into
        // text with toString.
        RowText(modifier = Modifier.weight(0.16f), text = matchPtsUiModel.mdString, align = TextAlign.Start)
        RowText(modifier = Modifier.weight(0.22f), text = matchPtsUiModel.avgMdPts)
        RowText(
            modifier = Modifier.weight(0.22f),
            text = matchPtsUiModel.totMdPts.toString(),
            color = theme.colors.neutral.text01,
            weight = FontWeight.W600,
        )
        // Deducted points take their colour from the sign, the same rule the deducted box in the
        // top bar uses.
        RowText(
            modifier = Modifier.weight(0.22f),
            text = matchPtsUiModel.deductedPts.toString(),
            color = matchPtsUiModel.deductedPts.getPointTextColor(),
        )
        // The overall column is right-aligned and uses the interaction colour and W600 weight,
        // matching the overall box above.
        RowText(
            modifier = Modifier.weight(0.18f),
            text = matchPtsUiModel.overallPts.toString(),
            align = TextAlign.End,
            color = theme.colors.base.interaction,
            weight = FontWeight.W600,
        )
    }
}

/**
 * The Text fills the width of its weighted box, so textAlign decides its horizontal position. The
 * box's BottomCenter alignment keeps it at the bottom.
 */
@Composable
fun HeaderRowText(modifier: Modifier = Modifier, text: String, align: TextAlign = TextAlign.Center) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.BottomCenter,
    ) {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = text,
            style = theme.typography.SR.copy(
                color = theme.colors.neutral.text02,
            ),
            textAlign = align,
        )
    }
}
/**
 * Composable function to display points overview box with specified dimensions, padding, color, and title.
 * @param modifier Modifier instance to apply
 * @param values PaddingValues for top, bottom, start, and end padding
 * @param points Number of points to display
 * @param color Color of the points text
 * @param boxTitle Title text to be displayed below the points
 */
@Composable
fun PointsOverviewBox(
    modifier: Modifier = Modifier,
    values: PaddingValues = PaddingValues(
        top = 0.dp,
        bottom = 0.dp,
        start = 0.dp,
        end = 0.dp,
    ),
    points: String,
    color: Color,
    boxTitle: String,
) {
    // Box containing points overview
    Box(
        modifier = modifier
            .height(80.dp)
            .clip(CARD_ROUNDED_SHAPE)
            .background(theme.colors.elevation.elevation01, CARD_ROUNDED_SHAPE)
            .padding(values),
        contentAlignment = Alignment.Center,
    ) {
        // Column containing points and title
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // Text displaying points
            Text(
                text = "$points",
                style = theme.typography.XL2B.copy(
                    color = color,
                    fontFamily = FontFamily(Font(R.font.champions_bold)),
                    platformStyle = PlatformTextStyle(includeFontPadding = false),
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // Text displaying title
            Text(
                text = "$boxTitle",
                style = theme.typography.XSM.copy(
                    color = theme.colors.neutral.text02,
                    platformStyle = PlatformTextStyle(includeFontPadding = false),
                ),
            )
        }
    }
}

/**
 * Used for every data cell. The colour defaults to text02, and any weight passed in is written
 * into a copy of the MR style.
 */
@Composable
fun RowText(
    modifier: Modifier = Modifier,
    text: String,
    align: TextAlign = TextAlign.Center,
    color: Color = theme.colors.neutral.text02,
    weight: FontWeight? = null,
) {
    Text(
        modifier = modifier,
        text = text,
        textAlign = align,
        style = theme.typography.MR.copy(
            color = color,
            fontWeight = weight,
        ),
    )
}

/**
 * The same shape goes to both clip and background in PointsOverviewBox, so the clipped area and
 * the filled area have identical corners.
 */
val CARD_ROUNDED_SHAPE = RoundedCornerShape(4.dp)

@Preview
@Composable
fun PreviewPointSummaryRowItem() {
    // Preview only: renders the header above one sample row built from positional constructor
    // arguments.
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
    ) {
        PointSummaryRowItemHeader()
        PointSummaryRowItem(MatchPtsUiModel(1, "1", 1, 1, 1, "1"))
    }
}

@Preview
@Composable
fun PreviewPointsOverviewBox() {
    // Preview of a single box with its default zero padding.
    PointsOverviewBox(points = "1", color = Color.Red, boxTitle = "Points scored")
}

@Preview
@Composable
fun PreviewPointSummaryContent() {
    val matchPointsUiModels = listOf(
        MatchPtsUiModel(1, "1", 1, 1, 1, "1"),
        MatchPtsUiModel(1, "1", 1, 1, 1, "1"),
        MatchPtsUiModel(1, "1", 1, 1, 1, "1"),
    )
    // TotalPointsCardUiModel is built positionally. Its field order is defined by that class, not
    // here.
    val totalPointsUiModel = TotalPointsCardUiModel(10, 1, 1)
    // The loading and error flags are both false, so with a non-empty uiModels list the preview
    // reaches the list branch.
    UserPointSummaryContent(
        uiState = PointSummaryUiState(
            isLoading = false,
            isError = false,
            totalPointsCardUiModel = totalPointsUiModel,
            uiModels = matchPointsUiModels,
        ),
        onBackPressed = {},
        retryCallback = {},
    )}

/**
 * Zero counts as non-negative: 0 or 5 give text02, and -2 gives support04.
 */
@Composable
fun Int.getPointTextColor(): Color {
    return when {
        this >= 0 -> theme.colors.neutral.text02
        else -> theme.colors.support.support04
    }
}
