/*
 * Final class with no fields or methods; it holds no state.
 */
package com.torsano.ui.common;

public final class PlaceholderState {
}
