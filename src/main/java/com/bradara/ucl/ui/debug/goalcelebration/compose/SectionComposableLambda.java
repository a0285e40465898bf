/*
 * Holds three strings and a Function1 and, when the Compose runtime invokes it with a Composer and
 * changed flags, forwards them to one of two composables. Mode 0 renders TeamScoringSection, and
 * any other mode renders RenderInnerImage with the same four values.
 */
package com.bradara.ucl.ui.debug.goalcelebration.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.bradara.feature.topscorer.TopScorerInnerImageKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SectionComposableLambda implements Function2 {
    public final String caption;
    public final int mode;
    public final Function1 onSelect;
    public final String subtitle;
    public final String title;

    /**
     * The strings keep their argument order, title then subtitle then caption, and invoke hands
     * them on in that order, so both targets receive them by position.
     */
    public SectionComposableLambda(String str, String str2, String str3, Function1 function1, int i, int i2) {
        this.mode = i2;
        this.title = str;
        this.subtitle = str2;
        this.caption = str3;
        this.onSelect = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                ((Integer) obj2).intValue();
                // Both branches pass updateChangedFlags(1) rather than the incoming Integer, which
                // is only unboxed; a second argument that is not an Integer fails with a
                // ClassCastException.
                int sectionFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                TeamScoringSectionKt.TeamScoringSection(this.title, this.subtitle, this.caption, this.onSelect, (Composer) obj, sectionFlags);
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                int imageFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                TopScorerInnerImageKt.RenderInnerImage(this.title, this.subtitle, this.caption, this.onSelect, (Composer) obj, imageFlags);
                return Unit.INSTANCE;
        }
    }
}
