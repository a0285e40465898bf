/*
 * Holds the result of VMAP parsing built from an AnalyticParser.AnalyticHandler. It keeps three
 * read-only lists of ad breaks plus stream metadata copied from the handler's streamData. Identity
 * rests on a hash of the raw response bytes, so equality and hashCode ignore the parsed content.
 * summary renders the break counts, optional stream detail and every break and advert as text for
 * logs, and toString uses the detailed form.
 */
package com.velnodex.admanagement.internal;

import com.velnodex.admanagement.AdBreak;
import com.velnodex.admanagement.Advert;
import com.velnodex.admanagement.AnalyticParser;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public final class AnalyticPayload {
    /**
     * Each list is an unmodifiable view of the handler's list, or EMPTY_LIST when the handler has
     * none, so it is never null.
     */
    public final List linearAdBreaks;
    public final List nonLinearAdBreaks;
    public final List displayAdBreaks;
    /**
     * A value of 0 leaves the early-return line out of the detailed summary.
     */
    public final long earlyReturnMillis;
    public final int streamDuration;
    public final String streamHost;
    public final Date pdtInitial;
    public final Date pdtStart;
    public final Date pdtEnd;

    /**
     * Computed with Arrays.hashCode over the raw bytes, which gives 0 for a null array.
     */
    public final int payloadHash;
    public final String host;
    public final String hostSuffix;

    public AnalyticPayload(AnalyticParser.AnalyticHandler handler, byte[] payload) {
        this.linearAdBreaks = handler.linearBreaks == null ? Collections.EMPTY_LIST : Collections.unmodifiableList(handler.linearBreaks);
        this.nonLinearAdBreaks = handler.nonLinearBreaks == null ? Collections.EMPTY_LIST : Collections.unmodifiableList(handler.nonLinearBreaks);
        this.displayAdBreaks = handler.displayBreaks == null ? Collections.EMPTY_LIST : Collections.unmodifiableList(handler.displayBreaks);
        this.streamHost = handler.streamData.sessionId;
        this.streamDuration = handler.streamData.duration;
        this.host = handler.streamData.urlDomain;
        this.hostSuffix = handler.streamData.urlSuffix;
        this.pdtInitial = handler.streamData.pdtInitial;
        this.pdtStart = handler.streamData.pdtStart;
        this.pdtEnd = handler.streamData.pdtEnd;
        this.payloadHash = Arrays.hashCode(payload);
        this.earlyReturnMillis = handler.earlyReturnTime;
    }

    /**
     * The detailed form adds the host (with its suffix unless null), the duration, a non-zero
     * early return and the three pdt dates, printed as "null" when missing. For example, 2 linear,
     * 0 nonlinear and 1 display break print as counts 2, 0 and 1, followed by each break and its
     * adverts.
     */
    public final String summary(boolean detailed) {
        StringBuilder summary = (new StringBuilder())
                .append("\n--------------- VMAP PARSING SUMMARY ---------------\n * Number of linear ad breaks: ");
        List linearBreaks = this.linearAdBreaks;
        summary.append(linearBreaks.size()).append("\n * Number of nonlinear ad breaks: ");
        List nonlinearBreaks = this.nonLinearAdBreaks;
        summary.append(nonlinearBreaks.size()).append("\n * Number of display ad breaks: ");
        List displayBreaks = this.displayAdBreaks;
        summary.append(displayBreaks.size()).append("\n");
        if (detailed) {
            summary.append(" * Host: ").append(this.host).append(this.hostSuffix == null ? "" : this.hostSuffix).append("\n * Stream duration: ").append(this.streamDuration).append("ms\n");
            if (this.earlyReturnMillis != 0L) {
                summary.append(" * Early return: ").append(this.earlyReturnMillis).append("ms\n");
            }

            summary.append(" * pdtStart: ").append(this.pdtStart != null ? this.pdtStart.toString() : "null").append(" pdtEnd: ").append(this.pdtEnd != null ? this.pdtEnd.toString() : "null").append(" pdtInitial: ").append(this.pdtInitial != null ? this.pdtInitial.toString() : "null").append("\n");
        }

        Iterator adIterator = linearBreaks.iterator();

        Iterator advertIterator;
        AdBreak adBreak;
        while(adIterator.hasNext()) {
            adBreak = (AdBreak)adIterator.next();
            summary.append(adBreak.toString());

            Advert advert;
            // The append sits in the update clause, so each advert is appended right after it is
            // fetched; the same loop shape repeats for the other two lists.
            for(advertIterator = Collections.unmodifiableList(adBreak.adverts).iterator(); advertIterator.hasNext(); summary.append(advert.toString())) {
                advert = (Advert)advertIterator.next();
            }
        }

        adIterator = nonlinearBreaks.iterator();

        while(adIterator.hasNext()) {
            adBreak = (AdBreak)adIterator.next();
            summary.append(adBreak.toString());

            Advert advert;
            for(advertIterator = Collections.unmodifiableList(adBreak.adverts).iterator(); advertIterator.hasNext(); summary.append(advert.toString())) {
                advert = (Advert)advertIterator.next();
            }
        }

        adIterator = displayBreaks.iterator();

        while(adIterator.hasNext()) {
            adBreak = (AdBreak)adIterator.next();
            summary.append(adBreak.toString());

            Advert advert;
            for(advertIterator = Collections.unmodifiableList(adBreak.adverts).iterator(); advertIterator.hasNext(); summary.append(advert.toString())) {
                advert = (Advert)advertIterator.next();
            }
        }

        summary.append("\n--------------- END PARSING SUMMARY ----------------\n");
        return summary.toString();
    }

    /**
     * Payloads compare equal whenever their byte hashes match, regardless of parsed fields.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (AnalyticPayload.class != obj.getClass()) {
            return false;
        } else {
            AnalyticPayload payload = (AnalyticPayload)obj;
            return this.payloadHash == payload.payloadHash;
        }
    }

    @Override
    public final int hashCode() {
        // Returns the same byte hash that equals compares, so equal payloads always share a hash
        // code.
        return this.payloadHash;
    }

    @Override
    public final String toString() {
        return this.summary(true);
    }
}
