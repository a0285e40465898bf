/*
 * An empty final class that declares no members at all.
 */
package com.torsano.domain.clips;

public final class ClipConstants {

}
