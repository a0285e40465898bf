package com.bradara.feature.simulator.data.data

/**
 * References between positions in the simulator bracket.
 */
sealed class SimulatorBracketReference {
    /**
     * A reference between a left and a right position.
     */
    data class Horizontal(
        val left: Int,
        val right: Int,
    ) : SimulatorBracketReference()

    /**
     * A reference combining a top and a bottom horizontal reference.
     */
    data class Vertical(
        val top: Horizontal,
        val bottom: Horizontal,
    ) : SimulatorBracketReference()
}
