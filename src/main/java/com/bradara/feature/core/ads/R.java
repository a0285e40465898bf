package com.bradara.feature.core.ads;

public final class R {
}
