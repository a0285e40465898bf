/*
 * Factory that maps a source to an ad extension. The source's ad type picks one of five extension
 * classes, each built with the player, the service container and the view given to the
 * constructor. A source without an ad type, or with an ordinal outside the handled cases, gets
 * ExoDoris.NO_OP_EXTENSION instead.
 */
package com.alletec.doris.custom.ui;

import com.alletec.doris.ExoDoris;
import com.alletec.doris.custom.ui.view.components.SimplePlayerView;
import com.alletec.doris.entity.AdType;
import com.alletec.doris.entity.Source;
import com.alletec.doris.ext.imacsai.ExoDorisImaCsaiExtension;
import com.alletec.doris.ext.imacsailive.ExoDorisImaCsaiLiveExtension;
import com.alletec.doris.ext.imadai.ExoDorisImaDaiExtension;
import com.alletec.doris.ext.mediatailor.ssai.ExoDorisAmtSsaiExtension;
import com.alletec.doris.ext.yossai.ExoDorisYoSsaiExtension;
import com.alletec.doris.extension.ExoDorisExtension;
import com.alletec.doris.service.ServiceContainer;

public class DorisExtensionProvider implements ExoDorisExtension.Provider {

    /**
     * The view handed to each extension this provider builds.
     */
    public final SimplePlayerView playerView;

    public DorisExtensionProvider(SimplePlayerView simplePlayerView) {
        this.playerView = simplePlayerView;
    }

    @Override
    public final ExoDorisExtension create(ExoDoris exoDoris, ServiceContainer serviceContainer, Source source) {
        AdType adType = Source.getAdType(source);
        if (adType != null) {
            // Chooses the extension by the ad type's declaration position.
            switch (adType.ordinal()) {
                case 0:
                    return new ExoDorisImaCsaiExtension(exoDoris, serviceContainer, playerView);
                case 1:
                    return new ExoDorisImaCsaiLiveExtension(exoDoris, serviceContainer, playerView, playerView.getSecondarySurfaceView());
                case 2:
                    return new ExoDorisImaDaiExtension(exoDoris, serviceContainer, playerView);
                case 4:
                    return new ExoDorisAmtSsaiExtension(exoDoris, serviceContainer, playerView);
                case 3:
                    return new ExoDorisYoSsaiExtension(exoDoris, serviceContainer, playerView);
                default:
                    break;
            }
        }
        return ExoDoris.NO_OP_EXTENSION;
    }
}
