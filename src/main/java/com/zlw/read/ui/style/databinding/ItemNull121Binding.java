/*
 * Base binding for a layout with no variables, whose constructor just passes its arguments through
 * to ViewDataBinding.
 */
package com.zlw.read.ui.style.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemNull121Binding extends ViewDataBinding {
  public ItemNull121Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
