/*
 * Stateless Kotlin Function3 that casts its arguments, in order, to a page index, an onboarding
 * item binding and a TutorialItem. It forwards them to TutorialFragment.bindTutorialPage, so
 * callers must keep that argument order.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.tutorial;

import com.bradara.calmetra.uclfantasy.business.domain.TutorialItem;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemOnBoardingLayoutBinding;

import kotlin.jvm.functions.Function3;

public final class TutorialPageBinder implements Function3 {
    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return TutorialFragment.bindTutorialPage((Integer) obj, (UclfantasyItemOnBoardingLayoutBinding) obj2, (TutorialItem) obj3);
    }
}
