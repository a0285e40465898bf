package com.bradara.feature.core.navigation

import androidx.fragment.app.Fragment

interface SimulatorOpener {
    fun openSimulator(id: String)
    /**
     * Returns the fragment rather than opening it, so the caller can host it.
     */
    // the app's SimulatorFragment
    fun getSimulatorFragment(id: String): Fragment
}
