/*
 * Renders a rounded, elevated card that loads one editorial section through EditorialViewModel and
 * shows a header row above either a spinner or a horizontally scrolling row of article cards.
 * Everything runs inside ThemeProvider, so each AppTheme read (shapes, colors, typography)
 * resolves against the chosen theme. The view model comes from the given owner or the default one.
 * A one-time effect starts the load, and each composition reads isLoading and data from the view
 * model to pick the branch. Navigation is left to the two callbacks supplied by the caller.
 */
package com.bradara.calmetra.ui.shared.editorial

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import com.bradara.feature.core.network.misc.Environment
import com.bradara.calmetra.ui.shared.components.RemoteImage
import com.bradara.calmetra.ui.shared.editorial.components.getTitleText
import com.bradara.calmetra.ui.shared.theme.core.Theme
import com.bradara.calmetra.ui.shared.theme.core.provider.ThemeProvider
import com.bradara.calmetra.ui.shared.theme.ucl.theme as competitionTheme
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme as AppTheme

/**
 * Carrusel horizontal de articles editoriales de la sección [sectionId].
 * Muestra un título (o [title]), el enlace al listado completo
 * ([openArticles]) y, mientras carga, un spinner; después, los primeros
 * [count] articles como cards que abren su article ([openArticle]).
 */
@Composable
fun EditorialCarousel(
    modifier: Modifier = Modifier,
    sectionId: String? = null,
    viewModelStoreOwner: ViewModelStoreOwner? = null,
    count: Int = 5,
    title: String? = null,
    themeOnReststop: Theme? = competitionTheme,
    openArticles: () -> Unit,
    openArticle: (articleId: String) -> Unit,
) {
    // All AppTheme reads below resolve against themeOnReststop, which defaults to competitionTheme.
    ThemeProvider(themeOnReststop ?: competitionTheme) {
        // Usa el owner recibido si lo hay; si no, el LocalViewModelStoreOwner.
        val viewModel: EditorialViewModel =
            viewModelStoreOwner?.let { hiltViewModel<EditorialViewModel>(it) } ?: hiltViewModel()

        // The effect is keyed on Unit, so load runs only once, when this composable enters
        // composition. A later change of sectionId in the same composition does not start a new
        // load.
        LaunchedEffect(Unit) {
            viewModel.load(sectionId)
        }

        // The clip comes before the background, so the elevation colour fills only the rounded
        // shape from shapes.l and does not show past its corners.
        Column(
            modifier = modifier
                .clip(shape = AppTheme.shapes.l)
                .background(color = AppTheme.colors.elevation.elevation01)
        ) {
            Row(
                modifier = Modifier
                    .padding(
                        start = 20.dp,
                        top = 16.dp,
                        end = 20.dp
                    ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The style is kept in a val so the autoSize upper bound below is exactly the font
                // size of the style being applied.
                val titleStyle = AppTheme.typography.LM
                // Weight 1 gives the title whatever width is left after the link. With maxLines 1,
                // a long title steps its size down toward 10 sp instead of pushing the link off
                // the row.
                Text(
                    modifier = Modifier.weight(1f),
                    text = title
                        ?: stringResource(id = R.string.gh_core_ui_shared_editorial_title),
                    style = titleStyle,
                    maxLines = 1,
                    autoSize = TextAutoSize.StepBased(
                        minFontSize = 10.sp,
                        maxFontSize = titleStyle.fontSize
                    ),
                )
                // The clickable comes before the padding, so the 6 dp vertical padding is part of
                // the tap area for the link.
                Text(
                    modifier = Modifier
                        .clickable(onClick = openArticles)
                        .padding(vertical = 6.dp),
                    text = stringResource(id = R.string.gh_core_ui_shared_editorial_all_articles),
                    style = AppTheme.typography.SM.copy(
                        color = AppTheme.colors.base.interaction,
                    ),
                )
            }

            // While loading, the box reserves a fixed 213 dp height, so the card keeps a set size
            // instead of shrinking to just the header.
            if (viewModel.isLoading) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(213.dp),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(
                        color = AppTheme.colors.base.interaction,
                        strokeWidth = 2.dp
                    )
                }
            } else {
                // The horizontalScroll comes before the padding, so the 20 dp side insets sit
                // inside the scrolled content. They scroll away with the first and last cards
                // rather than staying fixed at the edges.
                Row(
                    modifier = Modifier
                        .horizontalScroll(state = rememberScrollState())
                        .padding(
                            start = 20.dp,
                            top = 16.dp,
                            end = 20.dp,
                            bottom = 16.dp
                        ),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.spacedBy(space = 12.dp)
                ) {
                    // take returns at most count items. With 8 articles and count 5, only the
                    // first five are drawn; with 3 articles, all three are drawn. With no articles
                    // or count 0, only the padded empty row remains.
                    viewModel.data.take(count).forEach { article ->
                        Column(
                            modifier = Modifier
                                .width(224.dp)
                                .clip(shape = AppTheme.shapes.m)
                                .clickable(
                                    onClick = { openArticle(article.id) },
                                ),
                            verticalArrangement = Arrangement.spacedBy(16.dp)
                        ) {
                            // The image URL is always requested for Environment.PROD. Crop fills
                            // the 126 dp slot and trims overflow, and the clip rounds the image
                            // with the same shapes.m corners as the card.
                            RemoteImage(
                                article.getImageUrl(Environment.PROD),
                                Modifier
                                    .fillMaxWidth()
                                    .height(126.dp)
                                    .clip(shape = AppTheme.shapes.m),
                                contentScale = ContentScale.Crop,
                            )
                            // The title has no maxLines, so it can wrap and card heights can
                            // differ. The row's Alignment.Top keeps every card's top edge level.
                            Text(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(bottom = 4.dp),
                                text = article.getTitleText(),
                                style = AppTheme.typography.SM,
                            )
                        }
                    }
                }
            }
        }
    }
}
