/*
 * Shares one DefaultDelegate instance, created when the class loads.
 */
package com.torsano.ui.pager.delegates;

public abstract class DelegateDefaults {
    public static final DefaultDelegate DEFAULT = new DefaultDelegate();
}
