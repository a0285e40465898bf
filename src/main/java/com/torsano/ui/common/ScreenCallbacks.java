/*
 * Interface declaring no methods, so it serves only as a type marker.
 */
package com.torsano.ui.common;

public interface ScreenCallbacks {
}
