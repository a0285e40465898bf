/*
 * Holds a Bundle and two ints and, when invoked with a Composer and an Integer, forwards all five
 * values to one of many screen-rendering functions chosen by a fixed variant number. Those
 * functions live in sibling packages, each with Card, Game, GameCard or Showcase variants. The
 * fields stay unchanged after construction, so every call on the same instance reaches the same
 * target function with the same captured arguments. Only the Composer and the integer differ
 * between calls.
 */
package app.screens;

import android.os.Bundle;

import androidx.compose.runtime.Composer;

import com.bradara.calmetra.europredictor.CardKt;
import com.bradara.calmetra.europredictor.GameCardKt;
import com.bradara.calmetra.europredictor.GameKt;
import com.bradara.calmetra.europredictor.ShowcaseKt;

import kotlin.jvm.functions.Function2;

/**
 * The shape invoke(Composer, Integer) matches what Compose hands a restartable composable's update
 * lambda, letting one class serve many screens instead of one lambda class per screen.
 */
public final class ScreenContentLambda implements Function2 {
    /**
     * Chooses the target function: values 0 through 28 each map to their own case, and any other
     * value, including 29 or a negative number, falls through to the default.
     */
    public final int variant;
    public final Bundle bundle;
    /**
     * Passed through as the third argument and never read or changed here; the same holds for
     * defaults as the fourth.
     */
    public final int changed;
    public final int defaults;

    /**
     * The argument order is bundle, changed, defaults, variant, which differs from the call order
     * inside invoke, so swapping the ints here sends wrong values to every target.
     */
    public ScreenContentLambda(Bundle bundle, int changed, int defaults, int variant) {
        this.variant = variant;
        this.bundle = bundle;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer, or the cast throws ClassCastException before any
        // dispatch happens.
        Composer composer = (Composer) obj;
        // Unboxing the second argument throws NullPointerException if it is null, and
        // ClassCastException if it is not an Integer.
        int intValue = ((Integer) obj2).intValue();
        // Each branch returns the target function's own result unchanged. For example, variant 15
        // reaches the renderCard function in the gotw package, and variant 17 the invoke function
        // of the CardKt in ueclbracket.
        switch (this.variant) {
            case 0:
                return CardKt.recomposeCard(this.bundle, this.changed, this.defaults, composer, intValue);
            case 1:
                return GameCardKt.recomposeGameCard(this.bundle, this.changed, this.defaults, composer, intValue);
            case 2:
                return GameKt.recomposeGame(this.bundle, this.changed, this.defaults, composer, intValue);
            case 3:
                return ShowcaseKt.recomposeShowcase(this.bundle, this.changed, this.defaults, composer, intValue);
            case 4:
                return com.bradara.calmetra.euroquiz.CardKt.invokeCard(this.bundle, this.changed, this.defaults, composer, intValue);
            case 5:
                return com.bradara.calmetra.euroquiz.GameKt.invokeGame(this.bundle, this.changed, this.defaults, composer, intValue);
            case 6:
                return com.bradara.calmetra.eurotournamentbracket.CardKt.rerenderCard(this.bundle, this.changed, this.defaults, composer, intValue);
            case 7:
                return com.bradara.calmetra.eurotournamentbracket.GameKt.rerenderGame(this.bundle, this.changed, this.defaults, composer, intValue);
            case 8:
                return com.bradara.calmetra.eurotournamentbracket.ShowcaseKt.rerenderShowcase(this.bundle, this.changed, this.defaults, composer, intValue);
            case 9:
                return com.bradara.calmetra.uclpredictor.CardKt.callCard(this.bundle, this.changed, this.defaults, composer, intValue);
            case 10:
                return com.bradara.calmetra.uclpredictor.GameCardKt.callGameCard(this.bundle, this.changed, this.defaults, composer, intValue);
            case 11:
                return com.bradara.calmetra.uclpredictor.GameKt.callGame(this.bundle, this.changed, this.defaults, composer, intValue);
            case 12:
                return com.bradara.calmetra.uclpredictor.ShowcaseKt.callShowcase(this.bundle, this.changed, this.defaults, composer, intValue);
            case 13:
                return com.bradara.calmetra.uclfantasy.CardKt.recomposeCard(this.bundle, this.changed, this.defaults, composer, intValue);
            case 14:
                return com.bradara.calmetra.ui.rail.CardKt.invokeCard(this.bundle, this.changed, this.defaults, composer, intValue);
            case 15:
                return com.bradara.calmetra.gotw.CardKt.renderCard(this.bundle, this.changed, this.defaults, composer, intValue);
            case 16:
                return com.bradara.calmetra.gotw.GameKt.renderGame(this.bundle, this.changed, this.defaults, composer, intValue);
            case 17:
                // The ueclbracket and ueclpredictor targets all share the method name invoke, so
                // only their enclosing class distinguishes them.
                return com.bradara.calmetra.ueclbracket.CardKt.invoke(this.bundle, this.changed, this.defaults, composer, intValue);
            case 18:
                return com.bradara.calmetra.ueclbracket.GameKt.invoke(this.bundle, this.changed, this.defaults, composer, intValue);
            case 19:
                return com.bradara.calmetra.ueclbracket.ShowcaseKt.invoke(this.bundle, this.changed, this.defaults, composer, intValue);
            case 20:
                return com.bradara.calmetra.potw.CardKt.renderCard(this.bundle, this.changed, this.defaults, composer, intValue);
            case 21:
                return com.bradara.calmetra.potw.GameKt.renderGame(this.bundle, this.changed, this.defaults, composer, intValue);
            case 22:
                return com.bradara.calmetra.ueclpredictor.CardKt.invoke(this.bundle, this.changed, this.defaults, composer, intValue);
            case 23:
                return com.bradara.calmetra.ueclpredictor.GameCardKt.invoke(this.bundle, this.changed, this.defaults, composer, intValue);
            case 24:
                return com.bradara.calmetra.ueclpredictor.GameKt.invoke(this.bundle, this.changed, this.defaults, composer, intValue);
            case 25:
                return com.bradara.calmetra.ueclpredictor.ShowcaseKt.invoke(this.bundle, this.changed, this.defaults, composer, intValue);
            case 26:
                return com.bradara.calmetra.uelbracket.CardKt.recomposeCard(this.bundle, this.changed, this.defaults, composer, intValue);
            case 27:
                return com.bradara.calmetra.uelbracket.GameKt.recomposeGame(this.bundle, this.changed, this.defaults, composer, intValue);
            case 28:
                return com.bradara.calmetra.uelbracket.ShowcaseKt.recomposeShowcase(this.bundle, this.changed, this.defaults, composer, intValue);
            // This branch also catches every out-of-range variant, so a mistyped number silently
            // renders this Card instead of failing.
            default:
                return com.bradara.calmetra.uelpredictor.CardKt.recomposeCard(this.bundle, this.changed, this.defaults, composer, intValue);
        }
    }
}
