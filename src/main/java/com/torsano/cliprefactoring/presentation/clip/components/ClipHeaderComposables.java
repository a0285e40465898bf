/*
 * Holds one shared composable lambda, created once at class load, around CancelTextButtonContent's
 * singleton.
 */
package com.torsano.cliprefactoring.presentation.clip.components;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ClipHeaderComposables {

    public static final ComposableLambdaImpl headerLambda = new ComposableLambdaImpl(-1184371568, CancelTextButtonContent.INSTANCE, false);
}
