/*
 * Groups two Dagger modules installed in Hilt's ViewModelComponent, tied by OriginatingElement to
 * LandeLiaNavigationViewModel. BindsModule and KeyModule both declare no bindings here.
 */
package com.bradara.feature.landeLia.navigation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = LandeLiaNavigationViewModel.class
)
public final class LandeLiaNavigationViewModel_HiltModules {
    @dagger.Module
    @InstallIn({ViewModelComponent.class})
    public static abstract class BindsModule {
    }

    @dagger.Module
    @InstallIn({ViewModelComponent.class})
    public static final class KeyModule {
    }
}
