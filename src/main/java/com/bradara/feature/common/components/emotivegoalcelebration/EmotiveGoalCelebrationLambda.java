package com.bradara.feature.common.components.emotivegoalcelebration;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.bradara.feature.stats.comparison.components.selection.StatsComparisonSelectedItemIconComponentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for two unrelated composables. classId picks the target, so each constructor must
 * set the id that matches the call made in invoke.
 */
public final class EmotiveGoalCelebrationLambda implements Function2 {
    // Selects which composable this instance restarts
    public final int classId;
    public final int changed;
    public final boolean showCelebration;
    // The $default mask of the restarted call; 0 for classId 1, whose composable has none
    public final int defaultFlags;

    /**
     * The third argument is the $default mask. This constructor always yields classId 0.
     */
    public EmotiveGoalCelebrationLambda(int changed, boolean showCelebration, int defaultFlags) {
        this.classId = 0;
        this.changed = changed;
        this.showCelebration = showCelebration;
        this.defaultFlags = defaultFlags;
    }

    public EmotiveGoalCelebrationLambda(boolean showCelebration, int changed) {
        this.classId = 1;
        this.showCelebration = showCelebration;
        this.changed = changed;
        this.defaultFlags = 0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (this.classId) {
            case 0:
                num.intValue();
                // As in the default case, bit 0 forces the call; the $default mask goes on as stored.
                EmotiveGoalCelebrationComponentKt.EmotiveGoalCelebrationComponent(this.showCelebration, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
                return Unit.INSTANCE;
            default:
                num.intValue();
                // ORing in 1 sets bit 0, which Compose reads as a forced call, so the restarted
                // composable does not skip.
                StatsComparisonSelectedItemIconComponentKt.StatsComparisonSelectedItemIconComponent(this.showCelebration, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
