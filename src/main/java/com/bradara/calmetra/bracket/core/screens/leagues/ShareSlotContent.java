/*
 * Wraps one of two bracket share-code composables as a Function2 of Composer and int. The
 * constructor fixes the view model, Screen, width, text and changed value. invoke forwards them,
 * with the Composer and int it receives, to updateShareCode for variant 0 or to
 * updateShareCodeSection for any other value.
 */
package com.bradara.calmetra.bracket.core.screens.leagues;

import androidx.compose.runtime.Composer;

import com.bradara.calmetra.bracket.core.util.Screen;
import com.bradara.calmetra.bracket.core.viewmodel.LeaguesShareViewModel;

import kotlin.jvm.functions.Function2;

public final class ShareSlotContent implements Function2 {
    // Selects which of the two share code composables invoke calls.
    public final int variant;
    public final LeaguesShareViewModel viewViewModel;
    public final Screen viewScreen;
    /**
     * Forwarded unchanged to both targets, with no range check here.
     */
    public final int widthDp;
    public final String viewText;
    public final int changed;

    public ShareSlotContent(LeaguesShareViewModel model, Screen screen, int width, String text, int changed,
            int variant) {
        this.variant = variant;
        viewViewModel = model;
        viewScreen = screen;
        widthDp = width;
        viewText = text;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (variant) {
            case 0:
                {
                    Composer composer = (Composer) o;
                    // The second argument must be a non-null Integer because it is unboxed before
                    // the call.
                    int intValue = (Integer) o1;
                    return ShareKt.updateShareCode(viewViewModel, viewScreen, widthDp, viewText, changed, composer,
                            intValue);
                }
            default:
                {
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    return ShareKt.updateShareCodeSection(viewViewModel, viewScreen, widthDp, viewText, changed,
                            composer, intValue);
                }
        }
    }
}
