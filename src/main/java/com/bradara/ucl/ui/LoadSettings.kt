/*
 * Refreshes settings through the repository and returns refreshSettings' result.
 */
package com.bradara.ucl.ui

private suspend fun MainActivity.loadSettings() =
  settingsRepository.refreshSettings()
