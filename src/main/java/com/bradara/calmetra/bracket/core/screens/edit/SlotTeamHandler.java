/*
 * Wraps one of two one-argument callbacks. Kind 0 handles a Boolean result with a toast
 * dispatcher, a message and two callbacks. Any other kind handles a SlotTeam dropped onto a slot,
 * using a coroutine scope, the view model and the database. The constructor takes untyped values,
 * so callers must pass them in exactly the order and types that invoke() casts them to.
 */
package com.bradara.calmetra.bracket.core.screens.edit;

import com.bradara.calmetra.bracket.core.db.DB;
import com.bradara.calmetra.bracket.core.model.SlotTeam;
import com.bradara.calmetra.bracket.core.model.SlotWithData;
import com.bradara.calmetra.bracket.core.ui.ToastDispatcher;
import com.bradara.calmetra.bracket.core.viewmodel.MainViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class SlotTeamHandler implements Function1 {
    // 0 handles a bracket result, any other value handles a dropped slot team.
    public final int kind;
    public final Object dispatcherOrScope;
    public final Object messageOrViewModel;
    public final Object callbackOrDb;
    public final Object actionOrSlot;

    /**
     * For kind 0, first to fourth must be ToastDispatcher, String, Function1 and Function0.
     * Otherwise they must be CoroutineScope, MainViewModel, DB and SlotWithData. Nothing is
     * checked here, so a mismatch only shows up as a ClassCastException when invoke() runs.
     */
    public SlotTeamHandler(int kind, Object first, Object second, Object third, Object fourth) {
        this.kind = kind;
        this.dispatcherOrScope = first;
        this.messageOrViewModel = second;
        this.callbackOrDb = third;
        this.actionOrSlot = fourth;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                // Casting to Boolean lets a null argument through as null rather than rejecting
                // it.
                return BracketKt$Bracket$3$1.onResult((ToastDispatcher) this.dispatcherOrScope, (String) this.messageOrViewModel, (Function1) this.callbackOrDb, (Function0) this.actionOrSlot, (Boolean) value);
            default:
                // The incoming value becomes the SlotTeam, while the target SlotWithData was fixed
                // when this handler was built.
                return GroupsKt.onSlotTeamDropped((CoroutineScope) this.dispatcherOrScope, (MainViewModel) this.messageOrViewModel, (DB) this.callbackOrDb, (SlotWithData) this.actionOrSlot, (SlotTeam) value);
        }
    }
}
