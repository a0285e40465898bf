/*
 * Implements Dagger's Factory interface for NavigationItemFactory with the Dagger metadata
 * annotations; it holds no state and takes no dependencies.
 */
package com.bradara.ucl.ui.drawer.itemdelegate;

import com.bradara.feature.menu.NavigationItemFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FantasyNavigationItemDelegate_ProvideFactory implements Factory<NavigationItemFactory> {
  @Override
  public final NavigationItemFactory get() {
    throw null;
  }
}
