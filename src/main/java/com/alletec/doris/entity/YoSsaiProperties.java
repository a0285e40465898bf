package com.alletec.doris.entity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import es.lorretec.media3.common.util.Util;

import java.util.HashMap;
import java.util.Map;

/**
 * Properties for Yo-SSAI.
 */
public class YoSsaiProperties implements Source.AdProperties {

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof YoSsaiProperties)) {
            return false;
        }
        YoSsaiProperties that = (YoSsaiProperties) obj;
        // Only videoType is compared. Instances that differ only in parameters are equal, and
        // Source.equals sees no difference between them.
        return Util.areEqual(this.videoType, that.videoType);
    }

    @Override
    public final int hashCode() {
        // Hashes videoType alone, matching equals. The 31 * 31 factor changes only the spread of
        // values.
        int result = videoType != null ? videoType.hashCode() : 0;
        result = 31 * 31 * result;
        return result;
    }

    /**
     * Video types that can be resolved through velnodex SDK.
     */
    public enum YoVideoType {
        NONE,
        LIVE,
        DVRLIVE,
        VOD
    }


    /**
     * Builder for the source.
     */
    public static class Builder {
        /**
         * Video Type.
         */
        public @Nullable YoVideoType videoType;
        /**
         * Should enable Yo SSAI or not.
         */
        public boolean isEnabled;

        /**
         * Key values map for yo ssai.
         */
        public final @Nullable HashMap<String, String> parameters = new HashMap<>();

    }

    /**
     * Video type.
     */
    public final @Nullable YoSsaiProperties.YoVideoType videoType;
    /**
     * Key values map for velnodex ssai.
     */
    public final @Nullable Map<String, String> parameters;

    /**
     * Create Yo SSAI properties.
     *
     * @param videoType to store in YoSsaiProperties object.
     */
    public YoSsaiProperties(final @Nullable YoSsaiProperties.YoVideoType videoType, final @NonNull Map<String, String> parameters) {
        this.videoType = videoType;
        // The parameters map is stored without copying, so the caller's later changes remain
        // visible.
        this.parameters = parameters;
    }
}
