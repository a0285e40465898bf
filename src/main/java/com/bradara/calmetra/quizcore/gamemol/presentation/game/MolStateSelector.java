/*
 * Captures nothing but a variant, so each instance is a fixed Function1 whose input type depends
 * on it. Variants 0, 1, 6 to 10 and the default take a MOLGameContractor.State, 2 takes an
 * Integer, 3 a GameScreens, 4 an Event and 5 a String. The argument is cast and passed to the
 * matching static method in MOLGameViewModel, the fetchMOLStartGameQuestion$2 class,
 * MOLGameScreenParentKt or CardItemKt, and that method's result is returned.
 */
package com.bradara.calmetra.quizcore.gamemol.presentation.game;

import com.bradara.calmetra.quizcore.core.navigation.GameScreens;

import kotlin.jvm.functions.Function1;

public final class MolStateSelector implements Function1 {
    public final int variant;

    public MolStateSelector(final int variant) {
        this.variant = variant;
    }

    public final Object invoke(Object p0) {
        switch (variant) {
            default: {
                // Taken by any variant above 10 or below 0.
                return MOLGameViewModel.finishState((MOLGameContractor.State)p0);
            }
            case 10: {
                return MOLGameViewModel.clearState((MOLGameContractor.State)p0);
            }
            case 9: {
                return MOLGameViewModel.restoreState((MOLGameContractor.State)p0);
            }
            case 8: {
                return MOLGameViewModel.refreshState((MOLGameContractor.State)p0);
            }
            case 7: {
                return MOLGameViewModel.resetState((MOLGameContractor.State)p0);
            }
            case 6: {
                return MOLGameViewModel.initState((MOLGameContractor.State)p0);
            }
            // Cases 4, 3 and 5 are listed out of order; matching is by value, so 3 still goes to
            // ignoreScreenNavigation.
            case 4: {
                return MOLGameScreenParentKt.ignoreGameEvent((MOLGameContractor.Event)p0);
            }
            case 3: {
                return MOLGameScreenParentKt.ignoreScreenNavigation((GameScreens)p0);
            }
            case 5: {
                return MOLGameScreenParentKt.ignoreRouteString((String)p0);
            }
            case 2: {
                return CardItemKt.callMolCardNoop((Integer)p0);
            }
            case 1: {
                return MOLGameViewModel$fetchMOLStartGameQuestion$2.hideLoading((MOLGameContractor.State)p0);
            }
            // Variants 0 and 1 call showLoading and hideLoading of the same class.
            case 0:
                return MOLGameViewModel$fetchMOLStartGameQuestion$2.showLoading((MOLGameContractor.State)p0);
        }
    }
}
