/*
 * Wraps a composable text call as a Function2 of Composer and int, for use as Compose content.
 * Variants 0 and 1 render the share link through the bracket or predictor updateShareLink, from a
 * view model, a Screen, an index, the text and a colour. Variant 2, set by the first constructor,
 * renders pointSummaryText from a Modifier and a FontWeight instead. Two slots change meaning with
 * the variant, so each constructor must pair with the case that reads it.
 */
package com.bradara.calmetra.bracket.core.screens.leagues;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;
import androidx.lifecycle.ViewModel;

import com.bradara.calmetra.bracket.core.util.Screen;
import com.bradara.calmetra.bracket.core.viewmodel.LeaguesShareViewModel;
import com.bradara.calmetra.uclfantasy.framework.ui.pointsummary.compose.PointSummaryScreenKt;

import kotlin.jvm.functions.Function2;

public final class ShareScreenContent implements Function2 {
    // Selects the bracket (0), predictor (1) or point summary (other) composable.
    public final int variant;
    /**
     * Holds the view model in variants 0 and 1 and the Modifier in variant 2.
     */
    public final Object owner;
    public final String viewText;
    public final int shareWithFriendsAbTestIndex;
    /**
     * Colour packed into a long, forwarded unchanged to every target.
     */
    public final long textColor;
    /**
     * Typed Comparable because it holds either a Screen enum or a FontWeight, the types the two
     * constructors pass in.
     */
    public final Comparable viewScreen;
    public final int changed;
    public final int defaults;

    /**
     * Point-summary constructor. Variant 2 reaches the default case, which reads owner as a
     * Modifier and viewScreen as a FontWeight.
     */
    public ShareScreenContent(Modifier modifier, String text, int index, long color, FontWeight fontWeight,
            int changed, int defaults) {
        variant = 2;
        this.owner = modifier;
        this.viewText = text;
        this.shareWithFriendsAbTestIndex = index;
        this.textColor = color;
        this.viewScreen = fontWeight;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (variant) {
            case 0:
                {
                    LeaguesShareViewModel viewModel = (LeaguesShareViewModel) this.owner;
                    Screen screen = (Screen) this.viewScreen;
                    Composer composer = (Composer) o;
                    // The Integer argument is unboxed here, so a null would throw
                    // NullPointerException.
                    int intValue = (Integer) o1;
                    return ShareKt.updateShareLink(viewModel, screen, shareWithFriendsAbTestIndex, viewText,
                            textColor, changed, defaults, composer, intValue);
                }
            case 1:
                {
                    com.bradara.calmetra.predictor.core.viewmodel.LeaguesShareViewModel viewModel = (com.bradara.calmetra.predictor.core.viewmodel.LeaguesShareViewModel) this.owner;
                    com.bradara.calmetra.predictor.core.util.Screen screen = (com.bradara.calmetra.predictor.core.util.Screen) this.viewScreen;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    return com.bradara.calmetra.predictor.core.screens.leagues.ShareKt.updateShareLink(viewModel,
                            screen, shareWithFriendsAbTestIndex, viewText, textColor, changed, defaults, composer,
                            intValue);
                }
            // Any variant other than 0 or 1 lands here and expects the slot contents the first
            // constructor stores.
            default:
                {
                    Modifier modifier = (Modifier) this.owner;
                    FontWeight fontWeight = (FontWeight) this.viewScreen;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    return PointSummaryScreenKt.pointSummaryText(modifier, viewText, shareWithFriendsAbTestIndex,
                            textColor, fontWeight, changed, defaults, composer, intValue);
                }
        }
    }

    /**
     * Share-link constructor: the caller passes 0 for the bracket types or 1 for the predictor
     * types.
     */
    public ShareScreenContent(ViewModel model, Enum screen, int index, String text, long color, int changed,
            int defaults, int variant) {
        this.variant = variant;
        owner = model;
        viewScreen = screen;
        shareWithFriendsAbTestIndex = index;
        viewText = text;
        textColor = color;
        this.changed = changed;
        this.defaults = defaults;
    }
}
