package com.bradara.feature.menu

/**
 * The app's debug menu items (the DEBUG group of the more menu in non-release builds). build()
 * gives them in menu order; an item that is no NavigationItemFactory keeps an empty slot.
 */
interface DebugNavigationItemProvider {
    fun build(): List<Any>
}
