/*
 * Renders MainActivityDialog in the compose view whenever reviewDialogFlow emits true, and empties
 * that view on false.
 */
package com.bradara.ucl.ui

private suspend fun MainActivity.initLogoutWarningDialog() {
  reviewDialogFlow.collect { uiModel ->
    if (uiModel) {
      binding.composeView.setContent(
        content = {
          MainActivityDialog(viewModel)
        }
      )
    } else {
      binding.composeView.setContent(content = {})
    }
  }
}
