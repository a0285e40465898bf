package com.bradara.feature.audiodescriptive.api;

public final class R {

}
