/*
 * Dagger Factory for NavigationItemFactory. Its get method passes null three times to
 * DoubleCheck.a and then executes throw null, which in Java raises a NullPointerException, so it
 * never returns an instance.
 */
package com.bradara.ucl.ui.drawer.itemdelegate;

import com.bradara.feature.menu.NavigationItemFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class YourClubsNavigationItemDelegate_ProvideFactory implements Factory<NavigationItemFactory> {
   @Override
   public final NavigationItemFactory get() {
      DoubleCheck.a(null);
      DoubleCheck.a(null);
      DoubleCheck.a(null);
      throw null;
   }
}
