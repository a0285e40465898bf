/*
 * Banner ad metadata type whose shared BANNER instance hands the variation id "banner" to the
 * AdMetaDataDetails base.
 */
package com.torsano.domain.entities.ads;

public final class BannerAdType extends AdMetaDataDetails {

    public BannerAdType(final String metaVariationId) {
        super(metaVariationId);
    }

    public static final BannerAdType BANNER = new BannerAdType("banner");
}
