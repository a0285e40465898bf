package com.bradara.feature.inthezone.presentation

import androidx.fragment.app.Fragment

/** Opens the In the Zone screen; the app binds it to its navigator. */
interface InTheZoneOpener {
    fun openInTheZone()

    /** A new In the Zone screen, for callers that show it themselves. */
    fun build(): Fragment
}
