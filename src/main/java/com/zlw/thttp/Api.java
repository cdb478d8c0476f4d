package com.zlw.thttp;

import java.lang.reflect.Type;

/**
 * One GET endpoint of the content server: its path, whose %s take the request's params in order,
 * and the type its data is parsed into. host is the stored host type that serves it; null means
 * the built-in URL (the request that fetches the host lists).
 */
public class Api {

    public String host;
    public String path;
    public Type type;

    public Api(String host, String path, Type type) {
        this.host = host;
        this.path = path;
        this.type = type;
    }

    public Api(String path, Type type) {
        this("cache", path, type);
    }
}
