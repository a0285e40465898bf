package com.bradara.feature.homefeed.presentation.config

/** Where the consent manager's dialog stands: hidden, shown, or answered with consent. */
enum class ConsentManagerDialogState {
    HIDDEN,
    DISPLAYED,
    CONSENTED
}
