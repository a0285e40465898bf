/*
 * Holds eight captured values and a kind so that a three-argument composable callback can later
 * run with a receiver scope, a Composer and a changed bitmask. Kinds 0 and 1 cast the values as a
 * modifier, brushes, a click handler, content and state. They forward them to the animatedContent
 * function of the bracket or the predictor ItemWrapperKt respectively, with an
 * AnimatedVisibilityScope receiver. Any other kind reuses the same slots for a different set of
 * types to build match-day column content with a ColumnScope receiver. The field names therefore
 * describe only the first two kinds.
 */
package com.bradara.calmetra.bracket.core.ui;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;

import com.bradara.calmetra.predictor.core.model.League;
import com.bradara.calmetra.predictor.core.screens.friends_predictions.MatchDayKt;
import com.bradara.calmetra.predictor.core.util.TrackingData;
import com.bradara.calmetra.predictor.core.viewmodel.FriendsPredictionsViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ItemWrapperLambda implements Function3 {
    public final boolean expanded;
    public final Object endBrush;
    public final Object content;
    public final int kind;
    public final boolean animated;
    /**
     * Holds a Modifier for kinds 0 and 1 but a League for the match-day branch; the Object type
     * lets one field serve both.
     */
    public final Object modifier;
    /**
     * Holds a Function0 click handler for kinds 0 and 1 and a String for the match-day branch.
     */
    public final Object onClick;
    /**
     * Holds a MutableState for kinds 0 and 1 and a Function1 for the match-day branch.
     */
    public final Object state;
    public final Object startBrush;

    /**
     * The argument order differs from the field order: expanded and animated come after content,
     * and state and kind come last. Types are only checked when invoke casts, so a wrong order
     * surfaces as a ClassCastException at call time.
     */
    public ItemWrapperLambda(Object modifier, Object startBrush, Object endBrush, Object onClick, Object content, boolean expanded, boolean animated, Object state, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.startBrush = startBrush;
        this.endBrush = endBrush;
        this.onClick = onClick;
        this.content = content;
        this.expanded = expanded;
        this.animated = animated;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                AnimatedVisibilityScope ItemWrapper = (AnimatedVisibilityScope) receiver;
                Composer composer = (Composer) composerArg;
                // Unboxing the changed Integer throws NullPointerException if the caller passes
                // null.
                int changed = ((Integer) changedArg).intValue();
                return ItemWrapperKt.animatedContent((Modifier) this.modifier, (Brush) this.startBrush, (Brush) this.endBrush, (Function0) this.onClick, (Function3) this.content, this.expanded, this.animated, (MutableState) this.state, ItemWrapper, composer, changed);
            }
            case 1: {
                AnimatedVisibilityScope ItemWrapper = (AnimatedVisibilityScope) receiver;
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                return com.bradara.calmetra.predictor.core.ui.ItemWrapperKt.animatedContent((Modifier) this.modifier, (Brush) this.startBrush, (Brush) this.endBrush, (Function0) this.onClick, (Function3) this.content, this.expanded, this.animated, (MutableState) this.state, ItemWrapper, composer, changed);
            }
            // The receiver here must be a ColumnScope; an AnimatedVisibilityScope passed with this
            // kind fails the cast.
            default: {
                ColumnScope columnScope = (ColumnScope) receiver;
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                return MatchDayKt.matchDayColumnContent((League) this.modifier, (Function1) this.startBrush, (TrackingData) this.endBrush, (String) this.onClick, (FriendsPredictionsViewModel) this.content, this.expanded, this.animated, (Function1) this.state, columnScope, composer, changed);
            }
        }
    }
}
