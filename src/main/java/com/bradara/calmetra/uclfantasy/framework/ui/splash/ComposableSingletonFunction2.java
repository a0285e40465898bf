/*
 * Adapts a two-argument Kotlin function call to
 * ComposableSingletons$FilterViewFragmentKt.composableContent by casting the untyped arguments to
 * a Composer and an Integer.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.splash;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletonFunction2 implements Function2 {
    @Override
    public final Object invoke(Object composer, Object flags) {
        return ComposableSingletons$FilterViewFragmentKt.composableContent((Composer) composer, (Integer) flags);
    }
}
