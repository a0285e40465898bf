/*
 * Hilt module container linked to GalleryDetailViewModel through OriginatingElement: BindsModule
 * installs in ViewModelComponent and KeyModule in SingletonComponent, and both module bodies are
 * empty.
 */
package com.bradara.feature.eidos.gallery.detail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = GalleryDetailViewModel.class
)
public final class GalleryDetailViewModel_HiltModules {
  @dagger.Module
  @InstallIn(
      value = ViewModelComponent.class
  )
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(
      value = SingletonComponent.class
  )
  public static final class KeyModule {
  }
}
