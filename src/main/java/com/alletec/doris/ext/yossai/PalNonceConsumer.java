package com.alletec.doris.ext.yossai;

import es.lorretec.media3.common.util.Log;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Starts the Velnodex session with the generated PAL nonce, or with the plain URL when the nonce
 * could not be generated.
 */
public final class PalNonceConsumer implements Consumer {

  public final int kind; // 0: nonce generated, other: nonce generation failed
  public final ExoDorisYoSsaiExtension extension;
  public final String url;

  public PalNonceConsumer(ExoDorisYoSsaiExtension extension, String url, int kind) {
    this.kind = kind;
    this.extension = extension;
    this.url = url;
  }

  @Override public final void accept(Object result) {
    switch (kind) {
      case 0: {
        String nonce = (String) result;
        extension.startSession(
            url + (url.indexOf("?") > 0 ? "&" : "?") + "givn=" + nonce);
        break;
      }
      default: {
        Throwable error = (Throwable) result;
        Log.e("ExoDorisYoSsaiExtension", "Fail to generate PAL nonce", error);
        // A nonce failure does not block playback; the session starts from the unchanged URL.
        extension.startSession(url);
        break;
      }
    }
  }

}
