package com.garvafen.app;

/**
 * Bindable variable ids of the app module's layouts. _all (0) stands for every property of an
 * observed object.
 */
public class BR {
  public static final int _all = 0;
}
