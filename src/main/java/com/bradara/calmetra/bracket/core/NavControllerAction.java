/*
 * Binds a nav controller to one of nine NavigationKt routines so the pair can be passed around as
 * a no-argument callback. invoke switches on the stored variant and returns whatever the routine
 * returns. Variants 0 through 7 each pick a specific routine, and 8 or any other value falls to
 * navigateToPlayground.
 */
package com.bradara.calmetra.bracket.core;

import androidx.navigation.NavHostController;

import kotlin.jvm.functions.Function0;

/* Navigation action on the captured NavHostController. */
public final class NavControllerAction implements Function0 {
    public final NavHostController navController;
    public final int variant;

    /**
     * Both fields are final, so each instance keeps one controller and one routine; targeting
     * another route requires a new instance.
     */
    public NavControllerAction(NavHostController navHostController, int variant) {
        this.variant = variant;
        this.navController = navHostController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int variant = this.variant;
        switch (variant) {
            case 0:
                return NavigationKt.popToLeagues(this.navController);
            case 1:
                return NavigationKt.navigateToHowToPlay(this.navController);
            case 2:
                return NavigationKt.navigateToEdit(this.navController);
            case 3:
                return NavigationKt.navigateToHome(this.navController);
            case 4:
                return NavigationKt.navigateToQuestions(this.navController);
            case 5:
                return NavigationKt.navigateToLeagues(this.navController);
            case 6:
                // Variant 6 pops the back stack instead of navigating to a named screen.
                return NavigationKt.popBackStack(this.navController);
            case 7:
                return NavigationKt.navigateToView(this.navController);
            default:
                return NavigationKt.navigateToPlayground(this.navController);
        }
    }
}
