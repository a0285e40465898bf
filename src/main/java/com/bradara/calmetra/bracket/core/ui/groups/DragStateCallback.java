/*
 * Holds three captured objects with loose types and reads them according to kind. For kind 0 they
 * are a coroutine scope, an animatable and a drop state, passed to onDragStateChanged with a
 * Boolean. For other kinds they are a drop callback, a team and a MutableIntState, passed to
 * invokeDropCallback with a Function1.
 */
package com.bradara.calmetra.bracket.core.ui.groups;

import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import com.bradara.calmetra.bracket.core.model.SlotTeamWithData;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class DragStateCallback implements Function1 {
    // Selects which callback body this instance runs.
    public final int kind;

    /**
     * Typed as Object because its real type depends on kind: an Animatable for 0, a
     * SlotTeamWithData otherwise.
     */
    public final Object $team;

    /**
     * For kind 0 this holds a CoroutineScope, not a callback; for other kinds it holds a
     * Function2.
     */
    public final Object $onDropCallback;

    /**
     * For non-zero kinds this must also be a MutableIntState, or the cast in invoke throws.
     */
    public final MutableState $dropState$delegate;

    public DragStateCallback(Object onDropCallback, Object team, MutableState dropState$delegate, int kind) {
        this.kind = kind;
        this.$onDropCallback = onDropCallback;
        this.$team = team;
        this.$dropState$delegate = dropState$delegate;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0:
                return DraggableItemKt$DraggableItem$1$1$3$1$1.onDragStateChanged((CoroutineScope) this.$onDropCallback,
                        (Animatable) this.$team, this.$dropState$delegate, (Boolean) p1);
            default:
                return GroupKt.invokeDropCallback((Function2) this.$onDropCallback, (SlotTeamWithData) this.$team,
                        (MutableIntState) this.$dropState$delegate, (Function1) p1);
        }
    }
}
