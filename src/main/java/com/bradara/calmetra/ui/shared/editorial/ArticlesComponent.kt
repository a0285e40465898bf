/*
 * Shows a padded, spaced lazy list of editorial articles under a theme. On first composition it
 * tracks a hub screen view and asks the view model to load for the optional tag. It then renders
 * model.data and hands openArticle to each item.
 */
package com.bradara.calmetra.ui.shared.editorial

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.bradara.calmetra.core.library.activityContext
import com.bradara.calmetra.core.library.tracking.CalmeTraTracking
import com.bradara.calmetra.ui.shared.editorial.components.ArticleItem
import com.bradara.calmetra.ui.shared.theme.core.Theme
import com.bradara.calmetra.ui.shared.theme.core.provider.ThemeProvider

@Composable
fun ArticlesComponent(
        modifier: Modifier = Modifier,
        tag: String? = null,
        owner: ViewModelStoreOwner? = null,
        theme: Theme? = com.bradara.calmetra.ui.shared.theme.ucl.theme,
        openArticle: (String) -> Unit
) {
    // The context is read here because LocalContext cannot be read inside the effect's suspend
    // block.
    val ctx = LocalContext.current
    // Keyed on Unit, so tracking runs once per entry into composition, not on each recomposition.
    LaunchedEffect(Unit) {
        CalmeTraTracking.trackScreen(
                ctx.activityContext(),
                "/calmetra/stories/",
                bundleOf(
                        "page_type" to "hub",
                        "page_sub_type" to "calmetra stories",
                        "content_section_1" to "calmetra",
                        "content_section_2" to "calmetra",
                        "content_section_3" to "stories",
                        "list" to "hub-calmetra stories"
                )
        )
    }
    // An explicit owner takes precedence over the ambient one. If both are null, checkNotNull
    // throws IllegalStateException.
    val model: EditorialViewModel =
            hiltViewModel(
                    checkNotNull(
                            owner
                                    ?: LocalViewModelStoreOwner.current,
                    ) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }
            )

    // Keyed on Unit too, so a later tag change does not reload.
    LaunchedEffect(Unit) { model.load(tag) }
    // A null theme falls back to the same default the parameter declares.
    ThemeProvider(theme = theme ?: com.bradara.calmetra.ui.shared.theme.ucl.theme) {
        LazyColumn(
                modifier = modifier,
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Each entry gets one ArticleItem and the same openArticle callback.
            items(model.data) { article -> ArticleItem(article, openArticle) }
        }
    }
}
