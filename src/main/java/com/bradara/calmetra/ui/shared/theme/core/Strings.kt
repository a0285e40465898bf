package com.bradara.calmetra.ui.shared.theme.core

/**
 * A game's string resources, supplied through Resources; each game has its own type.
 */
interface Strings {
    object Empty : Strings
}
