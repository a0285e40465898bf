/*
 * Captures the arguments of one of three composable calls (LandeLiaNavigationScreen, ItemList or
 * ItemWithState) and replays them when invoked with a Composer and an Integer. Each constructor
 * sets variant and stores its arguments in shared fields. onAction and the three flags sit in the
 * same fields for every variant, while the four Object fields are filled in a different order per
 * constructor. invoke switches on variant and must read each field back under the type its
 * constructor wrote, so a constructor and its branch have to be changed together.
 */
package com.bradara.feature.landeLia.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.bradara.feature.common.datamodels.general.Gender;
import com.bradara.feature.core.navigation.LandeLiaUsage;
import com.bradara.feature.landeLia.LandeLiaViewModel;
import com.bradara.calmetra.core.library.api.responses.RailItem;
import com.bradara.calmetra.ui.rail.ItemKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

/** Recompose lambda shared by three composables; {@code variant} selects which one is invoked. */
public final class LandeLiaNavigationLambda implements Function2 {
    /**
     * 0 comes from the Gender constructor, 1 from the List constructor and 2 from the MutableState
     * constructor. invoke treats 2, and any other value, as the ItemWithState case.
     */
    public final int variant;
    /**
     * What lands here depends on the variant: the Gender for 0, the item List for 1 and the
     * MutableState for 2. secondValue to fourthValue shift the same way, e.g. the JSONObject is
     * thirdValue in variant 1 but fourthValue in variant 2.
     */
    public final Object firstValue;
    public final boolean firstFlag;
    public final Object secondValue;
    public final boolean secondFlag;
    /**
     * The one callback field shared by all three variants, handed unchanged to whichever
     * composable runs.
     */
    public final Function0 onAction;
    public final Object thirdValue;
    public final Object fourthValue;
    public final boolean thirdFlag;

    /**
     * Variant 2 constructor. The ArrayList it takes is the same list object ItemWithState later
     * receives.
     */
    public LandeLiaNavigationLambda(MutableState state, boolean firstFlag, ArrayList items, boolean secondFlag,
            Function0 onAction, RailItem railItem, JSONObject json, boolean thirdFlag) {
        variant = 2;
        this.firstValue = state;
        this.firstFlag = firstFlag;
        this.secondValue = items;
        this.secondFlag = secondFlag;
        this.onAction = onAction;
        this.thirdValue = railItem;
        this.fourthValue = json;
        this.thirdFlag = thirdFlag;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (this.variant) {
            case 0:
                {
                    Gender gender = (Gender) this.firstValue;
                    LandeLiaUsage usage = (LandeLiaUsage) this.secondValue;
                    LandeLiaViewModel viewModel = (LandeLiaViewModel) this.thirdValue;
                    LandeLiaNavigationViewModel navigationViewModel = (LandeLiaNavigationViewModel) this.fourthValue;
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    // The screen gets flags derived from the constant 2097153 rather than the
                    // caller's int.
                    int changed = RecomposeScopeImplKt.updateChangedFlags(2097153);
                    LandeLiaNavigationScreenKt.LandeLiaNavigationScreen(firstFlag, this.secondFlag, thirdFlag,
                            gender, usage, onAction, viewModel, navigationViewModel, composer, changed);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    List items = (List) this.firstValue;
                    RailItem railItem = (RailItem) this.secondValue;
                    JSONObject json = (JSONObject) this.thirdValue;
                    MutableState state = (MutableState) this.fourthValue;
                    Composer composer = (Composer) o;
                    // Here and in the default branch, the caller's int is unboxed and forwarded,
                    // and the composable's own return value is returned instead of Unit.
                    int intValue = (Integer) o1;
                    return ItemKt.ItemList(firstFlag, items, this.secondFlag, onAction, railItem, json, state,
                            thirdFlag, composer, intValue);
                }
            default:
                {
                    // Reached for variant 2, whose constructor stored the state first and the
                    // items second, the reverse of variant 1's layout.
                    MutableState state = (MutableState) this.firstValue;
                    ArrayList items = (ArrayList) this.secondValue;
                    RailItem railItem = (RailItem) this.thirdValue;
                    JSONObject json = (JSONObject) this.fourthValue;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    return ItemKt.ItemWithState(state, firstFlag, items, this.secondFlag, onAction, railItem, json,
                            thirdFlag, composer, intValue);
                }
        }
    }

    public LandeLiaNavigationLambda(boolean firstFlag, List items, boolean secondFlag, Function0 onAction,
            RailItem railItem, JSONObject json, MutableState state, boolean thirdFlag) {
        variant = 1;
        this.firstFlag = firstFlag;
        this.firstValue = items;
        this.secondFlag = secondFlag;
        this.onAction = onAction;
        this.secondValue = railItem;
        this.thirdValue = json;
        this.fourthValue = state;
        this.thirdFlag = thirdFlag;
    }

    public LandeLiaNavigationLambda(boolean firstFlag, boolean secondFlag, boolean thirdFlag, Gender gender,
            LandeLiaUsage usage, Function0 onAction, LandeLiaViewModel viewModel,
            LandeLiaNavigationViewModel navigationViewModel, int changed) {
        variant = 0;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.firstValue = gender;
        this.secondValue = usage;
        this.onAction = onAction;
        this.thirdValue = viewModel;
        this.fourthValue = navigationViewModel;
    }
}
