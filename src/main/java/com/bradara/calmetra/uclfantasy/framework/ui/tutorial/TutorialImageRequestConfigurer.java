/*
 * Stateless Function1 that hands a Coil ImageRequest.Builder to
 * TutorialFragment.configureImageRequest and returns that method's result.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.tutorial;

import coil3.request.ImageRequest;

import kotlin.jvm.functions.Function1;

public final class TutorialImageRequestConfigurer implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return TutorialFragment.configureImageRequest((ImageRequest.Builder) obj);
    }
}
