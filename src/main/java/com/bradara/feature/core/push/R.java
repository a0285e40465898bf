package com.bradara.feature.core.push;

public final class R {
}
