package com.bradara.feature.topscorer.data;

public final class R {
}
