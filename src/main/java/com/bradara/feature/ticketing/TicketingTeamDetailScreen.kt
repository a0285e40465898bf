/*
 * Shows a team's ticketing page built from an article. TicketingTeamDetailScreen asks
 * ArticleDetailScreenViewModel to load the article and tracks the screen. It also builds a header
 * image URL from the TEAM_DETAIL core content by filling in the team's country code. A successful
 * article state passes through ArticleScreen into Content, which stacks that image under a
 * collapsing-toolbar scaffold. The toolbar shows the team name, and the body lays out tips, one
 * call to action and one paragraph. Link and call-to-action taps go to TicketingViewModel, while
 * the back action is handed down to the toolbar.
 */
package com.bradara.feature.ticketing

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.rememberAsyncImagePainter
import com.bradara.euro2016.R
import com.bradara.feature.common.api.competition.models.team.Team
import com.bradara.feature.common.components.paneka.toolbar.GlobalToolbar
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarActionType
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarType
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.navigation.ArticleDetailParams
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.compose.provideTheme
import com.bradara.feature.core.panenka.utils.TextViewStyle
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.core.tracking.card.TrackingConfig
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.eidos.article.ArticleDetailScreenViewModel
import com.bradara.feature.eidos.article.ArticleDetailUIState
import com.bradara.feature.eidos.ui.components.HtmlText
import com.bradara.feature.eidos.ui.data.CTAButtonItem
import com.bradara.feature.eidos.ui.data.ParagraphItem
import com.bradara.feature.eidos.ui.data.TopTipItem
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.ticketing.viewmodel.TicketingViewModel
import me.onebone.toolbar.CollapsingToolbarScaffold
import me.onebone.toolbar.CollapsingToolbarScaffoldState
import me.onebone.toolbar.CollapsingToolbarScope
import me.onebone.toolbar.rememberCollapsingToolbarScaffoldState

/**
 * Draws the page once the article has loaded. The 138.dp header image goes in first and the
 * scaffold second, so the Box paints the scaffold over the top of the image.
 */
@Composable
fun Content(
    model: TicketingViewModel,
    state: ArticleDetailUIState,
    imageUrl: String,
    team: Team,
    onBackPressed: () -> Unit
) {
    // Remembered so the collapse state survives recomposition; the same instance goes to the
    // scaffold and to TeamDetailToolbar.
    val scaffoldState = rememberCollapsingToolbarScaffoldState()
    val paragraphItems = state.paragraphItems
    val topTipsList = state.topTipsList
    val ctaList = state.ctaList
    // Box stacks the scaffold over the header image
    Box(
        modifier = Modifier
    ) {
        // Header image as the bottom layer
        Image(
            painter = rememberAsyncImagePainter(imageUrl),
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth()
                .height(138.dp),
            contentScale = ContentScale.Crop
        )
        // Collapsing toolbar and scrollable body on top
        CollapsingToolbarScaffold(
            modifier = Modifier.fillMaxSize(),
            state = scaffoldState,
            toolbar = { TeamDetailToolbar(scaffoldState, team, onBackPressed) },
            body = { BodyContent(topTipsList, ctaList, paragraphItems, model) }
        )
    }
}

/**
 * Entry point for the screen; both view models default to Hilt-provided instances, and the caller
 * supplies the tracking config, the article params and the team.
 */
@Composable
fun TicketingTeamDetailScreen(
    model: ArticleDetailScreenViewModel = hiltViewModel(),
    model2: TicketingViewModel = hiltViewModel(),
    trackingConfig: TrackingConfig,
    params: ArticleDetailParams,
    team: Team,
    onBackPressed: () -> Unit,
) {
    val context: Context = LocalContext.current
    val state by model.uiState.collectAsStateWithLifecycle()
    val articleTheme by model.themeState.collectAsStateWithLifecycle()
    // Computed once, because remember has no keys, so later changes to params or team do not
    // rebuild the URL. The result is "" when no core content is found. For example, a format
    // "flags/{teamCode}.png" with countryCode "FRA" gives "flags/FRA.png", and a null countryCode
    // replaces the placeholder with "".
    val snapshotFlow = remember {
        // A null competitionId is looked up as "".
        val coreContent = model2.rsRepository.getContent(CoreContent.Type.TEAM_DETAIL, params.competitionId ?: "")
        coreContent?.backgroundImageUrlFormat?.replace("{teamCode}", team.countryCode ?: "") ?: ""
    }
    // Keyed on params, so this runs on first composition and again whenever params changes. The
    // article load is started first, then the competition lookup runs and screen tracking is sent,
    // in that order.
    LaunchedEffect(key1 = params) {
        model.loadArticleData(context, params, null)
        val findCompetition = model2.findCompetition(params.competitionId ?: "")
        // The screen name suffix joins "ticketing/" with the team's international name, for
        // example "ticketing/France".
        val definition = ScreenTrackingDefinition(
            pageType = "storytelling",
            innerPageSubType = "ticketing",
            contentSection2 = "ticketing",
            screenNameSuffix = "ticketing/" + team.internationalName,
            competition = findCompetition
        )
        GlobalTrackerHelper.trackScreen(definition, trackingConfig)
    }
    // Inside this block, UefaTheme values resolve from the article's theme state, which is
    // collected from the article view model.
    provideTheme(articleTheme) {
        ArticleScreen(
            uiState = state,
            themeState = articleTheme,
            params = params,
            onBackPressed = onBackPressed,
            context = context,
            model = model2,
            headerImageUrl = snapshotFlow,
            team = team,
        )
    }
}

/**
 * The loaded article as the team's ticketing page; nothing shows while it loads or after an error.
 */
@Composable
private fun ArticleScreen(
    uiState: UIState<ArticleDetailUIState>,
    themeState: Theme,
    params: ArticleDetailParams,
    onBackPressed: () -> Unit,
    context: Context,
    model: TicketingViewModel,
    headerImageUrl: String,
    team: Team,
) {
    if (uiState is UIState.Success) {
        Content(model, uiState.data, headerImageUrl, team, onBackPressed)
    }
}

/** The team's name in a toolbar pinned over the header; its back action leaves the screen. */
@Composable
private fun CollapsingToolbarScope.TeamDetailToolbar(
    state: CollapsingToolbarScaffoldState,
    team: Team,
    onBackPressed: () -> Unit,
) {
    // pin() keeps the toolbar fixed in place while the scaffold collapses. Only the BACK action is
    // handled, and any other action type is ignored.
    GlobalToolbar(
        modifier = Modifier.pin(),
        type = ToolbarType.REGULAR_TOOLBAR,
        title = team.internationalName,
        onActionTap = { action ->
            if (action.actionType == ToolbarActionType.BACK) onBackPressed()
        }
    )
}

/**
 * The tips (a label and their paragraphs, with a divider between tips), the first call to action
 * and the first paragraph; links open through the view model.
 */
@Composable
private fun BodyContent(
    topTipItems: List<TopTipItem>,
    ctaButtonItems: List<CTAButtonItem>,
    paragraphItems: List<ParagraphItem>,
    viewModel: TicketingViewModel,
) {
    val context = LocalContext.current
    // Zero vertical padding, so the first tip's spacer sets the top gap; the whole body scrolls as
    // one column.
    Column(
        modifier = Modifier
            .background(UefaTheme.colors.elevation.background)
            .padding(horizontal = UefaTheme.sizes.spacing.m, vertical = 0.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Each tip is laid out as spacer, label, spacer, paragraphs, then a divider unless it is
        // the last tip.
        topTipItems.forEachIndexed { idx, item ->
            Spacer(Modifier.height(UefaTheme.sizes.spacing.m))
            // The label sits in a fixed 20 by 32 dp rounded box tinted with the accent colour at
            // 10% alpha, so the title has to fit that size.
            Box(
                modifier = Modifier
                    .height(20.dp)
                    .width(32.dp)
                    .background(
                        UefaTheme.colors.brand.accent01.copy(alpha = 0.1f),
                        RoundedCornerShape(UefaTheme.sizes.roundCorners.l)
                    ),
                contentAlignment = Alignment.Center
            ) {
                Text(text = item.title, color = UefaTheme.colors.brand.accent01, style = UefaTheme.typography.xs2_110_SystemSemi)
            }
            Spacer(Modifier.height(UefaTheme.sizes.spacing.m))
            // Only ParagraphItem entries in a tip's content are drawn, and any other item type is
            // skipped.
            item.content.forEach { paragraph ->
                if (paragraph is ParagraphItem) {
                    HtmlText(
                        modifier = Modifier,
                        htmlText = paragraph.content,
                        onClickLink = viewModel::onArticleLinkClicked,
                        textViewStyle = TextViewStyle.fromTextStyle(LocalContext.current, UefaTheme.typography.s_150_System),
                        color = UefaTheme.colors.neutral.text01.toArgb()
                    )
                }
            }
            // Dividers go only between tips: three tips give two dividers, and a single tip gives
            // none.
            if (idx != topTipItems.size - 1) {
                Divider(thickness = 1.dp, color = UefaTheme.colors.neutral.ui03.copy(alpha = 0.25f))
            }
        }
        // Only the first call to action is shown, and an empty list shows none. Tapping anywhere
        // on the full-width row passes the context and the item's content to the view model.
        ctaButtonItems.firstOrNull()?.let { cta ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { viewModel.onCTAItemClicked(context, cta.content) },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = cta.caption, color = UefaTheme.colors.brand.interaction, style = UefaTheme.typography.s_110_SystemSemiBold)
                Spacer(Modifier.width(UefaTheme.sizes.spacing.s))
                // The arrow is stretched to 6 by 12 dp and tinted with the same interaction colour
                // as the caption.
                Image(
                    painter = painterResource(R.drawable.ic_arrow),
                    contentDescription = null,
                    modifier = Modifier.width(6.dp).height(12.dp),
                    contentScale = ContentScale.FillBounds,
                    colorFilter = ColorFilter.tint(UefaTheme.colors.brand.interaction)
                )
            }
        }
        // Only the first paragraph is drawn, in text02 colour and without the explicit text style
        // the tip paragraphs use; an empty list adds nothing, not even the spacer.
        paragraphItems.firstOrNull()?.let { ticketingInfo ->
            Spacer(Modifier.height(UefaTheme.sizes.spacing.m))
            HtmlText(
                modifier = Modifier,
                htmlText = ticketingInfo.content,
                onClickLink = viewModel::onArticleLinkClicked,
                color = UefaTheme.colors.neutral.text02.toArgb()
            )
        }
    }
}
