/*
 * Dagger factory typed for Gson whose get() returns nothing. throw null raises a
 * NullPointerException each time it is called.
 */
package com.bradara.feature.homefeed.data;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RelevancyAPIModule_ProvideGsonFactory implements Factory<Gson> {
  @Override
  public Gson get() {
    throw null;
  }
}
