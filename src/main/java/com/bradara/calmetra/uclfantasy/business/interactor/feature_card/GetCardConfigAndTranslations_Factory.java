/*
 * Produces GetCardConfigAndTranslations objects for Dagger from a CardRepository provider. get
 * resolves a repository and passes it to newInstance, which calls the use case's constructor, so
 * every get returns a new use case object.
 */
package com.bradara.calmetra.uclfantasy.business.interactor.feature_card;

import com.bradara.calmetra.uclfantasy.business.data.repository.CardRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * A Dagger {@link Factory} that creates {@link GetCardConfigAndTranslations} instances.
 */
@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetCardConfigAndTranslations_Factory implements Factory<GetCardConfigAndTranslations> {
  // Read only in get, where it is asked for a repository on each call.
  private final Provider<CardRepository> cardRepositoryProvider;

  private GetCardConfigAndTranslations_Factory(Provider<CardRepository> cardRepositoryProvider) {
    this.cardRepositoryProvider = cardRepositoryProvider;
  }

  @Override
  public GetCardConfigAndTranslations get() {
    return newInstance(cardRepositoryProvider.get());
  }

  public static GetCardConfigAndTranslations_Factory create(
      Provider<CardRepository> cardRepositoryProvider) {
    return new GetCardConfigAndTranslations_Factory(cardRepositoryProvider);
  }

  // Lets callers that already hold a repository build the use case without going through a
  // provider.
  public static GetCardConfigAndTranslations newInstance(CardRepository cardRepository) {
    return new GetCardConfigAndTranslations(cardRepository);
  }
}
