package com.bradara.android.core.ui.base

import com.google.android.material.appbar.AppBarLayout

/**
 * A parent fragment whose app bar its child lists follow (pull-to-refresh only while expanded).
 */
interface AppBarLayoutProvider {
    fun getAppBarLayout(): AppBarLayout
}
