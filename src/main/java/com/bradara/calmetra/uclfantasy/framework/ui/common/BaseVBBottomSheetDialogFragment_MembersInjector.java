/*
 * Injects a PreferenceManager into the preferenceManager field of an existing
 * BaseVBBottomSheetDialogFragment. create captures the provider, and injectMembers resolves it and
 * writes the field through the static injectPreferenceManager.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.common;

import androidx.viewbinding.ViewBinding;

import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class BaseVBBottomSheetDialogFragment_MembersInjector<VB extends ViewBinding> implements MembersInjector<BaseVBBottomSheetDialogFragment<VB>> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private BaseVBBottomSheetDialogFragment_MembersInjector(
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  public static <VB extends ViewBinding> MembersInjector<BaseVBBottomSheetDialogFragment<VB>> create(
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new BaseVBBottomSheetDialogFragment_MembersInjector<VB>(preferenceManagerProvider);
  }

  @Override
  public void injectMembers(BaseVBBottomSheetDialogFragment<VB> instance) {
    // The provider is resolved on every call, so injecting the same fragment twice reassigns the
    // field.
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  @InjectedFieldSignature("com.bradara.calmetra.uclfantasy.framework.ui.common.BaseVBBottomSheetDialogFragment.preferenceManager")
  public static <VB extends ViewBinding> void injectPreferenceManager(
      BaseVBBottomSheetDialogFragment<VB> instance, PreferenceManager preferenceManager) {
    // The field is assigned from another class, so it cannot be private in the fragment.
    instance.preferenceManager = preferenceManager;
  }
}
