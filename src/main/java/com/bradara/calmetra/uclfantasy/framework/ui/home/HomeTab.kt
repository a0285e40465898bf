package com.bradara.calmetra.uclfantasy.framework.ui.home

import android.os.Bundle

import com.bradara.calmetra.uclfantasy.R

/**
 * Tag for each home tab
 *
 * @param tabId id of menu item associated to this tab
 */
sealed class HomeTab(val tabId: Int) {
    data class Overview(val data: Bundle? = null) : HomeTab(R.id.overview)
    data class MyTeam(val data: Bundle? = null) : HomeTab(R.id.team)
    data class Leagues(val data: Bundle? = null) : HomeTab(R.id.leagues)
    /**
     * Matches holds no Bundle, so any bundle given for it is dropped.
     */
    object Matches : HomeTab(R.id.matches)
}
