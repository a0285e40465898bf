/*
 * A four-argument composable callback with a single target and no classId, unlike the delegates
 * above. It always calls renderScreenContent with its twelve captured values, followed by the
 * call's BoxScope, Dp, Composer and Integer arguments. Five of the constructor parameters are
 * MutableState, but they are stored and passed on only as read-only State. Because every field is
 * final, recomposing through the same instance reuses the same scroll state, list, coroutine scope
 * and database.
 */
package com.bradara.calmetra.bracket.core.screens;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.unit.Dp;

import com.bradara.calmetra.bracket.core.db.DB;

import kotlin.jvm.functions.Function4;

import kotlinx.coroutines.CoroutineScope;

public final class ScrollableViewDelegate implements Function4 {
    public final ScrollState scrollState;
    public final SnapshotStateList stateList;
    /**
     * Only forwarded to the renderer; invoke() itself launches nothing on this scope.
     */
    public final CoroutineScope coroutineScope;
    public final DB db;
    public final State state;
    public final boolean flag;
    public final State state2;
    public final float floatValue;
    public final float floatValue2;
    public final State state3;
    public final State state4;
    public final State state5;

    /**
     * Parameters map to fields in declaration order; both floats keep their order as floatValue
     * then floatValue2.
     */
    public ScrollableViewDelegate(ScrollState scrollState, SnapshotStateList snapshotStateList, CoroutineScope coroutineScope, DB db, MutableState state, boolean z, MutableState state2, float f, float f2, MutableState state3, MutableState state4, MutableState state5) {
        this.scrollState = scrollState;
        this.stateList = snapshotStateList;
        this.coroutineScope = coroutineScope;
        this.db = db;
        this.state = state;
        this.flag = z;
        this.state2 = state2;
        this.floatValue = f;
        this.floatValue2 = f2;
        this.state3 = state3;
        this.state4 = state4;
        this.state5 = state5;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // The casts run left to right before the call, so a wrong argument type throws a
        // ClassCastException, and a null last argument throws on unboxing, before rendering
        // starts.
        return ViewKt.renderScreenContent(this.scrollState, this.stateList, this.coroutineScope, this.db, this.state, this.flag, this.state2, this.floatValue, this.floatValue2, this.state3, this.state4, this.state5, (BoxScope) obj, (Dp) obj2, (Composer) obj3, ((Integer) obj4).intValue());
    }
}
