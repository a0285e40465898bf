/*
 * Immutable value holding the global ad switches, the PAL nonce input and the ad labels. Its
 * constructor never leaves adLabels null. equals, hashCode and toString all cover the same five
 * fields, so two instances built from equal inputs compare equal and hash alike. The nested
 * Builder only gathers the same fields in mutable form.
 */
package com.alletec.doris.common.ad;

import com.alletec.doris.common.ad.pal.PalSdkData;
import com.alletec.doris.common.ad.ui.AdLabels;

import java.util.Objects;

public class AdGlobalSettings {
    public final boolean hideAdUiElements;
    public final boolean isWhyThisAdIconEnabled;
    public final boolean isOmSdkEnabled;
    public final PalSdkData palSdkData;
    public final AdLabels adLabels;

    public AdGlobalSettings(
            boolean hideAdUiElements,
            boolean isWhyThisAdIconEnabled,
            boolean isOmSdkEnabled,
            PalSdkData palSdkData,
            AdLabels adLabels
    ) {
        this.hideAdUiElements = hideAdUiElements;
        this.isWhyThisAdIconEnabled = isWhyThisAdIconEnabled;
        this.isOmSdkEnabled = isOmSdkEnabled;
        this.palSdkData = palSdkData;
        // A null labels argument is replaced by a fresh AdLabels, so readers of adLabels need no
        // null check, and a null argument compares as a default AdLabels would.
        this.adLabels = adLabels != null ? adLabels : new AdLabels();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so an instance never equals an object of another
        // class, even a subclass.
        if (o == null || getClass() != o.getClass()) return false;
        AdGlobalSettings that = (AdGlobalSettings) o;
        return hideAdUiElements == that.hideAdUiElements &&
                isWhyThisAdIconEnabled == that.isWhyThisAdIconEnabled &&
                isOmSdkEnabled == that.isOmSdkEnabled &&
                Objects.equals(palSdkData, that.palSdkData) &&
                Objects.equals(adLabels, that.adLabels);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(hideAdUiElements, isWhyThisAdIconEnabled, isOmSdkEnabled, palSdkData, adLabels);
    }

    @Override
    public final String toString() {
        return "AdGlobalSettings{" +
                "hideAdUiElements=" + hideAdUiElements +
                ", isWhyThisAdIconEnabled=" + isWhyThisAdIconEnabled +
                ", isOmSdkEnabled=" + isOmSdkEnabled +
                ", palSdkData=" + palSdkData +
                ", adLabels=" + adLabels +
                '}';
    }

    /**
     * Public mutable fields that mirror the constructor arguments one to one.
     */
    public static class Builder {
        public boolean hideAdUiElements;
        public boolean isWhyThisAdIconEnabled;
        public boolean isOmSdkEnabled;
        public PalSdkData palSdkData;
        public AdLabels adLabels;
    }
}
