/*
 * Hilt entry point installed in ActivityComponent that declares inject(MainActivity), which
 * Hilt_MainActivity$1 calls through the generated component.
 */
package com.bradara.ucl.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = MainActivity.class)
@GeneratedEntryPoint
public interface MainActivity_GeneratedInjector {
    void inject(MainActivity mainActivity);
}
