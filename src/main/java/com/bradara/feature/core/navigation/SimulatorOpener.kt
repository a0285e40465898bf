package com.bradara.feature.core.navigation

import com.bradara.ucl.ui.simulator.SimulatorFragment

interface SimulatorOpener {
    fun openSimulator(id: String)
    /**
     * Returns the fragment rather than opening it, so the caller can host it.
     */
    fun getSimulatorFragment(id: String): SimulatorFragment
}
