package com.belsaren.commonlib;

/**
 * Each constant is an int key that names one bindable variable of this module's layouts. _all is
 * 0, and the others run from 1 in alphabetical order of their names.
 */
public class BR {
  public static final int _all = 0;

  public static final int label = 1;

  public static final int listener = 2;

  public static final int popupData = 3;

  public static final int selectViewModel = 4;

  public static final int selectedIndex = 5;

  public static final int viewModel = 6;
}
