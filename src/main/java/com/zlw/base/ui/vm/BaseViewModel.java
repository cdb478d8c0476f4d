package com.zlw.base.ui.vm;

/**
 * The viewModel variable the layouts are given.
 */
public class BaseViewModel {
}
