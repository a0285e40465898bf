/*
 * One Function2 class serves four composable calls, and variant picks both the call and the type
 * target is cast to. Variant 0 sends a PaddingValues to LiveAnimation, 1 a TextStyle to
 * MatchUnitScore, 2 a ColumnScope to Selector, and any other value a Function2 to ProvideTheme.
 * size, flags and extraFlags go to every call. The three constructors differ in argument order:
 * two fix the variant at 1 and 3, and the third takes it as an argument.
 */
package com.bradara.feature.match.ui.match;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import com.bradara.feature.match.ui.match.matchunit.horizontal.MatchUnitScoreComponentKt;
import com.bradara.calmetra.bracket.core.screens.dialogs.questions.SelectorKt;
import com.bradara.calmetra.ui.shared.theme.core.provider.ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Shared composable lambda; variant selects which captured call runs and how target is cast.
public final class MatchSectionLambda implements Function2 {
    public final int variant;
    public final float size;
    public final int flags;
    public final int extraFlags;
    /**
     * Typed Object, so only the cast in invoke checks it. A variant paired with the wrong target
     * type fails with ClassCastException when invoked.
     */
    public final Object target;

    /**
     * Always produces variant 1, with target holding the TextStyle for MatchUnitScore.
     */
    public MatchSectionLambda(float size, int flags, int extraFlags, TextStyle target) {
        variant = 1;
        this.size = size;
        this.flags = flags;
        this.extraFlags = extraFlags;
        this.target = target;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                {
                    PaddingValues padding = (PaddingValues) this.target;
                    Composer composer = (Composer) composerArg;
                    // The lowest bit of flags is set before updateChangedFlags. For example, flags
                    // 6 becomes 7. extraFlags goes unchanged as the final argument.
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                    LiveAnimationKt.LiveAnimation(padding, size, composer, updatedFlags, extraFlags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    TextStyle style = (TextStyle) this.target;
                    Composer composer = (Composer) composerArg;
                    // In cases 1 to 3, changedArg is unboxed as an Integer. Case 0 does not read
                    // it.
                    int intValue = (Integer) changedArg;
                    // The same low-bit check as in the vertical match unit: changedArg 2 gives 0
                    // and false, and 3 gives 1 and true.
                    if (composer.A(intValue & 1, (intValue & 3) != 2)) {
                        // The score size comes from rememberScoreSize(size) before MatchUnitScore
                        // runs. flags and extraFlags go in third and fourth, and the style fifth.
                        MatchUnitScoreComponentKt.MatchUnitScore(SizeKt.z(Modifier.Companion.a, null, 3),
                                MatchUnitScoreComponentKt.rememberScoreSize(size, composer, 0), this.flags, extraFlags, style, composer, 6);
                    } else {
                        composer.l();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    ColumnScope scope = (ColumnScope) this.target;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    // Unlike cases 0 and 1, this returns whatever Selector returns rather than
                    // Unit.INSTANCE, with changedArg passed through last.
                    return SelectorKt.Selector(scope, size, this.flags, extraFlags, composer, intValue);
                }
            default:
                {
                    Function2 content = (Function2) this.target;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    // Any variant other than 0, 1 or 2 lands here and returns ProvideTheme's
                    // result, so target must then be a Function2.
                    return ThemeKt.ProvideTheme(size, content, this.flags, extraFlags, composer, intValue);
                }
        }
    }

    /**
     * Always produces variant 3, with target holding the content lambda for ProvideTheme.
     */
    public MatchSectionLambda(float size, Function2 target, int flags, int extraFlags) {
        variant = 3;
        this.size = size;
        this.target = target;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    /**
     * Takes the variant explicitly, so the caller must pair it with the matching target type: 0
     * with PaddingValues, 1 with TextStyle, 2 with ColumnScope, and others with Function2.
     */
    public MatchSectionLambda(Object target, float size, int flags, int extraFlags, int variant) {
        this.variant = variant;
        this.target = target;
        this.size = size;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }
}
