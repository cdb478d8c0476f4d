/*
 * Data-binding variable ids, one int per name, with _all at 0.
 */
package com.zlw.read.ui.style;

public class BR {
  public static final int _all = 0;

  public static final int hasNextPage = 1;

  public static final int viewModel = 2;

  public static final int nullData = 3;

  public static final int data = 4;

  public static final int url = 5;
}
