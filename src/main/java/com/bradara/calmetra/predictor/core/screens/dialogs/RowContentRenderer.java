/*
 * Captures the inputs of one of two composable calls so invoke can replay them with the Composer
 * and int the Compose runtime passes. Both constructors fill the same seven fields, but the two
 * Object fields change meaning. They hold a RowScope and a Function0 under selector 0, and two
 * Integers under selector 1. Each constructor pins its own selector, which keeps the stored types
 * matched to the casts in invoke.
 */
package com.bradara.calmetra.predictor.core.screens.dialogs;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import com.bradara.calmetra.quizcore.gamemol.presentation.game.MOLGameScreenParentKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RowContentRenderer implements Function2 {
    // Selects which of the bundled lambda bodies runs.
    public final int classId;
    public final int $$changed;
    public final int $$changed1;
    public final int $$dirty;
    public final boolean $$force;
    /**
     * Holds a RowScope under selector 0 and an Integer under selector 1.
     */
    public final Object $$this$ContentRow;
    public final float $imageAspectRatio;
    /**
     * Holds a Function0 under selector 0 and an Integer under selector 1.
     */
    public final Object $viewImage;

    public RowContentRenderer(float f, int i, int i2, int i3, RowScope rowScope, Function0 function0, boolean z) {
        this.classId = 0;
        this.$$this$ContentRow = rowScope;
        this.$imageAspectRatio = f;
        this.$$changed = i;
        this.$$changed1 = i2;
        this.$$force = z;
        this.$viewImage = function0;
        this.$$dirty = i3;
    }

    /**
     * The Integers stay boxed through the casts in invoke, so null values reach the helper
     * unchanged.
     */
    public RowContentRenderer(boolean z, Integer num, Integer num2, float f, int i, int i2, int i3) {
        this.classId = 1;
        this.$$force = z;
        this.$$this$ContentRow = num;
        this.$viewImage = num2;
        this.$imageAspectRatio = f;
        this.$$changed = i;
        this.$$changed1 = i2;
        this.$$dirty = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                // Only the second invoke argument is unboxed; all the other values come from the
                // fields set at construction.
                return SaveImageKt.recomposeSample((RowScope) this.$$this$ContentRow, this.$imageAspectRatio, this.$$changed, this.$$changed1, this.$$force, (Function0) this.$viewImage, this.$$dirty, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return MOLGameScreenParentKt.reinvokeStreakAndScoreView(this.$$force, (Integer) this.$$this$ContentRow, (Integer) this.$viewImage, this.$imageAspectRatio, this.$$changed, this.$$changed1, this.$$dirty, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
