/*
 * ContentSink implementation with no state, exposed as one shared INSTANCE.
 */
package com.torsano.ui.common;

public final class DefaultContentSink implements ContentSink {
    public static final DefaultContentSink INSTANCE = new DefaultContentSink();
}
