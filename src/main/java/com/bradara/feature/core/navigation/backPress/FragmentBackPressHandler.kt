/*
 * Single-method contract for reacting to a back press.
 */
package com.bradara.feature.core.navigation.backPress

interface FragmentBackPressHandler {
    fun handleBackPress()
}
