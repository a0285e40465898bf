/*
 * Renders one of four list-based composables from a stored Modifier and ArrayList, picking the
 * composable by the $factoryId fixed in the constructor. invoke takes a Composer and an int and
 * switches on $factoryId. Every branch passes the same Modifier and list with
 * updateChangedFlags(1) as the flags, so the incoming int never changes what is drawn. Each
 * instance therefore always draws the same component.
 */
package com.bradara.feature.header.detail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.bradara.android.core.component.ui.compose.listvalues.horizontaltwovaluerow.HorizontalTwoValueRowKt;
import com.bradara.feature.eidos.ui.components.selritia.commentcontainer.CommentContainerComponentKt;
import com.bradara.feature.match.ui.match.matchunit.horizontal.MatchUnitPenaltiesComponentKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HeaderDetailSectionLambda implements Function2 {
    /**
     * Selects the renderer: 0 draws ImageShow, 1 draws PenaltiesComponent and 2 draws
     * HorizontalBars. Any other value, such as 3 or -1, falls through to renderTags.
     */
    public final int $factoryId;
    public final Modifier $modifier;
    public final ArrayList $items;

    public HeaderDetailSectionLambda(Modifier modifier, ArrayList items, int changed, int factoryId) {
        this.$factoryId = factoryId;
        this.$modifier = modifier;
        this.$items = items;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Read once into a local; every branch of the switch below returns, so exactly one
        // composable is drawn per call.
        int factoryId = this.$factoryId;
        ((Number) obj2).intValue();
        switch (factoryId) {
            case 0: {
                HeaderDetailMediaContentComponentKt.ImageShow(this.$modifier, this.$items,
                        (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }

            case 1: {
                MatchUnitPenaltiesComponentKt.PenaltiesComponent(this.$modifier, this.$items,
                        (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }

            case 2: {
                HorizontalTwoValueRowKt.HorizontalBars(this.$modifier, this.$items,
                        (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }

            // Catches every id other than 0, 1 and 2, so an unexpected id still renders tags
            // rather than throwing.
            default: {
                CommentContainerComponentKt.renderTags(this.$modifier, this.$items,
                        (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
