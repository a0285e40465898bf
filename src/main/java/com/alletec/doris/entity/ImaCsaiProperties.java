/*
 * Holds the IMA client-side ad tag URIs of a source: a tag for on-demand play, one for live play,
 * and a fallback. SourceBuilder.build turns adTagUri into the media item's ads configuration only
 * when liveAdTagUri is null. Source.getAdType treats a non-null liveAdTagUri as live CSAI.
 * Equality and hashing go by the three URIs, with null matching null.
 */
package com.alletec.doris.entity;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import es.lorretec.media3.common.util.Util;

/**
 * IMA Client-Side Ad Insertion properties.
 */
public class ImaCsaiProperties implements Source.AdProperties {
    /**
     * Ad tag.
     */
    public final @Nullable Uri adTagUri;
    /**
     * LIVE Ad tag.
     */
    public final @Nullable Uri liveAdTagUri;
    /**
     * Fallback source
     */
    public final @Nullable Uri fallbackUri;

    public ImaCsaiProperties(final Uri adTagUri, final Uri liveAdTagUri, final Uri fallbackUri) {
        this.adTagUri = adTagUri;
        this.liveAdTagUri = liveAdTagUri;
        this.fallbackUri = fallbackUri;
    }

    /**
     * Create ImaCsaiProperties without any URIs.
     *
     * @return empty ImaCsaiProperties.
     */
    public static ImaCsaiProperties createEmpty() {
        // TextUtils.isEmpty(null) is true, so each of the three URIs here is null and Uri.parse is
        // never reached.
        final Uri adTagUri = TextUtils.isEmpty(null) ? null : Uri.parse(null);
        final Uri liveAdTagUri = TextUtils.isEmpty(null) ? null : Uri.parse(null);
        final Uri fallbackUri = TextUtils.isEmpty(null) ? null : Uri.parse(null);
        return new ImaCsaiProperties(adTagUri, liveAdTagUri, fallbackUri);
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImaCsaiProperties)) {
            return false;
        }
        ImaCsaiProperties other = (ImaCsaiProperties) obj;

        return Util.areEqual(this.adTagUri, other.adTagUri) &&
                Util.areEqual(this.liveAdTagUri, other.liveAdTagUri) &&
                Util.areEqual(this.fallbackUri, other.fallbackUri);
    }

    @Override
    public final int hashCode() {
        // A null URI counts as 0, so all three null gives 0, the same hash as any createEmpty()
        // result.
        int result = adTagUri != null ? adTagUri.hashCode() : 0;
        result = 31 * result + (liveAdTagUri != null ? liveAdTagUri.hashCode() : 0);
        result = 31 * result + (fallbackUri != null ? fallbackUri.hashCode() : 0);
        return result;
    }

}
