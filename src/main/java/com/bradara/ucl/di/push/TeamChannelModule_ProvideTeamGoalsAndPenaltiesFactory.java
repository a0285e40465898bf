/*
 * Dagger factory that binds PushChannel to TeamGoalsAndPenaltiesPushChannel.INSTANCE; it holds no
 * provider fields, so nothing needs to be passed in.
 */
package com.bradara.ucl.di.push;

import com.bradara.android.core.push.TeamGoalsAndPenaltiesPushChannel;
import com.bradara.feature.core.push.channel.PushChannel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TeamChannelModule_ProvideTeamGoalsAndPenaltiesFactory implements Factory<PushChannel> {
  @Override
  public PushChannel get() {
    // Nothing is constructed here; each call just reads the static INSTANCE field and returns
    // whatever object that field holds.
    return TeamGoalsAndPenaltiesPushChannel.INSTANCE;
  }

  public static final class InstanceHolder {
  }
}
