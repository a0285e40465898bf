/*
 * One RxJava consumer class serves several callbacks. The kind picks the branch, the target is the
 * object acted on and the argument is the extra value, and each branch casts these to the types it
 * expects. Kind 0 loads resolved content into the player, and kind 1 posts an advert tracking
 * error. The remaining kinds store an auth credential and pass on one of its tokens.
 */
package com.alletec.doris;

import com.alletec.doris.common.ad.sdk.AdvertSession;
import com.alletec.doris.common.ad.sdk.AdvertTrackError;
import com.alletec.doris.common.ad.sdk.internal.AdvertEventHandler;
import com.alletec.doris.sdk.playback.AuthManager;
import com.alletec.doris.sdk.playback.EmitterTokenCallback;
import com.alletec.doris.sdk.playback.internal.HttpResponse;
import com.alletec.doris.sdk.util.DiceAuthManagerImpl;
import com.alletec.doris.sourceresolver.ResolvableSource;
import com.alletec.doris.sourceresolver.data.ContentData;

import app.dispatch.DispatchTask;

import io.reactivex.rxjava3.functions.Consumer;

public final class SwitchConsumer implements Consumer {

    public final int kind;

    public final Object target;

    public final Object argument;

    /**
     * Always builds kind 1; only the handler and the session are kept, and the other three
     * parameters are not stored.
     */
    public SwitchConsumer(AdvertEventHandler target, String argument, String argument2, AdvertSession.AdvertInfo argument3, AdvertSession argument4) {
        this.kind = 1;
        this.target = target;
        this.argument = argument4;
    }

    @Override
    public void accept(Object token) {
        switch (kind) {
            case 0:
                ExoDoris doris = (ExoDoris) target;
                ResolvableSource id = (ResolvableSource) argument;
                ContentData data = (ContentData) token;
                // The source is loaded into the player first, and only then is it reported to the
                // queue service together with its id.
                doris.loadSource(data.source);
                doris.queueService.onSourceResolved(id, data);
                break;
            case 1:
                AdvertEventHandler eventHandler = (AdvertEventHandler) this.target;
                AdvertSession advertInfo = (AdvertSession) argument;

                AdvertTrackError trackError = new AdvertTrackError();
                // A disabled handler drops the error; otherwise a task holding the handler, the
                // error and the session is posted to the handler.
                if (!eventHandler.disabled) {
                    eventHandler.handler.post(
                            new DispatchTask(eventHandler, trackError, advertInfo));
                }

                break;
            case 2:
                DiceAuthManagerImpl authManager = (DiceAuthManagerImpl) target;
                AuthManager.AuthTokenCallback cb = (AuthManager.AuthTokenCallback) argument;
                // The credential is stored on the manager before the callback runs, so the
                // callback can read it back from there.
                authManager.credential = (HttpResponse.Credential) token;
                cb.onToken(authManager.credential.authorisationToken);
                break;
            case 3:
                DiceAuthManagerImpl emitterAuthManager = (DiceAuthManagerImpl) target;
                EmitterTokenCallback callback = (EmitterTokenCallback) argument;
                emitterAuthManager.credential = (HttpResponse.Credential) token;
                callback.onToken(emitterAuthManager.credential.authorisationToken);
                break;
            // Any kind outside 0 to 3 lands here and delivers the refresh token instead of the
            // authorisation token.
            default:
                DiceAuthManagerImpl refreshAuthManager = (DiceAuthManagerImpl) target;
                EmitterTokenCallback callback2 = (EmitterTokenCallback) argument;
                refreshAuthManager.credential = (HttpResponse.Credential) token;
                callback2.onToken(refreshAuthManager.credential.refreshToken);
                break;

        }
    }

    /**
     * The caller must pair the kind with a target and argument of matching types; otherwise accept
     * throws ClassCastException.
     */
    public SwitchConsumer(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }
}
