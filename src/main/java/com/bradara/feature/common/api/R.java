package com.bradara.feature.common.api;

public final class R {
}
