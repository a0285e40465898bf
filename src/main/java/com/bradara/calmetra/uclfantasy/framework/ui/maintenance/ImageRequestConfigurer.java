/*
 * Adapts an image-request configuration step to a one-argument Kotlin function. invoke casts its
 * argument to ImageRequest.Builder and returns whatever configureImageRequest returns.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.maintenance;

import coil3.request.ImageRequest;

import kotlin.jvm.functions.Function1;

public final class ImageRequestConfigurer implements Function1 {

    @Override
    public final Object invoke(Object builder) {
        // An argument that is not an ImageRequest.Builder throws ClassCastException here.
        return MaintenanceFragment$bindUiState$1$1$1$1.configureImageRequest((ImageRequest.Builder)builder);
    }
}
