/*
 * Custom native ad metadata type whose shared CUSTOM_NATIVE instance hands the variation id
 * "customNative" to the AdMetaDataDetails base.
 */
package com.torsano.domain.entities.ads;

public final class CustomNativeAdType extends AdMetaDataDetails {

    public CustomNativeAdType(final String metaVariationId) {
        super(metaVariationId);
    }

    public static final CustomNativeAdType CUSTOM_NATIVE = new CustomNativeAdType("customNative");
}
