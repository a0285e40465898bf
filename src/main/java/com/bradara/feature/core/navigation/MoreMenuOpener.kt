package com.bradara.feature.core.navigation

import com.bradara.ucl.ui.drawer.MoreMenuFragment

interface MoreMenuOpener {

    /**
     * Returns the fragment only; showing it is left to the caller.
     */
    fun build(): MoreMenuFragment
}
