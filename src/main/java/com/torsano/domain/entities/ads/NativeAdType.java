/*
 * Native ad metadata type whose shared NATIVE instance hands the variation id "native" to the
 * AdMetaDataDetails base.
 */
package com.torsano.domain.entities.ads;

public final class NativeAdType extends AdMetaDataDetails {

    public NativeAdType(final String metaVariationId) {
        super(metaVariationId);
    }

    public static final NativeAdType NATIVE = new NativeAdType("native");
}
