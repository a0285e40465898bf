@file:JvmName("HomeTabKt")

package com.bradara.calmetra.uclfantasy.framework.ui.home

import android.os.Bundle

import com.bradara.calmetra.uclfantasy.R

/**
 * Map menu item to HomeTab
 *
 * @return HomeTab if found, it should be the HomeTab associated to this menu, otherwise null
 */
internal fun menuIdToHomeTab(menuId: Int, bundle: Bundle? = null): HomeTab? {
    // Every tab except Matches receives the bundle; an unknown menuId yields null, which callers
    // must handle.
    return when (menuId) {
        R.id.overview -> HomeTab.Overview(bundle)
        R.id.team -> HomeTab.MyTeam(bundle)
        R.id.leagues -> HomeTab.Leagues(bundle)
        R.id.matches -> HomeTab.Matches
        else -> null
    }
}
