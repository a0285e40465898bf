package com.bradara.ucl.ui.standings

/**
 * Whether the standings hub's rotate-screen hint was shown in this app session. It lives as long
 * as the process, so every hub instance shows the hint at most once.
 */
object AllStandingsSnackBarVisibility {
    var isShown: Boolean = false
}
