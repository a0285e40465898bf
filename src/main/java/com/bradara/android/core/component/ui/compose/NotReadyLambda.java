/*
 * Kotlin no-argument function whose invoke always throws IllegalStateException with a not-ready
 * message and never returns normally.
 */
package com.bradara.android.core.component.ui.compose;

import androidx.compose.runtime.DynamicProvidableCompositionLocal;

import kotlin.jvm.functions.Function0;

public final class NotReadyLambda implements Function0 {
    @Override
    public final Object invoke() {
        DynamicProvidableCompositionLocal dynamicProvidableCompositionLocal = DependenciesKt.LocalDependencies;
        throw new IllegalStateException("Not Ready yet!");
    }
}
