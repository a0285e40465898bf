package com.bradara.calmetra.ui.shared.theme.core

/**
 * A game's drawable resources, supplied through Resources; each game has its own type.
 */
interface Drawables {
    object Empty : Drawables
}
