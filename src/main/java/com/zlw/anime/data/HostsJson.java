package com.zlw.anime.data;

import java.util.List;

/**
 * The server's host lists, saved by type: gateway, logic (LogicApi) and cache (content lists).
 */
public class HostsJson {

    public List<String> gateway;
    public List<String> logic;
    public List<String> cache;
}
