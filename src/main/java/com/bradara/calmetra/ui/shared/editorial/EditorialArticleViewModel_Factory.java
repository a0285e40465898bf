/*
 * Supplies EditorialArticleViewModel instances to the dependency graph, each built around the
 * ThemeProvider that the held provider returns. create wraps a provider once, and get then passes
 * a fresh provider lookup to newInstance on every request.
 */
package com.bradara.calmetra.ui.shared.editorial;

import com.bradara.feature.core.panenka.compose.ThemeProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class EditorialArticleViewModel_Factory implements Factory<EditorialArticleViewModel> {
  private final Provider<ThemeProvider> themeProvider;

  private EditorialArticleViewModel_Factory(Provider<ThemeProvider> themeProvider) {
    this.themeProvider = themeProvider;
  }

  @Override
  public EditorialArticleViewModel get() {
    // The provider is queried on each call, so every get builds a new view model; whether the
    // ThemeProvider is shared between them depends on the provider itself.
    return newInstance(themeProvider.get());
  }

  public static EditorialArticleViewModel_Factory create(Provider<ThemeProvider> themeProvider) {
    return new EditorialArticleViewModel_Factory(themeProvider);
  }

  public static EditorialArticleViewModel newInstance(ThemeProvider themeProvider) {
    return new EditorialArticleViewModel(themeProvider);
  }
}
