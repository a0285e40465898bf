package com.bradara.feature.ticketing

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.rememberAsyncImagePainter
import com.bradara.feature.common.api.competition.models.team.Team
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.navigation.ArticleDetailParams
import com.bradara.feature.core.panenka.compose.provideTheme
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.core.tracking.card.TrackingConfig
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.eidos.article.ArticleDetailScreenViewModel
import com.bradara.feature.eidos.article.ArticleDetailUIState
import com.bradara.feature.ticketing.viewmodel.TicketingViewModel
import me.onebone.toolbar.CollapsingToolbarScaffold
import me.onebone.toolbar.rememberCollapsingToolbarScaffoldState

/**
 * Draws the 138dp header image underneath the collapsing scaffold and passes the state's tips,
 * CTAs and paragraphs to the body.
 */
@Composable
fun Content(
    model: TicketingViewModel,
    state: ArticleDetailUIState,
    imageUrl: String,
    team: Team,
    onBackPressed: () -> Unit
) {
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
    // Computed once and kept across recompositions. Team and params are not keys, so later changes
    // keep the first URL. Example: format "hero_{teamCode}.jpg" with countryCode "FRA" gives
    // "hero_FRA.jpg". Missing content or format yields "".
    val snapshotFlow = remember {
        val coreContent = model2.rsRepository.findContent(CoreContent.Type.TEAM_DETAIL, params.competitionId ?: "")
        coreContent?.backgroundImageUrlFormat?.replace("{teamCode}", team.countryCode ?: "") ?: ""
    }
    // Reruns only when params change. A new team alone does not reload the article or send
    // tracking again.
    LaunchedEffect(key1 = params) {
        model.loadArticleData(context, params, null)
        // The competition is resolved before the definition is built so the tracking definition
        // can carry it.
        val findCompetition = model2.findCompetition(params.competitionId ?: "")
        val definition = ScreenTrackingDefinition(
            pageType = "storytelling",
            innerPageSubType = "ticketing",
            contentSection2 = "ticketing",
            screenNameSuffix = "ticketing/" + team.internationalName,
            competition = findCompetition
        )
        GlobalTrackerHelper.c(definition, trackingConfig)
    }
    // The theme comes from the article model's themeState, so the screen restyles whenever that
    // flow emits.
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
