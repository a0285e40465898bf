/*
 * Mutable holder for one timestamp in milliseconds, which reads 0 until set.
 */
package com.torsano.ui.common;

public final class TimeHolder {
    public long timestampMillis;
}
