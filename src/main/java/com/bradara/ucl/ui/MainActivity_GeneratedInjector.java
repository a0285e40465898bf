package com.bradara.ucl.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn()
@OriginatingElement
@GeneratedEntryPoint
public interface MainActivity_GeneratedInjector {
    void inject(MainActivity mainActivity);
}
