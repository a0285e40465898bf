/*
 * Declares an empty class with no fields, methods or state.
 */
package com.torsano.ui.pager;

public final class PagerPlaceholder {
}
