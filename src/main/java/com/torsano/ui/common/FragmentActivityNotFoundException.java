/*
 * Checked exception whose message always reads "No FragmentActivity found".
 */
package com.torsano.ui.common;

public final class FragmentActivityNotFoundException extends Exception {
    public FragmentActivityNotFoundException() {
        super("No FragmentActivity found");
    }
}
