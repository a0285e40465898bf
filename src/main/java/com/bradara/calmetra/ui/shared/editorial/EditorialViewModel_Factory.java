/*
 * Builds EditorialViewModel instances for the dependency graph, each taking the EidosRepository
 * that the held provider yields at that moment. create stores the provider, and get resolves it
 * and hands the repository to newInstance, so get and newInstance share one construction path.
 */
package com.bradara.calmetra.ui.shared.editorial;

import com.bradara.features.eidos.api.repository.EidosRepository;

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
public final class EditorialViewModel_Factory implements Factory<EditorialViewModel> {
  private final Provider<EidosRepository> eidosRepositoryProvider;

  private EditorialViewModel_Factory(Provider<EidosRepository> eidosRepositoryProvider) {
    this.eidosRepositoryProvider = eidosRepositoryProvider;
  }

  @Override
  public EditorialViewModel get() {
    // The repository is resolved on each call, so two get calls produce two distinct view models.
    return newInstance(eidosRepositoryProvider.get());
  }

  public static EditorialViewModel_Factory create(
      Provider<EidosRepository> eidosRepositoryProvider) {
    return new EditorialViewModel_Factory(eidosRepositoryProvider);
  }

  // Static, so code that already holds an EidosRepository can build the view model without a
  // factory instance.
  public static EditorialViewModel newInstance(EidosRepository eidosRepository) {
    return new EditorialViewModel(eidosRepository);
  }
}
