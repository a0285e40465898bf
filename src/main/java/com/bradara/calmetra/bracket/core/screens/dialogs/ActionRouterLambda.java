/*
 * Turns a stored two-argument handler into a no-argument click callback. The constructor fixes
 * which screen function will receive the handler, and each invoke passes the handler there and
 * returns that function's result. Both fields are final, so one instance always routes to the same
 * target.
 */
package com.bradara.calmetra.bracket.core.screens.dialogs;

import com.bradara.calmetra.predictor.core.GameCardKt;
import com.bradara.calmetra.predictor.core.screens.predictions.match.advanced.SecondariesKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Click callback shared by several screens that forward to a two-argument handler; variant selects the target.
public final class ActionRouterLambda implements Function0 {
    public final int variant;
    /**
     * Handed unchanged to whichever target the variant picks; this class never calls it.
     */
    public final Function2 onAction;

    public ActionRouterLambda(Function2 onAction, int variant) {
        this.variant = variant;
        this.onAction = onAction;
    }

    /**
     * Keeps no state of its own, and the result is whatever the chosen target returns.
     */
    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                return SaveImageKt.onDismiss(onAction);
            case 1:
                return SaveImageKt.onSaveClick(onAction);
            case 2:
                return SaveImageKt.onCancelClick(onAction);
            case 3:
                return ShareKt.onDismiss(onAction);
            case 4:
                return ShareKt.onShareClick(onAction);
            case 5:
                return ShareKt.onCancelClick(onAction);
            case 6:
                return GameCardKt.onHeaderClick(onAction);
            case 7:
                return GameCardKt.onShareClick(onAction);
            case 8:
                return GameCardKt.onBoostClick(onAction);
            case 9:
                return GameCardKt.onInfoClick(onAction);
            case 10:
                return GameCardKt.onDetailsClick(onAction);
            case 11:
                return com.bradara.calmetra.predictor.core.screens.dialogs.SaveImageKt.onDismiss(onAction);
            case 12:
                return com.bradara.calmetra.predictor.core.screens.dialogs.SaveImageKt.onSaveClick(onAction);
            case 13:
                return com.bradara.calmetra.predictor.core.screens.dialogs.SaveImageKt.onCancelClick(onAction);
            // Catches every value outside 0 to 13, so variant 14, -1 or 99 all reach the secondary
            // click handler instead of failing.
            default:
                return SecondariesKt.onSecondaryClick(onAction);
        }
    }
}
