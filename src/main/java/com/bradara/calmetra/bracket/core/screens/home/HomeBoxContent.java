/*
 * Holds the state needed to draw the home screen's box content and forwards it to the home content
 * builder when the box content lambda is called. The constructor only stores eighteen captured
 * values. invoke() receives a BoxScope, a Dp, the Composer and an Integer flags value and casts
 * each one. It then passes the stored values, followed by those four, to the builder in a fixed
 * order and returns its result.
 */
package com.bradara.calmetra.bracket.core.screens.home;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.unit.Dp;

import com.bradara.calmetra.bracket.core.db.DB;
import com.bradara.calmetra.bracket.core.screens.BottomSheetDispatcher;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import kotlinx.coroutines.CoroutineScope;

public final class HomeBoxContent implements Function4 {
    public final ScrollState scrollState;
    public final boolean flag;
    public final BottomSheetDispatcher bottomSheetDispatcher;
    public final DB db;
    public final SnapshotStateList stateList;
    public final CoroutineScope coroutineScope;
    public final State firstState;
    /**
     * A one-argument callback forwarded to the builder untouched.
     */
    public final Function1 onAppLinkHandled;
    public final State secondState;
    public final State thirdState;
    public final State fourthState;
    public final State fifthState;
    public final Integer number;
    public final State sixthState;
    /**
     * Kept as plain floats rather than Dp, unlike the padding value that invoke() receives.
     */
    public final float firstOffset;
    public final float secondOffset;
    public final State seventhState;
    public final State eighthState;

    /**
     * The eight MutableState arguments are stored in fields typed as State, which MutableState
     * extends. The SnapshotStateList and the callback keep their own types.
     */
    public HomeBoxContent(ScrollState scrollState, boolean flag, BottomSheetDispatcher bottomSheetDispatcher, DB db, SnapshotStateList snapshotStateList, CoroutineScope coroutineScope, MutableState firstState, Function1 function1, MutableState secondState, MutableState thirdState, MutableState fourthState, MutableState fifthState, Integer number, MutableState sixthState, float firstOffset, float secondOffset, MutableState seventhState, MutableState eighthState) {
        this.scrollState = scrollState;
        this.flag = flag;
        this.bottomSheetDispatcher = bottomSheetDispatcher;
        this.db = db;
        this.stateList = snapshotStateList;
        this.coroutineScope = coroutineScope;
        this.firstState = firstState;
        this.onAppLinkHandled = function1;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.fifthState = fifthState;
        this.number = number;
        this.sixthState = sixthState;
        this.firstOffset = firstOffset;
        this.secondOffset = secondOffset;
        this.seventhState = seventhState;
        this.eighthState = eighthState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object paddingArg, Object composerArg, Object flagsArg) {
        // Arguments must arrive as scope, Dp, Composer and flags in that order, or a
        // ClassCastException is thrown by these casts.
        BoxScope boxScope = (BoxScope) scopeArg;
        Dp paddingValue = (Dp) paddingArg;
        Composer composer = (Composer) composerArg;
        // Unboxing a null flags value here would throw a NullPointerException.
        int intValue = ((Integer) flagsArg).intValue();
        // The four invoke() arguments follow all eighteen stored values, with the Composer and the
        // unboxed flags last.
        return HomeKt.homeContent(this.scrollState, this.flag, this.bottomSheetDispatcher, this.db, this.stateList, this.coroutineScope, this.firstState, this.onAppLinkHandled, this.secondState, this.thirdState, this.fourthState, this.fifthState, this.number, this.sixthState, this.firstOffset, this.secondOffset, this.seventhState, this.eighthState, boxScope, paddingValue, composer, intValue);
    }
}
