/*
 * Clears promptState by emitting null once the info message is shown.
 */
package com.bradara.ucl.ui.eventCompanion.hub

suspend fun onInfoMessageShown(viewModel: EventCompanionScreenViewModel) {
    with(viewModel) {
        promptState.emit(null)
    }
}
