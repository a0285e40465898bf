/*
 * Chooses which draw repository the graph receives. It is either the default one built from the
 * remote and local data sources, or an override supplied through a set binding. Both sources are
 * still constructed when an override wins, because they are parameters of this method.
 */
package com.bradara.feature.draw.api.di

import com.google.common.collect.ImmutableSet
import com.bradara.feature.draw.api.repository.DrawRepository
import com.bradara.feature.draw.api.repository.IDrawRepository
import com.bradara.feature.draw.api.source.DrawLocalDataSource
import com.bradara.feature.draw.api.source.DrawRemoteDataSource
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class DrawAPIModule_ProvideDrawRepositoryFactory : Factory<IDrawRepository> {
  override fun get(): IDrawRepository {
    throw NullPointerException()
  }

  companion object {
    @JvmStatic
    fun provideDrawRepository(remote: DrawRemoteDataSource,
        local: DrawLocalDataSource, overriden: ImmutableSet<IDrawRepository>): IDrawRepository {
      // An overriding repository, if bound, replaces the default one
      val repository: IDrawRepository = if (overriden.isEmpty()) {
        DrawRepository(remote, local)
      } else {
        // ImmutableSet keeps insertion order, so with several overrides the first one added wins
        // and the rest are ignored; an empty set yields a new DrawRepository.
        overriden.first()
      }
      Preconditions.checkNotNullFromProvides(repository)
      return repository
    }
  }
}
