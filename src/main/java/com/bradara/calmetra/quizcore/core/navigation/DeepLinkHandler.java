/*
 * Turns a Uri callback into a call on the navigation helpers. Each call casts its argument to Uri
 * and hands it, with the captured MainViewModel and string argument, to either the deep-link or
 * the shared-link handler of GameNavigationKt, returning that handler's result.
 */
package com.bradara.calmetra.quizcore.core.navigation;

import android.net.Uri;

import com.bradara.calmetra.quizcore.core.ui.viewmodel.MainViewModel;

import kotlin.jvm.functions.Function1;

/** Uri callbacks bound to the main view model and a string argument; the variant picks the handler. */
public final class DeepLinkHandler implements Function1 {
    public final int variant;
    public final MainViewModel mainViewModel;
    public final String argument;

    public DeepLinkHandler(MainViewModel mainViewModel, String argument, int variant) {
        this.variant = variant;
        this.mainViewModel = mainViewModel;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object o) {
        // Variant 0 selects the deep-link handler; any other value, not only 1, selects the
        // shared-link handler.
        switch (variant) {
            case 0:
                {
                    String argument = this.argument;
                    Uri uri = (Uri) o;
                    return GameNavigationKt.handleDeepLinkAction(mainViewModel, argument, uri);
                }
            default:
                {
                    String argument = this.argument;
                    Uri uri = (Uri) o;
                    return GameNavigationKt.handleSharedLinkAction(mainViewModel, argument, uri);
                }
        }
    }
}
