/*
 * Function object that passes each clicked menu item to the view model's click handler.
 */
package com.bradara.feature.menu

import unnamed.NormalMenuItem

class MoreMenuItemClickReference(
    private val viewModel: MoreMenuViewModel,
) : (NormalMenuItem) -> Unit {
    override fun invoke(item: NormalMenuItem) {
        viewModel.onItemClicked(item)
    }
}
