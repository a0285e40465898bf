/*
 * Declares a final class with no fields, methods or state.
 */
package com.torsano.ui.di;

public final class EmptyModule {}
