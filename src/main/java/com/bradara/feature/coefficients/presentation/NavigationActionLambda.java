/*
 * Turns a NavController and a variant into a no-argument navigation action: 0 navigates to the
 * "AssociationSelection" route, 1 to "TeamSelection", and 2 or any other value pops the back
 * stack.
 */
package com.bradara.feature.coefficients.presentation;

import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigationActionLambda implements Function0 {
    public final int variant;
    public final NavController navController;

    public NavigationActionLambda(NavController navController, int variant) {
        this.variant = variant;
        this.navController = navController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.navController.navigate("AssociationSelection", null, null);
                return Unit.INSTANCE;
            case 1:
                this.navController.navigate("TeamSelection", null, null);
                return Unit.INSTANCE;
            case 2:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            // Negative and out-of-range variants end up here and behave exactly like 2.
            default:
                this.navController.popBackStack();
                return Unit.INSTANCE;
        }
    }
}
