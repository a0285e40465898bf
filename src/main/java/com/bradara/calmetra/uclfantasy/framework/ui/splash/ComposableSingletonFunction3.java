/*
 * Adapts a three-argument Kotlin function call to composableContentForFlag by casting the
 * arguments to a Boolean, a Composer and an Integer; other types throw ClassCastException.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.splash;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class ComposableSingletonFunction3 implements Function3 {
    @Override
    public final Object invoke(Object value, Object composer, Object flags) {
        return ComposableSingletons$FilterViewFragmentKt.composableContentForFlag((Boolean) value, (Composer) composer, (Integer) flags);
    }
}
