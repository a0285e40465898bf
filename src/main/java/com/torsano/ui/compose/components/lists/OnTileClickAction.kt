/*
 * Turns a tile id into a content load on the view model, but only when shouldAllowInteraction was
 * true at construction. When it was false, every click does nothing.
 */
package com.torsano.ui.compose.components.lists

import android.content.Context
import com.torsano.data.StorytellerDataModel
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.compose.viewmodel.StorytellerEntryPointViewModel
import com.torsano.ui.search.SearchInput

internal class OnTileClickAction(
    private val shouldAllowInteraction: Boolean,
    private val viewModel: StorytellerEntryPointViewModel<*>,
    private val context: Context,
    private val uiTheme: UiTheme,
    private val dataModel: StorytellerDataModel,
    private val listId: String,
    private val searchInput: SearchInput?
) : (id: String) -> Unit {
    override fun invoke(id: String) {
        if (shouldAllowInteraction) {
            // The final argument is a Boolean that says whether a searchInput was supplied; the
            // input itself is not passed. The list id and the data model's uiStyle are fixed per
            // instance.
            viewModel.loadContent(
                context,
                id,
                uiTheme,
                dataModel.uiStyle,
                listId,
                searchInput != null
            )
        }
    }
}
