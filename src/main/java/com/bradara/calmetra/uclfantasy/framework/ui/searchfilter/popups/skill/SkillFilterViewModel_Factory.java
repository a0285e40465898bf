/*
 * Builds SkillFilterViewModel instances for the dependency graph. Each get call draws a
 * SavedStateHandle from its provider and passes it to the constructor through newInstance.
 * newInstance can also be called directly with a handle of the caller's choosing.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.skill;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SkillFilterViewModel_Factory implements Factory<SkillFilterViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private SkillFilterViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public SkillFilterViewModel get() {
    // Nothing is cached, so every get returns a new view model built around whatever handle the
    // provider gives at that moment.
    return newInstance(savedStateHandleProvider.get());
  }

  public static SkillFilterViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // The private constructor means instances come only from create.
    return new SkillFilterViewModel_Factory(savedStateHandleProvider);
  }

  public static SkillFilterViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new SkillFilterViewModel(savedStateHandle);
  }
}
