package com.alletec.doris.sdk.playback;

public final class R {
}
