/*
 * Captures fourteen values needed to build the groups lazy list and replays them when invoked with
 * a LazyListScope. The constructor only stores its arguments. invoke() passes every field, in
 * constructor order and followed by the scope, to the groups list builder and returns whatever
 * that builder returns.
 */
package com.bradara.calmetra.bracket.core.screens.edit;

import android.content.Context;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.bradara.calmetra.bracket.core.db.DB;
import com.bradara.calmetra.bracket.core.viewmodel.MainViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class GroupsListContent implements Function1 {
    /**
     * Accepted as a MutableState but kept and passed on as a read-only State.
     */
    public final State state;
    public final MainViewModel viewModel;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final CoroutineScope coroutineScope;
    public final DB db;
    public final int number;
    public final MutableState mutableState;
    public final Context context;
    public final int secondNumber;
    public final int thirdNumber;
    public final Function0 action;
    public final LazyListState listState;
    /**
     * The same list reference the caller passed, not a copy. Later changes the caller makes to
     * that ArrayList are therefore seen by the builder on the next invoke().
     */
    public final List items;

    public GroupsListContent(MutableState state, MainViewModel mainViewModel, boolean firstFlag, boolean secondFlag, CoroutineScope coroutineScope, DB db, int number, MutableState mutableState, Context context, int secondNumber, int thirdNumber, Function0 function0, LazyListState lazyListState, ArrayList items) {
        this.state = state;
        this.viewModel = mainViewModel;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.coroutineScope = coroutineScope;
        this.db = db;
        this.number = number;
        this.mutableState = mutableState;
        this.context = context;
        this.secondNumber = secondNumber;
        this.thirdNumber = thirdNumber;
        this.action = function0;
        this.listState = lazyListState;
        this.items = items;
    }

    @Override
    public final Object invoke(Object scopeArg) {
        List items = this.items;
        // An argument that is not a LazyListScope fails here with a ClassCastException before the
        // builder runs.
        LazyListScope scope = (LazyListScope) scopeArg;
        return GroupsKt.buildGroupsList(state, viewModel, firstFlag, secondFlag, coroutineScope, db, number, mutableState, context, secondNumber, thirdNumber, action, listState, items, scope);
    }
}
