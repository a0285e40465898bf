/*
 * Load-more button state, where both flags default to false.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.leaderboard

data class LoadButtonState(
    val loading: Boolean = false,
    val hide: Boolean = false
)
