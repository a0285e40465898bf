/*
 * Supplies the route string that the navigation host uses as its start screen.
 */
package com.bradara.feature.coefficients.presentation

import com.bradara.feature.core.navigation.NavigationDestination

object CoefficientsHomeDestination : NavigationDestination{
    override val route: String = "Home"
}
