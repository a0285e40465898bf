/*
 * Opens top scorers for a competition, or builds a Fragment for them.
 */
package com.bradara.feature.topscorer

import androidx.fragment.app.Fragment

interface TopScorerOpener {
    fun openTopScorers(competition: String)
    fun createTopScorerFragment(competition: String): Fragment
}
