/*
 * Replays one of four composables from up to three captured objects, a float and an int. Each
 * constructor fixes classId and places its arguments in the shared generic fields in its own
 * layout. invoke casts the fields back according to classId, so each field's type depends on which
 * constructor ran. Classes 0 to 2 ignore the second invoke argument and take their flags from
 * number. The default branch forwards that argument as flags and returns the tooltip's result.
 */
package com.bradara.feature.alviro.benefits;

import androidx.compose.material3.TooltipState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.bradara.feature.core.hilt.CoreUiResources;
import com.bradara.feature.alviro.front.component.AlviRoEmptyComponentKt;
import com.bradara.feature.hospitality.compose.HospitalityScrollableAppBarKt;
import com.bradara.calmetra.predictor.core.ui.PlayerStatusKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import me.onebone.toolbar.AppBarConfig;
import me.onebone.toolbar.CollapsingToolbarScope;

// Composable callback shared by several screens; classId selects the target call.
public final class AlviRoBenefitDetailContentLambda implements Function2 {
    /**
     * 0 is the app bar, 1 is the empty component and 2 is the scrollable app bar. Any other value,
     * such as the 3 set by the first constructor, selects the player status tooltip.
     */
    public final int classId;
    /**
     * Classes 0 to 2 use this as captured change flags. For the tooltip it is passed as that
     * call's first value argument.
     */
    public final int number;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final float floatArg;

    public AlviRoBenefitDetailContentLambda(int number, String firstArg, CoroutineScope secondArg, TooltipState thirdArg, float floatArg) {
        classId = 3;
        this.number = number;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.floatArg = floatArg;
    }

    public AlviRoBenefitDetailContentLambda(String firstArg, String secondArg, float floatArg, CoreUiResources thirdArg, int number) {
        classId = 1;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.floatArg = floatArg;
        this.thirdArg = thirdArg;
        this.number = number;
    }

    /**
     * The title goes in firstArg and the AppBarConfig in secondArg, which is the layout case 0
     * reads back.
     */
    public AlviRoBenefitDetailContentLambda(AppBarConfig appBarConfig, String title, Modifier modifier, float floatArg, int number) {
        classId = 0;
        this.secondArg = appBarConfig;
        this.firstArg = title;
        this.thirdArg = modifier;
        this.floatArg = floatArg;
        this.number = number;
    }

    /**
     * The Integer goes in firstArg and the toolbar scope in secondArg, which matches the casts in
     * case 2.
     */
    public AlviRoBenefitDetailContentLambda(CollapsingToolbarScope toolbarScope, Modifier modifier, float floatArg, Integer firstArg, int number) {
        classId = 2;
        this.secondArg = toolbarScope;
        this.thirdArg = modifier;
        this.floatArg = floatArg;
        this.firstArg = firstArg;
        this.number = number;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each cast below throws ClassCastException if the fields were filled by a constructor
        // meant for another class.
        switch (classId) {
            case 0: {
                AppBarConfig appBarConfig = (AppBarConfig)secondArg;
                String title = (String)firstArg;
                Modifier modifier = (Modifier)thirdArg;
                Composer composer = (Composer)obj;
                ((Integer)obj2).intValue();
                // Bit 0 is set on the captured flags before updateChangedFlags, so a number of 4
                // is passed in as 5.
                AlviRoBenefitDetailScreenKt.AlviRoBenefitDetailAppBar(appBarConfig, title, modifier, floatArg, composer, RecomposeScopeImplKt.updateChangedFlags(number | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                String first = (String)firstArg;
                String second = (String)secondArg;
                CoreUiResources resources = (CoreUiResources)thirdArg;
                Composer composer = (Composer)obj;
                ((Integer)obj2).intValue();
                AlviRoEmptyComponentKt.AlviRoEmptyComponent(first, second, floatArg, resources, composer, RecomposeScopeImplKt.updateChangedFlags(number | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                CollapsingToolbarScope toolbarScope = (CollapsingToolbarScope)secondArg;
                Modifier modifier = (Modifier)thirdArg;
                Integer value = (Integer)firstArg;
                Composer composer = (Composer)obj;
                ((Integer)obj2).intValue();
                HospitalityScrollableAppBarKt.HospitalityScrollableAppBar(toolbarScope, modifier, floatArg, value, composer, RecomposeScopeImplKt.updateChangedFlags(number | 1));
                return Unit.INSTANCE;
            }
            default: {
                String text = (String)firstArg;
                CoroutineScope scope = (CoroutineScope)secondArg;
                TooltipState tooltipState = (TooltipState)thirdArg;
                Composer composer = (Composer)obj;
                // Unboxing throws NullPointerException if the second argument is null; otherwise
                // the value goes to the tooltip unchanged.
                int flags = (Integer)obj2;
                return PlayerStatusKt.PlayerStatusTooltip(number, text, scope, tooltipState, floatArg, composer, flags);
            }
        }
    }
}
