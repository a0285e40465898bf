/*
 * Has no fields; it passes a Composer and an Integer straight to closeIconContent in
 * ComposableSingletons$TutorialPageMessageDialogKt and returns the result.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.tutorial;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final /* synthetic */ class TutorialPageMessageDialogContent implements Function2 {

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ComposableSingletons$TutorialPageMessageDialogKt.closeIconContent((Composer) obj, (Integer) obj2);
    }
}
