/*
 * Packs the arguments of one of three composable calls into an object that Compose can invoke
 * later with a Composer and a change mask. Each constructor stores its values in shared
 * Object-typed fields and fixes kind. invoke then switches on kind, casts the fields back to the
 * types that constructor took, and forwards them along with its own two arguments. The same field
 * carries a different type per kind: state is an Integer for kind 0, a PagerState for kind 1 and a
 * TextStyle for kind 2.
 */
package com.bradara.calmetra.predictor.core;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

import com.bradara.calmetra.predictor.core.screens.predictions.match.advanced.SecondariesKt;
import com.bradara.calmetra.predictor.core.ui.PointsBadgeKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class BadgeSectionLambda implements Function2 {
    public final int number;
    public final Object detail;
    public final boolean flag;
    public final Object state;
    public final Object content;
    /**
     * Captured at construction and passed as the target's own changed argument, ahead of the
     * Composer; it is separate from the $changed mask that invoke receives.
     */
    public final int changed;
    public final int defaults;
    // Selects which composable this lambda forwards to.
    public final int kind;
    /**
     * Kind 0 stores state as an Integer, detail as a String and content as a Function0, the types
     * the first branch of invoke casts them back to.
     */
    public BadgeSectionLambda(Integer state, String detail, boolean flag, int number, Function0 content, int changed, int defaults) {
        this.kind = 0;
        this.state = state;
        this.detail = detail;
        this.flag = flag;
        this.number = number;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }
    /**
     * Kind 1 keeps a PagerState in state and a Boolean in detail, so detail is the boxed value,
     * not the primitive flag.
     */
    public BadgeSectionLambda(PagerState state, int number, Boolean detail, boolean flag, Function3 content, int changed, int defaults) {
        this.kind = 1;
        this.state = state;
        this.number = number;
        this.detail = detail;
        this.flag = flag;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }
    /**
     * Kind 2 keeps two TextStyle values, the first in state and the second in content, in the
     * order the points badge call expects them.
     */
    public BadgeSectionLambda(int number, String detail, boolean flag, TextStyle state, TextStyle content, int changed, int defaults) {
        this.kind = 2;
        this.number = number;
        this.detail = detail;
        this.flag = flag;
        this.state = state;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }
    @Override
    public final Object invoke(Object p1, Object p2) {
        // Kinds 0 and 1 have their own branches, and every other value falls to the default
        // branch; only the constructors set kind, so the casts match the stored types.
        switch (kind) {
            case 0: {
        Composer $composer = (Composer) p1;
        // The change mask arrives boxed; unboxing a null p2 would throw a NullPointerException.
        int $changed = (Integer) p2;
        return GameCardKt.showInput((Integer) this.state, (String) this.detail, this.flag, this.number, (Function0) this.content, this.changed, this.defaults, $composer, $changed);
            }
            case 1: {
        Composer $composer = (Composer) p1;
        int $changed = (Integer) p2;
        return SecondariesKt.recomposePageIndicator((PagerState) this.state, this.number, (Boolean) this.detail, this.flag, (Function3) this.content, this.changed, this.defaults, $composer, $changed);
            }
                default: {
        Composer $composer = (Composer) p1;
        int $changed = (Integer) p2;
        return PointsBadgeKt.invokePointsBadge(this.number, (String) this.detail, this.flag, (TextStyle) this.state, (TextStyle) this.content, this.changed, this.defaults, $composer, $changed);
                }
        }
    }
}
