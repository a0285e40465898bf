/*
 * Pairs each case with a lowercase status string; the string for Live is "in_progress" rather than
 * its own name.
 */
package com.bradara.calmetra.bracket.core.model

enum class SlotInfoStatus(val status: String) {

    Abandoned("abandoned"),
    Canceled("canceled"),
    Postponed("postponed"),
    Suspended("suspended"),
    Finished("finished"),
    Live("in_progress")
}
