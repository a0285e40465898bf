/*
 * Takes a Composer and an int flag word and draws one of two pieces of UI, chosen by the $variant
 * that the constructor fixed. Variant 0, built by the four-argument constructor, shows the
 * localized live-goal label in the theme's accent01 colour and reuses a remembered
 * FloatPayloadLambda as its text callback. Variant 1, built by the five-argument constructor,
 * forwards a modifier, a toolbar state, a float and composable content to CollapsingToolbarKt.a.
 * The three Object fields are cast back on every call, so each one must hold the type its variant
 * expects.
 */
package com.bradara.feature.match.ui.match.matchunit.horizontal;

import androidx.compose.foundation.gestures.FloatPayloadLambda;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;

import com.bradara.feature.core.panenka.compose.UefaTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import me.onebone.toolbar.CollapsingToolbarKt;
import me.onebone.toolbar.CollapsingToolbarState;

public final class LiveGoalToolbarLambda implements Function2 {
    /**
     * 0 takes the live-goal text path and any other value takes the toolbar path; the two
     * constructors set only 0 and 1.
     */
    public final int $variant;
    /**
     * Holds a Function1 in variant 0 and a Modifier in variant 1. Likewise, $picturePadding holds
     * a TextStyle or a CollapsingToolbarState, and $textStyle holds a TextStyle or a
     * ComposableLambdaImpl.
     */
    public final Object $onClickIcon;
    public final Object $picturePadding;
    /**
     * Both variants use this value: variant 0 uses it as one input of the remembered callback, and
     * variant 1 passes it on as the float argument.
     */
    public final float $toolbarSpace;
    public final Object $textStyle;

    /**
     * Builds variant 1. A later call passes the modifier, the state, the float and the content, in
     * this order, to CollapsingToolbarKt.a.
     */
    public LiveGoalToolbarLambda(Modifier modifier, CollapsingToolbarState collapsingToolbarState, float f, ComposableLambdaImpl composableLambdaImpl, int i) {
        this.$variant = 1;
        this.$onClickIcon = modifier;
        this.$picturePadding = collapsingToolbarState;
        this.$toolbarSpace = f;
        this.$textStyle = composableLambdaImpl;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$variant) {
            case 0:
                Function1 function1 = (Function1) this.$onClickIcon;
                TextStyle textStyle = (TextStyle) this.$picturePadding;
                TextStyle textStyle2 = (TextStyle) this.$textStyle;
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // Only the low two bits of the flag word matter here. For example, a word of 2
                // gives (2 & 3) != 2 as false and 2 & 1 as 0, while a word of 3 gives true and 1.
                // When the check fails, only composer.l runs and no text is drawn.
                if (composer.A(intValue & 1, (intValue & 3) != 2)) {
                    Modifier modifier = SizeKt.z(Modifier.Companion.a, null, 3);
                    composer.q(-1419404487);
                    String text = StringResources_androidKt.c(composer, com.bradara.euro2016.R.string.core_lib_match_card_live_goal);
                    composer.n();
                    long color = UefaTheme.colors(composer).brand.accent01;
                    TextAlign align = new TextAlign(3);
                    // The callback depends on function1, textStyle and toolbarSpace, so each is
                    // compared with its previous value. The results are OR-ed, which means a
                    // single changed input is enough to rebuild the callback.
                    boolean changed = composer.p(function1) | composer.p(textStyle);
                    float toolbarSpace = this.$toolbarSpace;
                    boolean anyChanged = changed | composer.s(toolbarSpace);
                    Object remembered = composer.G();
                    // Recreate the text layout callback only when one of its inputs changed
                    if (anyChanged || remembered == Composer.Companion.a) {
                        // The new callback captures the first TextStyle. The second one,
                        // textStyle2, is not captured and goes straight to TextKt.b.
                        remembered = new FloatPayloadLambda(function1, textStyle, toolbarSpace);
                        composer.B(remembered);
                    }
                    // composer.G returns an Object, so the remembered value is cast back to
                    // Function1 here. The label and the accent colour come from the string
                    // resource and the theme read just above.
                    TextKt.b(text, modifier, color, 0L, null, 0L, null, align, 0L, 0, false, 0, 0, (Function1) remembered, textStyle2, composer, 48, 0, 32248);
                } else {
                    composer.l();
                }
                return Unit.a;
            default:
                Modifier modifier2 = (Modifier) this.$onClickIcon;
                CollapsingToolbarState collapsingToolbarState = (CollapsingToolbarState) this.$picturePadding;
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) this.$textStyle;
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // The Modifier, the CollapsingToolbarState and the ComposableLambdaImpl are the
                // values the five-argument constructor stored in the shared Object fields.
                CollapsingToolbarKt.a(modifier2, collapsingToolbarState, this.$toolbarSpace, composableLambdaImpl, composer2, RecomposeScopeImplKt.a(3073));
                return Unit.a;
        }
    }

    public LiveGoalToolbarLambda(Function1 function1, TextStyle textStyle, float f, TextStyle textStyle2) {
        this.$variant = 0;
        this.$onClickIcon = function1;
        this.$picturePadding = textStyle;
        this.$toolbarSpace = f;
        this.$textStyle = textStyle2;
    }
}
