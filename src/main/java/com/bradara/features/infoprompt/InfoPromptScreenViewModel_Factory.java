/*
 * Dagger Factory typed for InfoPromptScreenViewModel; its get() executes throw null, so each call
 * raises a NullPointerException instead of returning a view model.
 */
package com.bradara.features.infoprompt;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class InfoPromptScreenViewModel_Factory implements Factory<InfoPromptScreenViewModel> {
  @Override
  public InfoPromptScreenViewModel get() {
    throw null;
  }
}
