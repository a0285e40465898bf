/*
 * Holds the arguments for one of two composable calls and replays them when invoked with a
 * Composer: a video card row or an info-prompt error view. Each constructor fixes caseIndex at 0
 * or 1 and fills the shared slots, so the same field carries a different type depending on the
 * case.
 */
package com.bradara.feature.uefatv.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.bradara.android.core.component.ui.compose.video.VideoCardModel;
import com.bradara.feature.uefatv.components.model.UefaTvVideoRowType;
import com.bradara.features.infoprompt.InfoPromptBottomSheetComponentKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class UefaTvComposableLambda implements Function2 {

    /**
     * Set only by the constructors, 0 for the video card and 1 for the error content; invoke sends
     * any non-zero value to the error branch.
     */
    public final int caseIndex;

    /**
     * Holds a Modifier in case 0 but the first String in case 1; fourthValue likewise holds a
     * Function2 or a label String.
     */
    public final Object firstValue;

    public final Object secondValue;

    public final Object thirdValue;

    public final boolean firstFlag;

    public final boolean secondFlag;

    public final Function firstCallback;

    public final Object fourthValue;

    public final Function secondCallback;

    /**
     * Builds case 0, filling every slot with the video card's parameters in the order
     * UefaTvVideoCard reads them.
     */
    public UefaTvComposableLambda(Modifier modifier, VideoCardModel videoCardModel, UefaTvVideoRowType type, boolean showTopDivider, boolean showBottomDivider, Function1 onVideoClick, Function2 titleBlock, Function2 actionZone, int changed) {
        this.caseIndex = 0;
        this.firstValue = modifier;
        this.secondValue = videoCardModel;
        this.thirdValue = type;
        this.firstFlag = showTopDivider;
        this.secondFlag = showBottomDivider;
        this.firstCallback = onVideoClick;
        this.fourthValue = titleBlock;
        this.secondCallback = actionZone;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        // Neither branch reads secondArg; each casts firstArg to the Composer and passes a fixed
        // value through updateChangedFlags, 65 for the card and 1 for the error content.
        switch (this.caseIndex) {
            case 0 -> {
                Composer composer = (Composer) firstArg;
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(65);
                UefaTvRowComponentKt.UefaTvVideoCard((Modifier) this.firstValue, (VideoCardModel) this.secondValue, (UefaTvVideoRowType) this.thirdValue, this.firstFlag, this.secondFlag, (Function1) this.firstCallback, (Function2) this.fourthValue, (Function2) this.secondCallback, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default -> {
                Composer composer = (Composer) firstArg;
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                InfoPromptBottomSheetComponentKt.InfoPromptErrorContent((String) this.firstValue, this.firstFlag, (String) this.secondValue, this.secondFlag, (String) this.thirdValue, (Function0) this.firstCallback, (String) this.fourthValue, (Function0) this.secondCallback, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Builds case 1. The flags go into firstFlag and secondFlag and the two callbacks into
     * firstCallback and secondCallback, matching the positions InfoPromptErrorContent reads them
     * from.
     */
    public UefaTvComposableLambda(String firstText, boolean firstTextFlag, String secondText, boolean secondTextFlag, String thirdText, Function0 onTryAgainTap, String labelTryAgain, Function0 onDismiss, int changed) {
        this.caseIndex = 1;
        this.firstValue = firstText;
        this.firstFlag = firstTextFlag;
        this.secondValue = secondText;
        this.secondFlag = secondTextFlag;
        this.thirdValue = thirdText;
        this.firstCallback = onTryAgainTap;
        this.fourthValue = labelTryAgain;
        this.secondCallback = onDismiss;
    }
}
