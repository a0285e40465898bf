/*
 * Holds one shared DefaultInstanceFactory in a static field for reuse.
 */
package com.torsano.ui.common;

public abstract class FactoryHolder {
    public static final DefaultInstanceFactory factory = new DefaultInstanceFactory();
}
