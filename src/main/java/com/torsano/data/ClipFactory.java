/*
 * Dagger factory that wraps the provider's StoriesDataModel in a new StoryNavigator on each get
 * call; the provider's binding decides whether the model is shared.
 */
package com.torsano.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ClipFactory implements Factory {

    public final Provider provider;
    public ClipFactory(Provider provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
      StoriesDataModel model = (StoriesDataModel)this.provider.get();
      StoryNavigator storyNavigator = new StoryNavigator(model);
      return (Object)storyNavigator;
    }
}
