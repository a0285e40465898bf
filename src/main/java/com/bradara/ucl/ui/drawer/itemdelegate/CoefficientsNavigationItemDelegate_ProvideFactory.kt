/*
 * Dagger Factory typed for NavigationItemFactory, for the coefficients menu entry. The companion
 * createProvider takes the CoefficientsNavigationItemDelegate and the coefficients opener, and
 * returns a new CoefficientsNavigationItemDelegateProvide1 that holds only the opener.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import com.bradara.feature.coefficients.presentation.CoefficientsOpener
import com.bradara.feature.menu.NavigationItemFactory

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class CoefficientsNavigationItemDelegate_ProvideFactory : Factory<NavigationItemFactory> {
  override fun get(): NavigationItemFactory {
    throw NullPointerException()
  }

  companion object {
    @JvmStatic
    fun createProvider(
        delegate: CoefficientsNavigationItemDelegate, coefficientsOpener: CoefficientsOpener): CoefficientsNavigationItemDelegateProvide1 {
      // The delegate argument is dropped here; the provider needs only the opener.
      return CoefficientsNavigationItemDelegateProvide1(coefficientsOpener)
    }
  }
}
