package com.alletec.doris.ext.imadai;

/**
 * Marker interface; it declares no members.
 */
public interface ExoDorisImaDaiPlayerCallback {
}
