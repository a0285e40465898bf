/*
 * Exposes the boolean from EditorialArticleViewModel_HiltModules.KeyModule.provide as a Factory.
 * The factory holds no state, so create hands every caller one shared instance.
 */
package com.bradara.calmetra.ui.shared.editorial;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class EditorialArticleViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive result of provide is autoboxed to Boolean to satisfy Factory<Boolean>.
    return provide();
  }

  public static EditorialArticleViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EditorialArticleViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first accessed, and JVM class initialization runs only once,
     * so exactly one instance exists.
     */
    static final EditorialArticleViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditorialArticleViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
