/*
 * Builds the simulator screen's fragment for a competition and, through openSimulator, attaches it
 * via the Navigator. Both paths share getSimulatorFragment, so the arguments match.
 */
package com.bradara.ucl.di.openers

import javax.inject.Inject

import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.SimulatorOpener
import com.bradara.ucl.ui.simulator.SimulatorFragment
import com.bradara.ucl.ui.simulator.SimulatorFragmentBuilder
import javax.inject.Singleton

@Singleton
class SimulatorOpenerImpl @Inject constructor(
    private val navigator: Navigator
) : SimulatorOpener {

    override fun openSimulator(competitionId: String) {
        val simulatorFragment = getSimulatorFragment(competitionId)
        navigator.attachFragment(simulatorFragment)
    }

    override fun getSimulatorFragment(competitionId: String): SimulatorFragment {
        val builder = SimulatorFragmentBuilder(competitionId).apply {
            // The competition id already goes to the builder's constructor, so this adds only the
            // bottom navigation flag, which is false for every simulator fragment.
            bundle.putBoolean("hasBottomNavigation", false)
        }
        return SimulatorFragment().apply {
            arguments = builder.bundle
        }
    }
}
