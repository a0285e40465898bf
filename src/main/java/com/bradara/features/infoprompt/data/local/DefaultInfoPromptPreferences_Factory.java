/*
 * Dagger Factory typed for DefaultInfoPromptPreferences; get() runs throw null, so every call ends
 * in a NullPointerException and no preferences object is returned.
 */
package com.bradara.features.infoprompt.data.local;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultInfoPromptPreferences_Factory implements Factory<DefaultInfoPromptPreferences> {
  @Override
  public DefaultInfoPromptPreferences get() {
    throw null;
  }
}
