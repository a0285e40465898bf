package com.bradara.calmetra.uclfantasy;

/**
 * Field ids of the module's data binding layouts. The layouts bind no variables, so only the id
 * that stands for every field is here.
 */
public class BR {
  public static final int _all = 0;
}
