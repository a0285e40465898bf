package com.alletec.doris.sourceresolver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.Objects;

/**
 * A video that a {@link SourceResolver} turns into playable content: its id, whether it is a live
 * programme, where playback starts and the context (playlist, watchlist, season) it is watched in.
 */
public class ResolvableSource implements Serializable {
    public final @NonNull String id;
    public final boolean isLive;
    /** Where playback starts, in milliseconds. */
    public final long positionMs;
    public final @Nullable WatchContext context;
    /** Custom data for the cast receiver; null when the source is not cast. */
    public final @Nullable String castData;

    public ResolvableSource(@NonNull String id, boolean isLive, long positionMs,
                            @Nullable WatchContext context, @Nullable String castData) {
        this.id = id;
        this.isLive = isLive;
        this.positionMs = positionMs;
        this.context = context;
        this.castData = castData;
    }

    /** Equal when they name the same video, live or not. */
    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (!(o instanceof ResolvableSource)) return false;
        ResolvableSource other = (ResolvableSource) o;
        return isLive == other.isLive && id.equals(other.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, isLive);
    }

    public static class Builder {
        private String id = "";
        private boolean isLive;
        private long positionMs;
        private WatchContext context;
        private String castData;

        public Builder setId(@NonNull String id) {
            this.id = id;
            return this;
        }

        public Builder setIsLiveProgramme(boolean isLive) {
            this.isLive = isLive;
            return this;
        }

        public Builder setPositionMs(long positionMs) {
            this.positionMs = positionMs;
            return this;
        }

        public Builder setContext(@Nullable WatchContext context) {
            this.context = context;
            return this;
        }

        public Builder setCastData(@Nullable String castData) {
            this.castData = castData;
            return this;
        }

        public ResolvableSource build() {
            return new ResolvableSource(id, isLive, positionMs, context, castData);
        }
    }
}
