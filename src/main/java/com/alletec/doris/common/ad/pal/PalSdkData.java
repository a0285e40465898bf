/*
 * Holds the values of one PAL nonce request as final fields, filled in through the nested Builder.
 * Callers set the values they have on a Builder and call build(). The package-private constructor
 * copies each Builder field into the matching field once, so setter calls made on the Builder
 * afterwards leave instances already built as they were. Values that are never set keep Java's
 * defaults.
 */
package com.alletec.doris.common.ad.pal;

/**
 * What the PAL service puts into a nonce request for a source: the player and ad provider, the
 * content URL, the viewer's ads id, the screen and whether the source can be cast.
 */
public final class PalSdkData {
    public final boolean whyThisAdIcon;
    public final String adProviderName;
    public final String adProviderVersion;
    public final String playerName;
    public final String playerVersion;
    public final String adsId;
    public final String contentUrl;
    public final int screenWidth;
    public final int screenHeight;
    public final boolean hasCastData;
    /** The OM SDK version that the ad provider measures with, e.g. {2, 7}; null when none. */
    public final int[] sdkVersion;

    /**
     * Reads the builder once at build time: a string never set arrives as null, the screen size as
     * 0 by 0, and each flag as false.
     */
    PalSdkData(Builder builder) {
        whyThisAdIcon = builder.whyThisAdIcon;
        adProviderName = builder.adProviderName;
        adProviderVersion = builder.adProviderVersion;
        playerName = builder.playerName;
        playerVersion = builder.playerVersion;
        adsId = builder.adsId;
        contentUrl = builder.contentUrl;
        screenWidth = builder.screenWidth;
        screenHeight = builder.screenHeight;
        hasCastData = builder.hasCastData;
        sdkVersion = builder.sdkVersion;
    }

    /**
     * Each setter overwrites its earlier value and returns this builder, so calls chain. The
     * builder is not cleared by build(), so it can build several instances, each a separate object
     * that holds the values set so far.
     */
    public static final class Builder {
        boolean whyThisAdIcon;
        String adProviderName;
        String adProviderVersion;
        String playerName;
        String playerVersion;
        String adsId;
        String contentUrl;
        int screenWidth;
        int screenHeight;
        boolean hasCastData;
        int[] sdkVersion;

        public Builder setWhyThisAdIcon(boolean whyThisAdIcon) {
            this.whyThisAdIcon = whyThisAdIcon;
            return this;
        }

        public Builder setAdProviderName(String adProviderName) {
            this.adProviderName = adProviderName;
            return this;
        }

        public Builder setAdProviderVersion(String adProviderVersion) {
            this.adProviderVersion = adProviderVersion;
            return this;
        }

        public Builder setPlayerName(String playerName) {
            this.playerName = playerName;
            return this;
        }

        public Builder setPlayerVersion(String playerVersion) {
            this.playerVersion = playerVersion;
            return this;
        }

        public Builder setAdsId(String adsId) {
            this.adsId = adsId;
            return this;
        }

        public Builder setContentUrl(String contentUrl) {
            this.contentUrl = contentUrl;
            return this;
        }

        /**
         * Width and height are set together in one call; without it both stay 0.
         */
        public Builder setScreenSize(int width, int height) {
            this.screenWidth = width;
            this.screenHeight = height;
            return this;
        }

        public Builder setHasCastData(boolean hasCastData) {
            this.hasCastData = hasCastData;
            return this;
        }

        public Builder setSdkVersion(int[] sdkVersion) {
            this.sdkVersion = sdkVersion;
            return this;
        }

        /**
         * Returns a new instance on every call.
         */
        public PalSdkData build() {
            return new PalSdkData(this);
        }
    }
}
