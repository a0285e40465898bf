/*
 * Composes one of two coefficient screens with a shared NavController and
 * CoefficientsScreenViewModel: variant 0 calls CoefficientsScreenContent, and any other variant
 * calls CoefficientsAssociationSelectorScreen. Both branches pass RecomposeScopeImplKt.a(1) as the
 * last argument and return Unit.INSTANCE.
 */
package com.bradara.feature.coefficients.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavController;

import com.bradara.feature.coefficients.presentation.selector.CoefficientsAssociationSelectorScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CoefficientsRouteLambda implements Function2 {
    public final int variant;
    public final NavController navController;
    public final CoefficientsScreenViewModel viewModel;

    public CoefficientsRouteLambda(NavController navController, CoefficientsScreenViewModel coefficientsScreenViewModel, int changed, int variant) {
        this.variant = variant;
        this.navController = navController;
        this.viewModel = coefficientsScreenViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        int variant = this.variant;
        // The Integer argument is only cast and checked with getClass, so a null or non-Integer
        // value throws before either screen is composed.
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        switch (variant) {
            case 0:
                {
                    int changed = RecomposeScopeImplKt.a(1);
                    CoefficientsScreenKt.CoefficientsScreenContent(navController, this.viewModel, composer, changed);
                    return Unit.INSTANCE;
                }
            // Every variant other than 0, not just 1, opens the association selector.
            default:
                {
                    int changed = RecomposeScopeImplKt.a(1);
                    CoefficientsAssociationSelectorScreenKt.CoefficientsAssociationSelectorScreen(navController, this.viewModel, composer, changed);
                    return Unit.INSTANCE;
                }
        }
    }
}
