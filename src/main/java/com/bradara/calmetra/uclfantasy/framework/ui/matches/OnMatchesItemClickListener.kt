/*
 * Callbacks for a match's key events, build-up and lineup actions, each given its index and match.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.matches

import com.bradara.calmetra.uclfantasy.business.domain.fixture.Match

interface OnMatchesItemClickListener {
    fun onKeyEventClick(index: Int, match: Match)
    fun onMatchBuildUp(redirectUrl: String, index: Int, match: Match)
    fun onLineup(redirectUrl: String, index: Int, match: Match)
}
