package com.bradara.ucl.ui

private suspend fun MainActivity.initInAppReviewDialog() {
  infoPromptFlow.collect { uiModel ->
    if (uiModel != null) {
      // The close callback captures this uiModel, so closing reports the prompt shown.
      binding.composeView.setContent {
        InfoPromptSheet(
          ctaHandler = viewModel::handleCta,
          data = uiModel,
          closeCallback = {
            viewModel.onInfoPromptClosed(uiModel)
          }
        )
      }
    } else {
      // Null empties the shared composeView, also removing any other dialog.
      binding.composeView.setContent(content = {})
    }
  }
}
