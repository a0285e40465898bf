/*
 * Opens AlviRo, handing the implementation a single string parameter.
 */
package com.bradara.feature.map.android.navigation

interface AlviRoNavigation {
    fun navigateToAlviRo(parameter: String)
}
