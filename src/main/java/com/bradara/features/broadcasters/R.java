package com.bradara.features.broadcasters;

public final class R {

}
