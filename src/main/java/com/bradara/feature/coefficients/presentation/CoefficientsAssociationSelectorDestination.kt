/*
 * Supplies the route string under which the navigation host registers the association selector
 * screen.
 */
package com.bradara.feature.coefficients.presentation

import com.bradara.feature.core.navigation.NavigationDestination

object CoefficientsAssociationSelectorDestination : NavigationDestination{
    override val route: String = "AssociationSelection"
}
