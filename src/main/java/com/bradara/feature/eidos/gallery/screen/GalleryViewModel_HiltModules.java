/*
 * Groups the two Hilt modules that OriginatingElement ties to GalleryViewModel: KeyModule is
 * installed in SingletonComponent and BindsModule in ViewModelComponent, and neither declares a
 * binding here.
 */
package com.bradara.feature.eidos.gallery.screen;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = GalleryViewModel.class
)
public final class GalleryViewModel_HiltModules {
  @Module
  @InstallIn({SingletonComponent.class})
  public static final class KeyModule {
  }

  @Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class BindsModule {
  }
}
