/*
 * Carries everything an image save needs, so picking an image type becomes a one-argument
 * callback. Invoke passes the type plus all stored values to the bracket or predictor saveImage
 * and returns its result. Both versions share one set of untyped fields whose meaning shifts with
 * the variant, and each constructor fixes the variant and fills the fields in its own layout.
 * Because the only constructors set 0 or 1, the default branch handles only variant 1.
 */
package com.bradara.calmetra.bracket.core.screens.dialogs;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.bradara.calmetra.bracket.core.api.API;
import com.bradara.calmetra.bracket.core.ui.ToastDispatcher;
import com.bradara.calmetra.bracket.core.viewmodel.ShareViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

// Image save callback shared by the bracket and predictor save image dialogs; variant selects the target.
public final class SaveImageLambda implements Function1 {
    public final int variant;
    public final CoroutineScope scope;
    /**
     * Typed as the common ViewModel base so it can hold either the bracket or the predictor
     * ShareViewModel; invoke casts it back by variant.
     */
    public final ViewModel viewModel;
    /**
     * Holds SaveImageData in variant 0 but the predictor ToastDispatcher in variant 1.
     */
    public final Object firstArg;
    public final int index;
    public final Function0 onDone;
    /**
     * Holds the bracket ToastDispatcher in variant 0 but a String in variant 1.
     */
    public final Object secondArg;
    public final String firstText;
    public final String secondText;
    public final Context context;
    public final String thirdText;

    /**
     * Parameters appear in the same order the bracket saveImage receives them, followed by the
     * image type at call time.
     */
    public SaveImageLambda(CoroutineScope scope, ShareViewModel viewModel, SaveImageData firstArg, int index,
            Function0 onDone, ToastDispatcher secondArg, String firstText, String secondText, Context context,
            String thirdText) {
        variant = 0;
        this.scope = scope;
        this.viewModel = viewModel;
        this.firstArg = firstArg;
        this.index = index;
        this.onDone = onDone;
        this.secondArg = secondArg;
        this.firstText = firstText;
        this.secondText = secondText;
        this.context = context;
        this.thirdText = thirdText;
    }

    @Override
    public final Object invoke(Object o) {
        switch (variant) {
            case 0:
                {
                    ShareViewModel viewModel = (ShareViewModel) this.viewModel;
                    SaveImageData firstArg = (SaveImageData) this.firstArg;
                    ToastDispatcher secondArg = (ToastDispatcher) this.secondArg;
                    String thirdText = this.thirdText;
                    // A null argument passes this cast and reaches saveImage as null.
                    API.ImageType type = (API.ImageType) o;
                    return SaveImageKt.saveImage(scope, viewModel, firstArg, index, onDone, secondArg, firstText,
                            secondText, context, thirdText, type);
                }
            default:
                {
                    com.bradara.calmetra.predictor.core.viewmodel.ShareViewModel viewModel = (com.bradara.calmetra.predictor.core.viewmodel.ShareViewModel) this.viewModel;
                    com.bradara.calmetra.predictor.core.ui.ToastDispatcher firstArg = (com.bradara.calmetra.predictor.core.ui.ToastDispatcher) this.firstArg;
                    String secondArg = (String) this.secondArg;
                    com.bradara.calmetra.predictor.core.api.API.ImageType type = (com.bradara.calmetra.predictor.core.api.API.ImageType) o;
                    // The predictor order differs: firstText comes third, secondText and thirdText
                    // follow the toast dispatcher, and secondArg, a String here, comes after
                    // context.
                    return com.bradara.calmetra.predictor.core.screens.dialogs.SaveImageKt.saveImage(scope, viewModel,
                            firstText, index, onDone, firstArg, secondText, this.thirdText, context, secondArg, type);
                }
        }
    }

    /**
     * Fixes variant 1 and stores a predictor ToastDispatcher in firstArg and a String in
     * secondArg, so the predictor branch's casts always fit objects built here.
     */
    public SaveImageLambda(CoroutineScope scope, com.bradara.calmetra.predictor.core.viewmodel.ShareViewModel viewModel,
            String firstText, int index, Function0 onDone,
            com.bradara.calmetra.predictor.core.ui.ToastDispatcher firstArg, String secondText, String thirdText,
            Context context, String secondArg) {
        variant = 1;
        this.scope = scope;
        this.viewModel = viewModel;
        this.firstText = firstText;
        this.index = index;
        this.onDone = onDone;
        this.firstArg = firstArg;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.context = context;
        this.secondArg = secondArg;
    }
}
