/*
 * Renders one home-screen HospitalityItem by checking its runtime type and calling the matching
 * component: predictor, more-or-less, match or supported-language. Only match items receive the
 * stored click callback, and items of any other type produce no component.
 */
package com.bradara.feature.hospitality.presentation.screen.home;

import androidx.compose.runtime.Composer;

import com.bradara.feature.hospitality.compose.home.HospitalityMatchComponentKt;
import com.bradara.feature.hospitality.compose.home.HospitalityMoreOrLessComponentKt;
import com.bradara.feature.hospitality.compose.home.HospitalityPredictorComponentKt;
import com.bradara.feature.hospitality.compose.home.SupportedLanguageComponentKt;
import com.bradara.feature.hospitality.compose.models.HospitalityItem;
import com.bradara.feature.hospitality.compose.models.HospitalityMatchItem;
import com.bradara.feature.hospitality.compose.models.HospitalityMoreOrLessItem;
import com.bradara.feature.hospitality.compose.models.HospitalityPredictorItem;
import com.bradara.feature.hospitality.compose.models.HospitalitySupportedLanguageItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class HospitalityItemContent implements Function2 {
    public final /* synthetic */ HospitalityItem item;
    /**
     * Passed only to the match component; the other branches never use it.
     */
    public final /* synthetic */ Function1 onClick;

    public /* synthetic */ HospitalityItemContent(HospitalityItem item, Function1 onClick) {
        this.item = item;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // A receives the low bit of the incoming int and whether its two low bits differ from 2,
        // so 3 gives (1, true) and 2 gives (0, false). A true result runs the type dispatch, and a
        // false one calls l instead.
        if (composer.A(intValue & 1, (intValue & 3) != 2)) {
            HospitalityItem item = this.item;
            if (item instanceof HospitalityPredictorItem) {
                // Each branch wraps its component in one q call with its own constant and one
                // matching n call. A new branch should follow the same pairing with a distinct
                // constant.
                composer.q(1924473638);
                HospitalityPredictorComponentKt.HospitalityPredictorComponent((HospitalityPredictorItem) item, composer, 0);
                composer.n();
            } else if (item instanceof HospitalityMoreOrLessItem) {
                composer.q(1924476455);
                HospitalityMoreOrLessComponentKt.HospitalityMoreOrLessComponent((HospitalityMoreOrLessItem) item, composer, 0);
                composer.n();
            } else if (item instanceof HospitalityMatchItem) {
                composer.q(1924479154);
                HospitalityMatchComponentKt.HospitalityMatchComponent((HospitalityMatchItem) item, this.onClick, composer, 0);
                composer.n();
            } else if (item instanceof HospitalitySupportedLanguageItem) {
                composer.q(1924482559);
                // The supported-language component is called without the item, so that item's
                // fields play no part here.
                SupportedLanguageComponentKt.SupportedLanguageComponent(composer, 0);
                composer.n();
            } else {
                composer.q(-470527075);
                composer.n();
            }
        } else {
            composer.l();
        }
        return Unit.INSTANCE;
    }
}
