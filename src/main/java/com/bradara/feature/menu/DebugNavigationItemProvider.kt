package com.bradara.feature.menu

/**
 * The app's debug menu items (the DEBUG group of the more menu in non-release builds). build()
 * gives them in menu order: navigation item delegates (or factories of one).
 */
interface DebugNavigationItemProvider {
    fun build(): List<Any>
}
