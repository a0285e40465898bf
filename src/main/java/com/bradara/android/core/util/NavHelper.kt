package com.bradara.android.core.util

import com.bradara.ucl.ui.MainActivity

/**
 * Holds the main activity while it lives, for code that has no activity of its own to navigate
 * with. The activity sets itself here when it is created.
 */
object NavHelper {
    var mainNav: MainNav? = null

    val mainActivity: MainActivity?
        get() = mainNav as? MainActivity
}
