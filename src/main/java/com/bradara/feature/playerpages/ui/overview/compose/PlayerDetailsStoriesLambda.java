/*
 * Holds a story list, a story-click callback and a see-all callback. When invoked with a Composer,
 * it renders them through PlayerDetailsStoriesComponentKt, picking the composable by variant.
 */
package com.bradara.feature.playerpages.ui.overview.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PlayerDetailsStoriesLambda implements Function2 {
    public final Function1 onStoryClick;
    public final Function0 onSeeAllClick;
    // Selects which composable this lambda renders.
    public final int variant;
    public final List stories;

    /**
     * changed is not stored; invoke later passes the fixed updateChangedFlags(1) mask instead.
     */
    public PlayerDetailsStoriesLambda(final List stories, final Function1 onStoryClick, final Function0 onSeeAllClick, final int changed, final int variant) {
        this.variant = variant;
        this.stories = stories;
        this.onStoryClick = onStoryClick;
        this.onSeeAllClick = onSeeAllClick;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int variant = this.variant;
        final Composer composer = (Composer)o;
        ((Integer)o2).intValue();
        // Variant 0 calls PlayerDetailsStoriesWithRestart, and any other value, such as 2, calls
        // PlayerDetailsStories. Both calls get the same three captured arguments, and the Integer
        // argument is unboxed and ignored.
        switch (variant) {
            case 0: {
                PlayerDetailsStoriesComponentKt.PlayerDetailsStoriesWithRestart(this.stories, this.onStoryClick, this.onSeeAllClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                PlayerDetailsStoriesComponentKt.PlayerDetailsStories(this.stories, this.onStoryClick, this.onSeeAllClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
