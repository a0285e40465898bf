/*
 * Final class with no fields or methods; it holds no state.
 */
package com.torsano.ui.bottomsheet.instant;

public final class InstantBottomSheet {
}
