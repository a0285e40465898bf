package com.alletec.doris.entity;

/**
 * Object of the scte35 signal.
 */
public class Scte35Signal {
    /**
     * Event id.
     */
    String eventId;
    /**
     * Presentation time.
     */
    long presentationTimesUs;
    /**
     * Scte35 signal planned duration in microseconds.
     */
    long plannedDurationUs;
    /**
     * Scte35 Cue In.
     */
    boolean isCueIn;

    @Override
    public final String toString() {
        // Numeric fields appear inside single quotes, while eventId and isCueIn are printed
        // unquoted.
        return "Scte35Signal{eventId=" + eventId + ", presentationTimesUs='" +
                presentationTimesUs + "', plannedDurationUs='" + plannedDurationUs + "', isCueIn=" + isCueIn + '}';
    }
}
