package com.bradara.feature.presentation.main

import androidx.fragment.app.Fragment

/**
 * Opens the UEFA TV screen, or makes its fragment for a host that attaches it itself (the menu);
 * [isCurrentSeased] picks the current season.
 */
interface UefaTvOpener {
    fun openUefaTv()

    fun createUefaTvFragment(isCurrentSeased: Boolean): Fragment
}
