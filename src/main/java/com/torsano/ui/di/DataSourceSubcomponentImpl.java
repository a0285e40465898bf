/*
 * Data source component builder that keeps only a reference to the parent Storyteller component it
 * was created from.
 */
package com.torsano.ui.di;

import com.torsano.ui.di.datasource.ComponentBuilder;

public final class DataSourceSubcomponentImpl implements ComponentBuilder {
  public final DaggerStorytellerComponent component;

  public DataSourceSubcomponentImpl(DaggerStorytellerComponent component) {

    this.component = component;
  }

}
