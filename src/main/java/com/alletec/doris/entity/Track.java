package com.alletec.doris.entity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

/**
 * Track model containing information on media's tracks.
 */
public class Track {
    /**
     * Track identifier.
     */
    public final @NonNull String id;
    /**
     * Track type.
     */
    public final int trackType;

    /**
     * Display name of the track.
     */
    public final @Nullable String name;
    /**
     * Language of the track.
     */
    public final @Nullable String language;
    /**
     * Is track selected by user.
     */
    public boolean isSelected;
    /**
     * Is track off.
     */
    public final boolean isOff;

    /**
     * Crate track with it's properties.
     *
     * @param trackId    id
     * @param trackType  media type
     * @param name       display name
     * @param language   language value
     * @param isSelected whether the track is selected
     * @param isOff      whether the track is off
     */
    public Track(final @NonNull String trackId, final int trackType, final @Nullable String name, final @Nullable String language, final boolean isSelected, final boolean isOff) {
        // isSelected is the only mutable field. The rest are fixed at construction.
        this.id = trackId;
        this.trackType = trackType;
        this.name = name;
        this.language = language;
        this.isSelected = isSelected;
        this.isOff = isOff;
    }

    /**
     * Determine if this is a text track (track type 3).
     *
     * @return true if this is type text track
     */
    public final boolean isText() {
        return trackType == 3;
    }

    /**
     * isSelected and isOff are left out, so toggling selection keeps a track equal to its earlier
     * state and findable in hash-based collections.
     */
    @Override
    public final boolean equals(final @Nullable Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final Track track = (Track) o;
        return trackType == track.trackType &&
                Objects.equals(id, track.id) &&
                Objects.equals(name, track.name) &&
                Objects.equals(language, track.language);
    }

    @Override
    public final int hashCode() {
        // Hashes the same four fields that equals compares.
        return Objects.hash(trackType, id, name, language);
    }

    @Override
    public final String toString() {
        // Unlike equals, this includes isSelected and isOff.
        return "Track{" +
                "id='" + id + '\'' +
                ", trackType=" + trackType +
                ", name='" + name + '\'' +
                ", language='" + language + '\'' +
                ", isSelected=" + isSelected +
                ", isOff=" + isOff +
                '}';
    }
}
