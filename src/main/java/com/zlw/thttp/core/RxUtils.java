package com.zlw.thttp.core;

/**
 * The HTTP module's name for the base RxUtils: work on the io thread, results on the main thread.
 */
public class RxUtils extends com.zlw.base.ui.utils.RxUtils {
}
