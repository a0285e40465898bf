package com.bradara.feature.audiodescriptive;

public final class R {

}
