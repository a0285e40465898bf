/*
 * Content body run inside an AnimatedVisibilityScope. Its single captured value is a
 * RoundedCornerShape for kind 0 (shaped background), a String for kind 1 (background image), or a
 * Function2 for any other kind (wrapped content). That value goes with the scope, composer and
 * changed flags to the matching drawing function.
 */
package com.bradara.calmetra.bracket.core.ui.groups;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class GroupAnimatedContent implements Function3 {
    // Selects which composable body this instance runs.
    public final int kind;

    public final Object $value;

    public GroupAnimatedContent(Object $value, int kind) {
        this.kind = kind;
        this.$value = $value;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        switch (kind) {
            case 0:
                return GroupWrapperKt.drawShapedBackground((RoundedCornerShape) this.$value,
                        (AnimatedVisibilityScope) scope, (Composer) composer, (Integer) changed);
            case 1:
                return GroupWrapperKt.drawBackgroundImage((String) this.$value,
                        (AnimatedVisibilityScope) scope, (Composer) composer, (Integer) changed);
            default:
                return GroupWrapperKt.drawWrappedContent((Function2) this.$value,
                        (AnimatedVisibilityScope) scope, (Composer) composer, (Integer) changed);
        }
    }
}
