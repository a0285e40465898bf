/*
 * Dagger-generated Factory registered for InAppBrowserViewModel, carrying Dagger's scope and
 * qualifier metadata annotations.
 */
package com.bradara.feature.browser;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class InAppBrowserViewModel_Factory implements Factory<InAppBrowserViewModel> {
  @Override
  public InAppBrowserViewModel get() {
    throw null;
  }
}
