package com.bradara.feature.core.navigation

import androidx.fragment.app.Fragment

interface MoreMenuOpener {

    /**
     * Returns the fragment only; showing it is left to the caller.
     */
    // the app's MoreMenuFragment
    fun build(): Fragment
}
