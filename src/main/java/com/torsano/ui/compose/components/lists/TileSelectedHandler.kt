/*
 * Handles a tile selection by id. When enabled, it asks the view model to load that content with
 * the context, theme, query and the data model's current UI style; when disabled, the selection is
 * ignored.
 */
package com.torsano.ui.compose.components.lists

import android.content.Context
import com.torsano.data.StorytellerDataModel
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.compose.viewmodel.StorytellerEntryPointViewModel
import com.torsano.ui.search.SearchInput

internal class TileSelectedHandler(
    private val enabled: Boolean,
    private val viewModel: StorytellerEntryPointViewModel<*>,
    private val context: Context,
    private val theme: UiTheme,
    private val dataModel: StorytellerDataModel,
    private val query: String,
    private val searchInput: SearchInput?
) : (String) -> Unit {
    override fun invoke(id: String) {
        if (enabled) {
            viewModel.loadContent(
                context = context,
                id = id,
                uiTheme = theme,
                uiStyle = dataModel.getUiStyle(),
                query = query,
                isSearch = searchInput != null
            )
        }
    }
}
