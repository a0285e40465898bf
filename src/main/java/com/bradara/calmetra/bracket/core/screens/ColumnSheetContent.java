/*
 * Packages the arguments of a composable call into a three-argument Kotlin function that receives
 * a scope, a Composer and a changed bitmask. On invoke it forwards them to sheet-content rendering
 * in the bracket or predictor package, or to an animated card item. The scope is cast to
 * ColumnScope for the sheet variants and to AnimatedVisibilityScope for the card variant, so the
 * caller must invoke each variant from the matching context.
 */
package com.bradara.calmetra.bracket.core.screens;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.bradara.calmetra.quizcore.gamemol.presentation.game.CardItem;
import com.bradara.calmetra.quizcore.gamemol.presentation.game.MOLCardItemWithAnimationKt;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ColumnSheetContent implements Function3 {
    // Selects which target invoke() forwards to
    public final int variant;
    public final Object item;
    public final float size;
    /**
     * Declared as the common kotlin.Function supertype because it holds a Function1 for the sheet
     * variants and a Function2 for the card variant.
     */
    public final Function content;
    /**
     * For variant 2 this slot carries the MutableState and resultHandler carries the State. The
     * card branch reads them back in that crossed order.
     */
    public final Object closeAction;
    public final Object resultHandler;

    public ColumnSheetContent(Object item, float size, Function1 content, Function0 closeAction, Function1 resultHandler, int variant) {
        this.variant = variant;
        this.item = item;
        this.size = size;
        this.content = content;
        this.closeAction = closeAction;
        this.resultHandler = resultHandler;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int variant = this.variant;
        switch (variant) {
            case 0:
                // Unboxing changedArg throws if it is null, and every cast fails with
                // ClassCastException if the captured values do not fit the chosen variant.
                return BottomSheetsKt.renderSheetContent((PendingBottomSheet) this.item, this.size, (Function1) this.content, (Function0) this.closeAction, (Function1) this.resultHandler, (ColumnScope) scopeArg, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 1:
                return com.bradara.calmetra.predictor.core.screens.BottomSheetsKt.renderSheetContent((com.bradara.calmetra.predictor.core.screens.PendingBottomSheet) this.item, this.size, (Function1) this.content, (Function0) this.closeAction, (Function1) this.resultHandler, (ColumnScope) scopeArg, (Composer) composerArg, ((Integer) changedArg).intValue());
            default:
                return MOLCardItemWithAnimationKt.renderCardItemAnimated(this.size, (CardItem) this.item, (Function2) this.content, (State) this.resultHandler, (MutableState) this.closeAction, (AnimatedVisibilityScope) scopeArg, (Composer) composerArg, ((Integer) changedArg).intValue());
        }
    }

    /**
     * Fixes variant 2, the animated card branch, without taking a variant argument.
     */
    public ColumnSheetContent(float size, CardItem cardItem, Function2 content, State state, MutableState mutableState) {
        this.variant = 2;
        this.size = size;
        this.item = cardItem;
        this.content = content;
        this.resultHandler = state;
        this.closeAction = mutableState;
    }
}
