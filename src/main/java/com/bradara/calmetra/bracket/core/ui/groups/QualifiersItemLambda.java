/*
 * Composable body that draws the status icon from the captured expanded flag and spacing.
 */
package com.bradara.calmetra.bracket.core.ui.groups;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class QualifiersItemLambda implements Function2 {
    public final boolean $isExpanded;

    public final float $spacing;

    /**
     * The constructor takes spacing first, while statusIcon receives isExpanded first.
     */
    public QualifiersItemLambda(float spacing, boolean isExpanded) {
        this.$isExpanded = isExpanded;
        this.$spacing = spacing;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return AdditionalQualifiersItemKt.statusIcon(
                this.$isExpanded, this.$spacing, (Composer) p1, (Integer) p2);
    }
}
