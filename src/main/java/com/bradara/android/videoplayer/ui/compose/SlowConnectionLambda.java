/*
 * Adapts two composable calls to Function2, with kind choosing which one invoke runs. Kind 0, set
 * by the Modifier constructor, renders SlowConnectionComponent and returns Unit. Kind 1, set by
 * the ScoresItem constructor, returns the result of infoDialogContent for that item.
 */
package com.bradara.android.videoplayer.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.bradara.calmetra.predictor.core.model.ScoresItem;
import com.bradara.calmetra.predictor.core.screens.dialogs.match_scores.BasicKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SlowConnectionLambda implements Function2 {
    public final int kind;
    public final boolean isEnabled;
    public final boolean isVisible;
    /**
     * Holds a Modifier for kind 0 or a ScoresItem for kind 1; each branch casts it to its own
     * type.
     */
    public final Object target;
    public final boolean isExpanded;

    public SlowConnectionLambda(boolean isEnabled, boolean isVisible, ScoresItem scoresItem, boolean isExpanded) {
        this.kind = 1;
        this.isEnabled = isEnabled;
        this.isVisible = isVisible;
        this.target = scoresItem;
        this.isExpanded = isExpanded;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Modifier modifier = (Modifier) this.target;
                ((Number) obj2).intValue();
                // The int argument is ignored here, and the constant 1 goes through
                // RecomposeScopeImplKt.a instead.
                VideoPlayerSlowConnectionComponentKt.SlowConnectionComponent(modifier, this.isEnabled, this.isVisible, this.isExpanded, (Composer) obj, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
            default:
                ScoresItem scoresItem = (ScoresItem) this.target;
                // Passes the Composer and the raw int straight through, unlike the kind 0 branch.
                return BasicKt.infoDialogContent(this.isEnabled, this.isVisible, scoresItem, this.isExpanded, (Composer) obj, ((Number) obj2).intValue());
        }
    }

    public SlowConnectionLambda(Modifier modifier, boolean isEnabled, boolean isVisible, boolean isExpanded, int changed) {
        this.kind = 0;
        this.target = modifier;
        this.isEnabled = isEnabled;
        this.isVisible = isVisible;
        this.isExpanded = isExpanded;
    }
}
