/*
 * An empty final class that declares no fields, constructors or methods.
 */
package com.torsano.domain.ads;

public final class AdsDefaults {

}
