package com.bradara.calmetra.ui.shared.theme.core

/**
 * A game's settings, supplied through LocalParams; each game has its own type.
 */
interface Params {
    object Empty : Params
}
