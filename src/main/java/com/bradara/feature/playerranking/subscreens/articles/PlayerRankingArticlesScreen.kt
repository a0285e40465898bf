/*
 * Shows a competition's player ranking articles as a two-column grid of media cards. The screen
 * collects the view model's state and starts a load when it enters composition. From that state it
 * shows a loading page, an empty-goal error page or the card grid. Tapping a card passes its
 * article id to the navigation callback.
 */
package com.bradara.feature.playerranking.subscreens.articles

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bradara.android.core.component.ui.compose.verticalmediacard.VerticalMediaCard
import com.bradara.android.core.component.ui.compose.verticalmediacard.VerticalMediaCardModel
import com.bradara.euro2016.R
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.base.LoadingPage
import com.bradara.feature.common.components.paneka.error.PkAppError
import com.bradara.feature.common.components.paneka.error.PkAppErrorData
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.utils.UIState

/**
 * Lays out the cards in rows of two inside a padded lazy column; a card whose params or article id
 * is null ignores clicks.
 */
@Composable
fun Content(
    article: List<VerticalMediaCardModel>,
    openArticleDetailScreen: (String) -> Unit
) {
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(UefaTheme.sizes.spacing.m),
        verticalArrangement = Arrangement.spacedBy(UefaTheme.sizes.spacing.xs)
    ) {
        // Two cards per row, each sized to half of the screen width
        items(article.chunked(2)) { rowArticles ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(UefaTheme.sizes.spacing.xs),
                verticalAlignment = Alignment.Top
            ) {
                // Each card is half the screen minus the outer padding and half the gap, so two
                // cards and one gap fill the padded row. With m at 16dp, xs at 8dp and a 360dp
                // screen, each card is 180 - 16 - 4 = 160dp, and a lone card on an odd last row
                // keeps that width.
                rowArticles.forEach { item ->
                    VerticalMediaCard(
                        modifier = Modifier.width(screenWidth / 2 - UefaTheme.sizes.spacing.m - UefaTheme.sizes.spacing.xs / 2),
                        model = item,
                        onCardClick = { card -> card.params?.articleId?.let(openArticleDetailScreen) }
                    )
                }
            }
        }
    }
}

@Composable
fun PlayerRankingArticlesScreen(
    uiResources: CoreUiResources,
    competitionId: String,
    model: IArticlesViewModel = hiltViewModel<ArticlesViewModel>(),
    openArticleDetailScreen: (id: String) -> Unit
) {
    val modelState = model.state.collectAsStateWithLifecycle()

    // The key is the hash of the flow object, which stays the same for one view model, so
    // recomposition does not repeat the load.
    LaunchedEffect(model.state.hashCode()) {
        model.loadPlayerRankingArticles(competitionId)
    }

    when (val viewState = modelState.value) {
        is UIState.Loading -> {
            LoadingPage()
        }

        is UIState.Error -> {
            // Shown both when the source returns null and when it returns no articles.
            PkAppError(
                modifier = Modifier.fillMaxSize(),
                data = PkAppErrorData(
                    title = ComposeStringBuilder(
                        LocalContext.current.getString(R.string.player_ranking_no_articles_available)
                    ),
                    iconResId = uiResources.getEmptyGoal()
                )
            )
        }

        is UIState.Success -> {
            // The cast relies on Success always carrying this state type, which is what the view
            // model emits.
            val data = viewState.data as PlayerRankingArticlesScreenState
            Content(
                data.articles,
                openArticleDetailScreen = openArticleDetailScreen
            )
        }
    }
}
