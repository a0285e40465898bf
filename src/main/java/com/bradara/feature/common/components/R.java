package com.bradara.feature.common.components;

public final class R {
}
