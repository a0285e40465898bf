/*
 * Supplies the ConfigManager binding for Dagger by handing a ConfigManagerImpl to the
 * LibraryModule method providesConfigManager$quizcore_release and returning its result. create()
 * captures the module object and an implementation provider. get() fetches an implementation and
 * delegates to the static helper, which runs the module method and rejects a null result.
 */
package com.bradara.calmetra.quizcore.core.di.modules;

import com.bradara.calmetra.quizcore.core.business.repository.ConfigManager;
import com.bradara.calmetra.quizcore.core.data.repository.ConfigManagerImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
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
public final class LibraryModule_ProvidesConfigManager$quizcore_releaseFactory implements Factory<ConfigManager> {
  // This is the module object whose method does the actual mapping. It is kept so that every get()
  // calls the same instance.
  private final LibraryModule module;

  private final Provider<ConfigManagerImpl> configManagerImplProvider;

  private LibraryModule_ProvidesConfigManager$quizcore_releaseFactory(LibraryModule module,
      Provider<ConfigManagerImpl> configManagerImplProvider) {
    this.module = module;
    this.configManagerImplProvider = configManagerImplProvider;
  }

  @Override
  public ConfigManager get() {
    return providesConfigManager$quizcore_release(module, configManagerImplProvider.get());
  }

  public static LibraryModule_ProvidesConfigManager$quizcore_releaseFactory create(
      LibraryModule module, Provider<ConfigManagerImpl> configManagerImplProvider) {
    return new LibraryModule_ProvidesConfigManager$quizcore_releaseFactory(module, configManagerImplProvider);
  }

  public static ConfigManager providesConfigManager$quizcore_release(LibraryModule instance,
      ConfigManagerImpl configManagerImpl) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null ConfigManager never reaches dependents.
    return Preconditions.checkNotNullFromProvides(instance.providesConfigManager$quizcore_release(configManagerImpl));
  }
}
