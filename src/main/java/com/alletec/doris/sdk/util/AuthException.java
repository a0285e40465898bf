package com.alletec.doris.sdk.util;

/**
 * Reported to an auth token callback when a token or refresh token can't be had.
 */
public class AuthException extends Exception {
}
