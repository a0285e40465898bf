/*
 * Maps toolbar action types to navigation: BACK calls the view model's navigator to go back, and
 * any other type does nothing.
 */
package com.bradara.ucl.ui.highlights

import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarActionType

class ToolbarActionHandler(
    private val viewModel: HighlightsLoginViewModel
) : Function1<ToolbarActionType, kotlin.Unit> {

    override fun invoke(actionType: ToolbarActionType) {
        when (actionType) {
            ToolbarActionType.BACK -> viewModel.navigator.goBack()
            else -> {}
        }
    }
}
