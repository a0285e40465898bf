/*
 * Exposes one composable lambda, built in the static initializer around SubcomposeImageContent's
 * singleton, so every caller shares that single instance.
 */
package com.torsano.cliprefactoring.presentation.clip.components;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ClipItemComposables {

    public static final ComposableLambdaImpl itemLambda;

    static {
        itemLambda = new ComposableLambdaImpl(967714572, SubcomposeImageContent.INSTANCE, false);
    }
}
