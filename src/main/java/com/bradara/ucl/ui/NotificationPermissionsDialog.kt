/*
 * Renders the notification permission dialog in the compose view on each true emission, and
 * empties it on false.
 */
package com.bradara.ucl.ui

private suspend fun MainActivity.initNotificationPermissionsDialog() {
  notificationPermissionDialogFlow.collect { uiModel ->
    if (uiModel) {
      binding.composeView.setContent(
        content = {
          MainActivityNotificationPermissionDialog()
        }
      )
    } else {
      // The logout dialog also uses this compose view, so the latest emission from either flow
      // replaces the other's content.
      binding.composeView.setContent(content = {})
    }
  }
}
