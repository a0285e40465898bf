/*
 * Opens the profile through the view model's opener, passing null.
 */
package com.bradara.feature.menu

class ProfileOpenerReference(
    private val viewModel: MoreMenuViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelProfileOpener.get().openProfile(null)
    }
}
