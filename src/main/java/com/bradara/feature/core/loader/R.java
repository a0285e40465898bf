package com.bradara.feature.core.loader;

public final class R {
}
