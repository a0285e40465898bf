/*
 * Captures every argument of one PassTypeItem call so that, when invoked with a Composer and an
 * Integer, it calls PassTypeSelectionComponentKt.PassTypeItem again with the same modifier, pass
 * type, shape, focus manager, callback and selection state, plus a recomputed changed mask.
 */
package com.bradara.feature.hospitality.compose.registration;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusManager;

import com.bradara.feature.hospitality.data.model.HospitalityUserDataModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class PassTypeSelectionContent implements Function2 {
    public final /* synthetic */ Modifier modifier;
    public final /* synthetic */ HospitalityUserDataModel.HospitalityPassDataType passType;
    public final /* synthetic */ CornerSizes shape;
    public final /* synthetic */ FocusManager focusManager;
    public final /* synthetic */ Function1 onSelected;
    public final /* synthetic */ MutableState selectedState;
    /**
     * Changed-flags mask from the captured call; it is reused unchanged on every invocation.
     */
    public final /* synthetic */ int changed;

    public /* synthetic */ PassTypeSelectionContent(Modifier modifier, HospitalityUserDataModel.HospitalityPassDataType passType, CornerSizes shape, FocusManager focusManager, Function1 onSelected, MutableState selectedState, int changed) {
        this.modifier = modifier;
        this.passType = passType;
        this.shape = shape;
        this.focusManager = focusManager;
        this.onSelected = onSelected;
        this.selectedState = selectedState;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The second argument only has to be a non-null Integer, since the cast and getClass throw
        // otherwise, and its value is ignored. The mask comes from changed with its lowest bit
        // forced on, so changed 6 gives 7.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        PassTypeSelectionComponentKt.PassTypeItem(this.modifier, this.passType, this.shape, this.focusManager, this.onSelected, this.selectedState, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
