/*
 * A four-argument composable callback that renders a league's settings content inside a box. It
 * calls this package's renderSettingsContent when classId is 0 and the predictor package's
 * LeagueSettingsContent for any other value. Values captured at construction are passed first,
 * followed by the call's BoxScope, Dp, Composer and Integer arguments. Package-specific objects
 * are held as Object or ViewModel and cast back in invoke(), so the classId and the captured
 * objects must come from the same package, or the call throws a ClassCastException.
 */
package com.bradara.calmetra.bracket.core.screens;

import android.content.res.Resources;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.unit.Dp;
import androidx.lifecycle.ViewModel;

import com.bradara.calmetra.bracket.core.api.API;
import com.bradara.calmetra.bracket.core.util.TrackingData;
import com.bradara.calmetra.bracket.core.viewmodel.LeaguesSettingsViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public final class LeagueSettingsContentDelegate implements Function4 {
    // Selects which of the shared lambda bodies invoke() runs
    public final int classId;
    public final Object trackingData;
    /**
     * The constructor takes a MutableState, but the field exposes only the read-only State view,
     * which is all the target functions receive for this slot.
     */
    public final State state;
    public final Object bottomSheetDispatcher;
    public final Resources resources;
    public final SnapshotStateList stateList;
    public final boolean flag;
    public final ViewModel viewModel;
    public final Object api;
    public final int number;
    public final MutableState mutableState;
    public final Function0 action;
    public final FocusRequester focusRequester;
    public final MutableState mutableState2;
    public final MutableState mutableState3;

    /**
     * The trailing int i2 sets classId; every other parameter goes straight to its matching field.
     */
    public LeagueSettingsContentDelegate(Object obj, MutableState state, Object obj2, Resources resources, SnapshotStateList snapshotStateList, boolean z, ViewModel viewModel, Object obj3, int i, MutableState mutableState, Function0 function0, FocusRequester focusRequester, MutableState mutableState2, MutableState mutableState3, int i2) {
        this.classId = i2;
        this.trackingData = obj;
        this.state = state;
        this.bottomSheetDispatcher = obj2;
        this.resources = resources;
        this.stateList = snapshotStateList;
        this.flag = z;
        this.viewModel = viewModel;
        this.api = obj3;
        this.number = i;
        this.mutableState = mutableState;
        this.action = function0;
        this.focusRequester = focusRequester;
        this.mutableState2 = mutableState2;
        this.mutableState3 = mutableState3;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.classId) {
            case 0:
                // The second call argument must be a boxed Dp and the last an Integer; unboxing a
                // null there throws before any content renders.
                return LeagueSettingsKt.renderSettingsContent((TrackingData) this.trackingData, this.state, (BottomSheetDispatcher) this.bottomSheetDispatcher, this.resources, this.stateList, this.flag, (LeaguesSettingsViewModel) this.viewModel, (API) this.api, this.number, this.mutableState, this.action, this.focusRequester, this.mutableState2, this.mutableState3, (BoxScope) obj, (Dp) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            default:
                // Only the casts differ from case 0; the argument order and the trailing call
                // arguments are the same.
                return com.bradara.calmetra.predictor.core.screens.LeagueSettingsKt.LeagueSettingsContent((com.bradara.calmetra.predictor.core.util.TrackingData) this.trackingData, this.state, (com.bradara.calmetra.predictor.core.screens.BottomSheetDispatcher) this.bottomSheetDispatcher, this.resources, this.stateList, this.flag, (com.bradara.calmetra.predictor.core.viewmodel.LeaguesSettingsViewModel) this.viewModel, (com.bradara.calmetra.predictor.core.api.API) this.api, this.number, this.mutableState, this.action, this.focusRequester, this.mutableState2, this.mutableState3, (BoxScope) obj, (Dp) obj2, (Composer) obj3, ((Integer) obj4).intValue());
        }
    }
}
