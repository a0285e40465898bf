package com.bradara.calmetra.quizcore.overview.presentation.notification

/**
 * Where the notification settings were opened from: the menu, a card or the popup.
 */
enum class InvokedFrom {
    MENU,
    CARD,
    POPUP,
}
