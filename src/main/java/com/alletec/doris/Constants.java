package com.alletec.doris;

/**
 * Constants for ExoDoris.
 */
public final class Constants {
}
