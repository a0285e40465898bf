/*
 * Adapts four dialog composables that share one signature to the Composer-and-int callback used
 * for recomposition: content, dismiss callback, ShareViewModel and two stored ints. Variants 0 and
 * 1 reach two save image functions, and 2 and 3 reach two share functions. Each invoke casts the
 * Composer and unboxes the int inside the chosen branch, then returns the target's result.
 */
package com.bradara.calmetra.bracket.core.screens.dialogs;

import androidx.compose.runtime.Composer;

import com.bradara.calmetra.bracket.core.viewmodel.ShareViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Recomposition callback shared by the save image and share dialogs; variant selects the target.
public final class ShareContentLambda implements Function2 {
    public final int variant;
    public final Object content;
    /**
     * Passed straight through; this class never calls it.
     */
    public final Function0 onDismiss;
    public final ShareViewModel viewModel;
    /**
     * changed and defaults are stored separately and forwarded in this order, after the view model
     * and before the call-time Composer and int; swapping them hands each target the wrong values.
     */
    public final int changed;
    public final int defaults;

    public ShareContentLambda(Object content, Function0 onDismiss, ShareViewModel viewModel, int changed,
            int defaults, int variant) {
        this.variant = variant;
        this.content = content;
        this.onDismiss = onDismiss;
        this.viewModel = viewModel;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        switch (variant) {
            case 0:
                {
                    Composer composer = (Composer) o1;
                    // A null boxed int throws NullPointerException here, after the branch is
                    // chosen.
                    int intValue = (Integer) o2;
                    return SaveImageKt.recomposeSaveImage(content, onDismiss, viewModel, changed, defaults, composer,
                            intValue);
                }
            // Variants 0 and 1 both target SaveImageKt but different functions, so the variant
            // alone decides which one recomposes.
            case 1:
                {
                    Composer composer = (Composer) o1;
                    int intValue = (Integer) o2;
                    return SaveImageKt.recomposeSaveImageDialog(content, onDismiss, viewModel, changed, defaults,
                            composer, intValue);
                }
            case 2:
                {
                    Composer composer = (Composer) o1;
                    int intValue = (Integer) o2;
                    return ShareKt.recomposeShare(content, onDismiss, viewModel, changed, defaults, composer,
                            intValue);
                }
            // Variant 3 and any other value reach recomposeShareDialog.
            default:
                {
                    Composer composer = (Composer) o1;
                    int intValue = (Integer) o2;
                    return ShareKt.recomposeShareDialog(content, onDismiss, viewModel, changed, defaults, composer,
                            intValue);
                }
        }
    }
}
