/*
 * A PageStateBase subclass that adds no fields or methods.
 */
package com.torsano.ui.pager;

public final class ConfigurationState extends PagerStateBase {
}
