/*
 * Function2 that re-invokes ClubComponentKt.ClubComponent with a Composer and eight values
 * captured at construction: modifier, club grid view model, logo data, selected flag, logo size,
 * primary and secondary long values and a corner radius. The changed mask is a constant, and the
 * Integer argument is only type-checked.
 */
package com.bradara.feature.teams.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.bradara.android.core.ui.clubs.ClubGridViewModel;
import com.bradara.feature.common.datamodels.clublogo.ClubLogoData;
import com.bradara.feature.common.datamodels.clublogo.ClubLogoSize;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ClubComponentContent implements Function2 {
    public final float $cornerRadius;
    public final Modifier $modifier;
    public final long $primaryColor;
    public final ClubLogoData $logoData;
    public final boolean $selected;
    public final long $secondaryColor;
    public final ClubLogoSize $logoSize;
    public final ClubGridViewModel $viewModel;

    /**
     * Parameter order is the argument order of ClubComponent; primaryColor and secondaryColor are
     * both long, so swapping them compiles but exchanges the two values in the call.
     */
    public ClubComponentContent(Modifier modifier, ClubGridViewModel clubGridViewModel, ClubLogoData clubLogoData, boolean z, ClubLogoSize clubLogoSize, long j, long j2, float f, int i) {
        this.$modifier = modifier;
        this.$viewModel = clubGridViewModel;
        this.$logoData = clubLogoData;
        this.$selected = z;
        this.$logoSize = clubLogoSize;
        this.$primaryColor = j;
        this.$secondaryColor = j2;
        this.$cornerRadius = f;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // updateChangedFlags receives the fixed constant 24577 on each call, independent of the
        // stored fields.
        int i = RecomposeScopeImplKt.updateChangedFlags(24577);
        ClubComponentKt.ClubComponent(this.$modifier, this.$viewModel, this.$logoData, this.$selected, this.$logoSize, this.$primaryColor, this.$secondaryColor, this.$cornerRadius, composer, i);
        return Unit.INSTANCE;
    }
}
