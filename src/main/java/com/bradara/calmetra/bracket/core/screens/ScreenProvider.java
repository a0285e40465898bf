/*
 * Provides a no-argument Kotlin function that returns a fixed factory result chosen by variant: an
 * empty or no-op action, a dispatcher from a create function, a back-press result, or the
 * serializer of one screen type. It captures no state, so instances with the same variant behave
 * identically.
 */
package com.bradara.calmetra.bracket.core.screens;

import kotlin.jvm.functions.Function0;

public final class ScreenProvider implements Function0 {
    // Selects which target invoke() forwards to
    public final int variant;

    public ScreenProvider(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Cases 0 to 13 are explicit; 14 and every other unmatched value, negative ones too, fall
        // through to the View serializer.
        switch (this.variant) {
            case 0:
                return BottomSheets.emptyAction();
            case 1:
                return BottomSheetsKt.createBottomSheetDispatcher();
            case 2:
                return HomeKt.noOp();
            case 3:
                return OverlayDispatcher.doNothing();
            case 4:
                return Overlays.onBackPressed();
            case 5:
                return OverlaysKt.createOverlayDispatcher();
            case 6:
                return Screens.Edit.createSerializer();
            case 7:
                return Screens.Home.createSerializer();
            case 8:
                return Screens.HowToPlay.createSerializer();
            case 9:
                return Screens.Leagues.createSerializer();
            case 10:
                return Screens.Playground.createSerializer();
            case 11:
                return Screens.Questions.createSerializer();
            case 12:
                return Screens.Splash.createSerializer();
            case 13:
                return Screens.Tutorial.createSerializer();
            default:
                return Screens.View.createSerializer();
        }
    }
}
