/*
 * Captures the arguments of one of two composable calls so they can be replayed later as a
 * Function2 that takes a Composer and an Integer. Each constructor fixes variant and spreads its
 * arguments over the shared generic fields. invoke switches on variant, casts those fields back to
 * the types that constructor stored, and calls LandeLiaScreen or AdditionalQualifiers with the
 * Composer passed in. Because every field is final and set once, an instance always replays the
 * same call with the same captured values.
 */
package com.bradara.feature.landeLia;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.navigation.NavHostController;

import com.bradara.feature.core.navigation.LandeLiaUsage;
import com.bradara.feature.permissions.viewModel.INotificationPermissionViewModel;
import com.bradara.calmetra.bracket.core.model.SlotWithData;
import com.bradara.calmetra.bracket.core.ui.groups.AdditionalQualifiersKt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Recompose lambda shared by two composables; {@code variant} selects which one is invoked. */
public final class LandeLiaComposableLambda implements Function2 {
    /**
     * Set only by the constructors: 0 routes invoke to LandeLiaScreen and 1 to
     * AdditionalQualifiers. invoke sends any value other than 0 to the AdditionalQualifiers
     * branch.
     */
    public final int variant;
    /**
     * The generic fields change meaning by variant. For example, firstValue holds a
     * NavHostController for variant 0 but a SlotWithData for variant 1, so each branch of invoke
     * must cast in the same layout its matching constructor used.
     */
    public final Object firstValue;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    /**
     * Typed Serializable because it holds a LandeLiaUsage for variant 0 and the ArrayList of items
     * for variant 1.
     */
    public final Serializable secondValue;
    public final Object thirdValue;
    public final Object fourthValue;
    public final Object fifthValue;
    public final Object sixthValue;

    public LandeLiaComposableLambda(NavHostController navController, boolean firstFlag, boolean secondFlag,
            boolean thirdFlag, LandeLiaUsage usage, GeneralData generalData, LandeLiaViewModel viewModel,
            INotificationPermissionViewModel permissionViewModel, Function0 callback, int changed) {
        variant = 0;
        this.firstValue = navController;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.secondValue = usage;
        this.thirdValue = generalData;
        this.fourthValue = viewModel;
        this.fifthValue = permissionViewModel;
        this.sixthValue = callback;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (this.variant) {
            case 0:
                {
                    NavHostController navController = (NavHostController) this.firstValue;
                    LandeLiaUsage usage = (LandeLiaUsage) this.secondValue;
                    GeneralData generalData = (GeneralData) this.thirdValue;
                    LandeLiaViewModel viewModel = (LandeLiaViewModel) this.fourthValue;
                    INotificationPermissionViewModel permissionViewModel =
                            (INotificationPermissionViewModel) this.fifthValue;
                    Function0 callback = (Function0) this.sixthValue;
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    // LandeLiaScreen receives flags derived from the constant 1 rather than the
                    // caller's int.
                    int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                    LandeLiaScreenKt.LandeLiaScreen(navController, firstFlag, secondFlag, thirdFlag, usage,
                            generalData, viewModel, permissionViewModel, callback, composer, changed);
                    return Unit.INSTANCE;
                }
            default:
                {
                    SlotWithData slot = (SlotWithData) this.firstValue;
                    ArrayList items = (ArrayList) this.secondValue;
                    List firstList = (List) this.thirdValue;
                    List secondList = (List) this.fourthValue;
                    Function1 onSelect = (Function1) this.fifthValue;
                    State state = (State) this.sixthValue;
                    Composer composer = (Composer) o;
                    // Unlike variant 0, the caller's int is unboxed here and passed straight to
                    // AdditionalQualifiers, and that call's own result is returned.
                    int intValue = (Integer) o1;
                    return AdditionalQualifiersKt.AdditionalQualifiers(slot, firstFlag, items, firstList, secondList,
                            secondFlag, thirdFlag, onSelect, state, composer, intValue);
                }
        }
    }

    /**
     * Variant 1 constructor. The MutableState it receives is stored in sixthValue, where invoke
     * later reads it back as a State, which MutableState extends.
     */
    public LandeLiaComposableLambda(SlotWithData slot, boolean firstFlag, ArrayList items, List firstList,
            List secondList, boolean secondFlag, boolean thirdFlag, Function1 onSelect, MutableState state) {
        variant = 1;
        this.firstValue = slot;
        this.firstFlag = firstFlag;
        this.secondValue = items;
        this.thirdValue = firstList;
        this.fourthValue = secondList;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.fifthValue = onSelect;
        this.sixthValue = state;
    }
}
