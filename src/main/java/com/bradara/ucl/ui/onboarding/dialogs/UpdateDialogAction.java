/*
 * Function0 callback for the update dialog that picks one of two actions from the id given at
 * construction. Id 0 navigates back through the fragment's navigator, and every other id opens the
 * app's store page. Each path returns Unit.INSTANCE.
 */
package com.bradara.ucl.ui.onboarding.dialogs;

import android.content.Context;
import android.content.Intent;

import com.bradara.feature.core.tracking.global.GlobalTrackerHelper;
import com.bradara.ucl.helper.IntentHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UpdateDialogAction implements Function0 {
    public final int actionId;
    public final UpdateDialogFragment fragment;

    public UpdateDialogAction(UpdateDialogFragment updateDialogFragment, int i) {
        this.actionId = i;
        this.fragment = updateDialogFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                return navigateBack(this.fragment);
            default:
                // Any id other than 0, for example 1, falls through to openStore.
                return openStore(this.fragment);
        }
    }

    private static Unit navigateBack(UpdateDialogFragment dialogFragment) {
        dialogFragment.getNavigator().navigateBack();
        return Unit.INSTANCE;
    }

    private static Unit openStore(UpdateDialogFragment dialogFragment) {
        String packageName;
        Intent intent = null;
        Context context = dialogFragment.getContext();
        // With no context or no package name, the intent stays null and nothing is tracked or
        // opened.
        if (context != null && (packageName = context.getPackageName()) != null) {
            intent = IntentHelper.getStoreIntent(dialogFragment.getContext(), packageName);
        }
        if (intent != null) {
            // If the intent has no URI, String.valueOf turns it into the text "null" instead of
            // throwing.
            GlobalTrackerHelper.Click.trackLink(String.valueOf(intent.getData()), "FORCE_UPDATE");
            dialogFragment.getNavigator().openIntent(intent);
        }
        return Unit.INSTANCE;
    }
}
