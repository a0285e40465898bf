/*
 * Restarts MatchAtGlanceStoriesCard with the stories card, size, theme, flag, storyteller row
 * state, mutable state and action callback it captured, so the stories card can recompose on its
 * own. The row state and the mutable state are held as references. Changes made to those objects
 * before a restart are therefore seen by the recomposed card.
 */
package com.bradara.feature.eidos.ui.components.selritia.matchatglance;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.torsano.ui.compose.components.lists.row.StorytellerRowState;
import com.bradara.feature.core.panenka.compose.Theme;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MatchAtGlanceStoriesLambda implements Function2 {
    public final MatchAtGlanceComponentData.StoriesCard stories;
    public final float size;
    public final Theme theme;
    public final boolean flag;
    public final StorytellerRowState rowState;
    public final MutableState state;
    public final Function1 onAction;

    public MatchAtGlanceStoriesLambda(MatchAtGlanceComponentData.StoriesCard storiesCard, float size, Theme theme, boolean flag, StorytellerRowState storytellerRowState, MutableState mutableState, Function1 onAction, int changed) {
        this.stories = storiesCard;
        this.size = size;
        this.theme = theme;
        this.flag = flag;
        this.rowState = storytellerRowState;
        this.state = mutableState;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The constant 32769 is 32768 + 1, so it sets a higher bit as well as the lowest, where
        // the neighbouring card lambda uses a plain 1. Both constants stay fixed whatever changed
        // argument arrives.
        int flags = RecomposeScopeImplKt.updateChangedFlags(32769);
        MatchAtGlanceComponentKt.MatchAtGlanceStoriesCard(this.stories, this.size, this.theme, this.flag, this.rowState, this.state, this.onAction, composer, flags);
        return Unit.INSTANCE;
    }
}
