/*
 * Callback run before a grid reloads: it asks the view model to reload from the model with
 * argument 3, but only while the data model is valid.
 */
package com.torsano.ui.compose.components.lists

import com.torsano.data.StorytellerDataModel
import com.torsano.ui.compose.viewmodel.StorytellerEntryPointViewModel

internal class GridReloadCallback(
    private val dataModel: StorytellerDataModel,
    private val viewModel: StorytellerEntryPointViewModel<*>
) : Function0<Unit> {
    override fun invoke() {
        // An invalid model makes this callback do nothing.
        if (dataModel.isValid()) {
            viewModel.reloadFromModel(3)
        }
    }
}
