/*
 * Creates three composable lambdas once, when the class loads. Each wraps a singleton lambda
 * instance under its own fixed key, with tracking off.
 */
package com.torsano.ui.pager.clips.categorydetails;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class CategoryDetailsComposables {
    public static final ComposableLambdaImpl lambda1 = new ComposableLambdaImpl(1290273027, false, CategoryDetailsLambda1.instance);
    public static final ComposableLambdaImpl lambda2 = new ComposableLambdaImpl(1708161729, false, CategoryDetailsLambda2.instance);
    public static final ComposableLambdaImpl lambda3 = new ComposableLambdaImpl(1461676923, false, CategoryDetailsLambda3.instance);
}
