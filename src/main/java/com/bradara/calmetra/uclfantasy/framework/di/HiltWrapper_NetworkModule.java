/*
 * Installs NetworkModule's bindings in the singleton component, so the network objects it provides
 * can be injected application-wide.
 */
package com.bradara.calmetra.uclfantasy.framework.di;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = NetworkModule.class
)
@dagger.Module
@InstallIn(SingletonComponent.class)
public final class HiltWrapper_NetworkModule {
}
