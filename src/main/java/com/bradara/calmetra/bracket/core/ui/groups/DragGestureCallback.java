/*
 * Turns a drag-move event into a call to onDragMoved. It passes the captured offset animatable,
 * team-selection callback, coroutine scope and elevation state, then the pointer change and drag
 * amount.
 */
package com.bradara.calmetra.bracket.core.ui.groups;

import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class DragGestureCallback implements Function2 {
    public final Animatable $offsetX;

    public final Function1 $onTeamSelected;

    public final CoroutineScope $scope;

    public final MutableState $elevation$delegate;

    /**
     * Parameter order differs from the field order: the selection callback comes first and the
     * animatable third.
     */
    public DragGestureCallback(Function1 $onTeamSelected, CoroutineScope $scope, Animatable $offsetX, MutableState $elevation$delegate) {
        this.$offsetX = $offsetX;
        this.$onTeamSelected = $onTeamSelected;
        this.$scope = $scope;
        this.$elevation$delegate = $elevation$delegate;
    }

    @Override
    public final Object invoke(Object change, Object dragAmount) {
        return DraggableItemKt$DraggableItem$1$1$3$1$1.onDragMoved(
                this.$offsetX, this.$onTeamSelected, this.$scope, this.$elevation$delegate,
                (PointerInputChange) change, (Offset) dragAmount);
    }
}
