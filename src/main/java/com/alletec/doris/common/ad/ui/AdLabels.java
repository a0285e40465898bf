/*
 * Holds the text strings for the ad UI, any of which may be null, and compares by value over all
 * five fields.
 */
package com.alletec.doris.common.ad.ui;

import java.util.Objects;

public class AdLabels {
    public String headline;
    public String description;
    public String callToAction;
    public String sponsor;
    public String learnMoreText;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass() rather than instanceof, so a subclass instance never equals a plain
        // AdLabels even with the same strings, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;
        AdLabels labels = (AdLabels) o;
        return Objects.equals(headline, labels.headline) && Objects.equals(description, labels.description) && Objects.equals(callToAction, labels.callToAction) && Objects.equals(sponsor, labels.sponsor) && Objects.equals(learnMoreText, labels.learnMoreText);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(headline, description, callToAction, sponsor, learnMoreText);
    }
}
