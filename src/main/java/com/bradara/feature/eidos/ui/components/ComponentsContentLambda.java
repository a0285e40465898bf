/*
 * Packs the arguments of one of three composable calls so the call can be replayed later as a
 * two-argument function taking a Composer and a changed-flags value. A constructor fixes the
 * variant and fills shared untyped slots. invoke casts the slots back and forwards them to an
 * article accordion, a gradient card or a text button. Each slot's type must stay paired with the
 * variant, because invoke casts without checking.
 */
package com.bradara.feature.eidos.ui.components;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.text.TextStyle;

import com.bradara.feature.eidos.ui.data.AccordionItem;
import com.bradara.calmetra.predictor.core.ui.CardKt;
import com.bradara.calmetra.uclfantasy.framework.ui.league.home.CommonButtonKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComponentsContentLambda implements Function2 {
    public final int variant;
    public final Modifier modifier;
    /**
     * content, extra, style and block are shared slots whose type depends on variant. For example,
     * in variant 1 content holds the fill Brush and style holds the click callback, while in
     * variant 2 content holds the button text and style holds the PaddingValues.
     */
    public final Object content;
    public final Object extra;
    public final Object style;
    public final Function block;
    public final long color;
    /**
     * changed and defaults are the caller's flag masks, captured at construction. Every variant
     * forwards them, and variant 0 adjusts changed first.
     */
    public final int changed;
    public final int defaults;

    public ComponentsContentLambda(Modifier modifier, AccordionItem accordionItem, MutableState mutableState, TextStyle textStyle, long color, ComposableLambdaImpl composableLambdaImpl, int changed, int defaults) {
        this.variant = 0;
        this.modifier = modifier;
        this.content = accordionItem;
        this.extra = mutableState;
        this.style = textStyle;
        this.color = color;
        this.block = composableLambdaImpl;
        this.changed = changed;
        this.defaults = defaults;
    }

    public ComponentsContentLambda(Modifier modifier, Brush brush, long color, Brush borderBrush, Function0 onClick, Function3 content, int changed, int defaults) {
        this.variant = 1;
        this.modifier = modifier;
        this.content = brush;
        this.color = color;
        this.extra = borderBrush;
        this.style = onClick;
        this.block = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    public ComponentsContentLambda(Modifier modifier, String text, Painter painter, long color, PaddingValues paddingValues, Function0 onClick, int changed, int defaults) {
        this.variant = 2;
        this.modifier = modifier;
        this.content = text;
        this.extra = painter;
        this.color = color;
        this.style = paddingValues;
        this.block = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Only the three constructors set variant, to 0, 1 or 2. Any other value would reach the
        // default branch and its text-button casts.
        switch (this.variant) {
            case 0:
                ((Number) changedArg).intValue();
                // Setting bit 0 of the captured mask before updateChangedFlags marks the replayed
                // call as forced. For example, a captured mask of 6 becomes 7 before the update.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ArticleAccordionComponentKt.ArticleAccordionComponent(this.modifier, (AccordionItem) this.content, (MutableState) this.extra, (TextStyle) this.style, this.color, (ComposableLambdaImpl) this.block, composer, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            case 1:
                Brush gradientBrush = (Brush) this.content;
                Brush gradientBorder = (Brush) this.extra;
                Function0 onClick = (Function0) this.style;
                Function3 content = (Function3) this.block;
                int intValue = ((Number) changedArg).intValue();
                // Unlike variant 0, the card and button calls receive both captured masks and the
                // incoming int. Their return value becomes this function's result.
                return CardKt.Card(this.modifier, gradientBrush, this.color, gradientBorder, onClick, content, this.changed, this.defaults, composer, intValue);
            default:
                intValue = ((Number) changedArg).intValue();
                return CommonButtonKt.fantasyTextButton(this.modifier, (String) this.content, (Painter) this.extra, this.color, (PaddingValues) this.style, (Function0) this.block, this.changed, this.defaults, composer, intValue);
        }
    }
}
