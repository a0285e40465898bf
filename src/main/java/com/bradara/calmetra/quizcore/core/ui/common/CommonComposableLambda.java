/*
 * Captures the arguments of one of two composable calls, a common dialog (kind 0) or LiveNow (kind
 * 1), and replays them when invoked with a Composer and a changed mask. Each constructor fixes
 * kind, so the three Object fields hold different types for each kind, and invoke casts them back
 * to match.
 */
package com.bradara.calmetra.quizcore.core.ui.common;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;

import com.bradara.android.core.component.ui.compose.misc.LiveNowComponentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CommonComposableLambda implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final long color;
    public final boolean primaryFlag;
    /**
     * Holds a Shape for kind 0 and a nullable Boolean for kind 1.
     */
    public final Object shapeOrFlag;
    public final boolean secondaryFlag;
    /**
     * Holds a Function0 callback for kind 0 and an Integer for kind 1.
     */
    public final Object callbackOrNumber;
    /**
     * Holds a Function2 content lambda for kind 0 and a TextStyle for kind 1.
     */
    public final Object contentOrStyle;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Sets kind 0. Here color comes after primaryFlag, while in the kind 1 constructor it comes
     * before, so a call that looks alike may pick the other overload.
     */
    public CommonComposableLambda(Modifier modifier, boolean primaryFlag, long color, Shape shape, boolean secondaryFlag, Function0 function0, Function2 function2, int changedFlags, int defaultFlags) {
        this.kind = 0;
        this.modifier = modifier;
        this.primaryFlag = primaryFlag;
        this.color = color;
        this.shapeOrFlag = shape;
        this.secondaryFlag = secondaryFlag;
        this.callbackOrNumber = function0;
        this.contentOrStyle = function2;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    public CommonComposableLambda(Modifier modifier, long color, boolean primaryFlag, Boolean flag, boolean secondaryFlag, Integer number, TextStyle textStyle, int changedFlags, int defaultFlags) {
        this.kind = 1;
        this.modifier = modifier;
        this.color = color;
        this.primaryFlag = primaryFlag;
        this.shapeOrFlag = flag;
        this.secondaryFlag = secondaryFlag;
        this.callbackOrNumber = number;
        this.contentOrStyle = textStyle;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        switch (this.kind) {
            case 0:
                return CommonDialogKt.recomposeCommonDialog(this.modifier, this.primaryFlag, this.color, (Shape) this.shapeOrFlag, this.secondaryFlag, (Function0) this.callbackOrNumber, (Function2) this.contentOrStyle, this.changedFlags, this.defaultFlags, (Composer) composerArg, ((Integer) changed).intValue());
            default:
                Composer composer = (Composer) composerArg;
                ((Integer) changed).getClass();
                // Sets the lowest bit of the stored mask before updateChangedFlags, so 4 becomes 5
                // and 5 stays 5. defaultFlags is passed on unchanged.
                LiveNowComponentKt.LiveNow(this.modifier, this.color, this.primaryFlag, (Boolean) this.shapeOrFlag, this.secondaryFlag, (Integer) this.callbackOrNumber, (TextStyle) this.contentOrStyle, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                // LiveNow returns nothing, so this branch returns Unit itself to give invoke its
                // result.
                return Unit.INSTANCE;
        }
    }
}
