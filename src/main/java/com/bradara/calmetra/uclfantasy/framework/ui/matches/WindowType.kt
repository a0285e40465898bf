package com.bradara.calmetra.uclfantasy.framework.ui.matches

/** Which change window a match day card shows as open: transfers, substitutions, or none. */
enum class WindowType {
    TRANSFER,
    SUBSTITUTION,
    CLOSED
}
