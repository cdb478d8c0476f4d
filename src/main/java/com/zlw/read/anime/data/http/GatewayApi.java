package com.zlw.read.anime.data.http;

import androidx.annotation.Keep;

/**
 * The gateway host type; its URL list is saved under this name.
 */
@Keep
public interface GatewayApi {
}
