/*
 * Holds one shared AdsSettings instance, created when the class initializes.
 */
package com.torsano.domain.ads;

public abstract class AdsRegistry {

    public static final AdsSettings defaults = new AdsSettings();

}
