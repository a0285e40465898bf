/*
 * Abstract class with no members, so it cannot be instantiated.
 */
package com.torsano.ui.common.utils;

public abstract class ViewUtils {
}
