/*
 * Theme configurator that leaves the UiThemeBuilder it receives untouched.
 */
package com.torsano

import com.torsano.domain.entities.theme.builders.UiThemeBuilder

@Suppress("EmptyFunctionBlock")
internal object NoOpThemeConfigurator : (UiThemeBuilder) -> Unit {
    override fun invoke(builder: UiThemeBuilder) { }
}
