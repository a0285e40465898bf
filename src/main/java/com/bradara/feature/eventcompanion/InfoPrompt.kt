package com.bradara.feature.eventcompanion

/**
 * What the event companion hub prompts the user with: a language alert or a snackbar message.
 */
sealed class InfoPrompt
