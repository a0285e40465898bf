/*
 * Captures a game id, a component type, an argument Bundle and a component config, and acts as a
 * two-argument composable callback. invoke casts its arguments to a Composer and an Integer and
 * forwards everything to one of two CalmeTraComponentKt content functions.
 */
package com.bradara.calmetra.core.library;

import android.os.Bundle;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class BundleComponentLambda implements Function2 {

    public final String gameId;

    public final int kind;

    public final String componentType;

    public final Bundle arguments;

    public final CalmeTraComponentConfig config;

    /**
     * The two Strings map in order to gameId and componentType, and kind comes last.
     */
    public BundleComponentLambda(String str, String str2, Bundle bundle, CalmeTraComponentConfig calmeTraComponentConfig, int kind) {
        this.kind = kind;
        this.gameId = str;
        this.componentType = str2;
        this.arguments = bundle;
        this.config = calmeTraComponentConfig;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Kind 0 renders through viewGameComponentContent and any other value through
        // gameComponentContent. The second argument is unboxed, so it must be a non-null Integer.
        switch (this.kind) {
            case 0:
                return CalmeTraComponentKt.viewGameComponentContent(this.gameId, this.componentType, this.arguments, this.config, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return CalmeTraComponentKt.gameComponentContent(this.gameId, this.componentType, this.arguments, this.config, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
