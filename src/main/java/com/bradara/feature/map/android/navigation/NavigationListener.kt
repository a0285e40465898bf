/*
 * Declares an empty interface, so implementers have no methods to provide.
 */
package com.bradara.feature.map.android.navigation

interface NavigationListener {
}
