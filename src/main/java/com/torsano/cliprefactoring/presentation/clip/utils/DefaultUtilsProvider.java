/*
 * Stateless ClipUiEvent with a shared INSTANCE; it carries no data beyond its type.
 */
package com.torsano.cliprefactoring.presentation.clip.utils;

public final class DefaultUtilsProvider implements ClipUiEvent {

    public static final DefaultUtilsProvider INSTANCE = new DefaultUtilsProvider();
    public DefaultUtilsProvider() {}
}
