/*
 * Packs a label and a click callback into a Compose content function of (Composer, changed-flags
 * Integer), and the variant fixed at construction picks which composable receives them. Variant 0,
 * variant 1 and the default branch replace the caller's flags with computed ones and return Unit,
 * while variants 2 and 3 pass the flags through and return the title bar's own result.
 */
package com.bradara.feature.eidos.gallery.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.bradara.feature.alviro.backofthepass.AlviRoBackScreenKt;
import com.bradara.calmetra.bracket.core.ui.BasicScreenContainerKt;
import com.bradara.ucl.ui.debug.goalcelebration.compose.ScorePickerSectionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public final int variant;
    public final String text;
    public final Function0 onClick;

    public ScreenContentLambda(String str, Function0 function0, int i, int i2) {
        this.variant = i2;
        this.text = str;
        this.onClick = function0;
    }

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (this.variant) {
            case 0:
                // getClass only forces a null check on the incoming flags, which are then replaced
                // by updateChangedFlags(1).
                num.getClass();
                GalleryScreenKt.GalleryToolbar(this.text, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                num.getClass();
                AlviRoBackScreenKt.ClickableLink(this.text, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                return BasicScreenContainerKt.TitleBar(this.text, this.onClick, composer, ((Integer) obj2).intValue());
            case 3:
                return com.bradara.calmetra.predictor.core.ui.BasicScreenContainerKt.TitleBar(this.text, this.onClick, composer, ((Integer) obj2).intValue());
            // Any variant outside 0 to 3 lands here, and its flags come from updateChangedFlags(7)
            // instead of 1.
            default:
                num.getClass();
                ScorePickerSectionKt.ScoreOption(this.text, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
        }
    }

    /**
     * Takes the variant as its first argument, unlike the four-argument constructor, which takes
     * it last.
     */
    public ScreenContentLambda(int i2, String str, Function0 function0) {
        this.variant = i2;
        this.text = str;
        this.onClick = function0;
    }
}
