package com.zlw.base.ui.aty;

/**
 * The application's start work: init() runs it once, isInited() tells whether it is done.
 */
public interface InitAppInterface {

    void init();

    boolean isInited();
}
