package com.bradara.feature.browser;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Hilt module pair for InAppBrowserViewModel. BindsModule is installed in ViewModelComponent and
 * KeyModule in ActivityRetainedComponent, so the key bindings outlive configuration changes.
 */
@OriginatingElement(
    topLevelClass = InAppBrowserViewModel.class
)
public final class InAppBrowserViewModel_HiltModules {
  @Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class KeyModule {
  }
}
