/*
 * Abstract class with no members, used only as a common supertype.
 */
package com.torsano.ui.common;

public abstract class UiStateBase {
}
