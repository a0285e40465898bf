/*
 * Base for extensions that hold the player and the service container. Loading a source goes
 * straight to doris.prepareSource, and isAdAt ignores the position and answers with isPlayingAd,
 * which is false unless a subclass overrides it.
 */
package com.alletec.doris.extension;

import com.alletec.doris.ExoDoris;
import com.alletec.doris.entity.Source;
import com.alletec.doris.service.ServiceContainer;

public class BaseExtension implements ExoDorisExtension {
    public final ExoDoris doris;

    public final ServiceContainer container;

    public BaseExtension(ExoDoris doris, ServiceContainer container) {
        this.doris = doris;
        this.container = container;
    }

    @Override
    public void loadSource(Source source, boolean autoStart) {
        doris.prepareSource(source, autoStart);
    }

    @Override
    public boolean isAdAt(long position) {
        return isPlayingAd();
    }
}
