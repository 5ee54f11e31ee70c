/*
 * Binding variable ids of this library; DataBinderMapperImpl maps the same numbers to these names.
 */
package com.jk.fufeicommon;

public class BR {
  public static final int _all = 0;

  public static final int bean = 1;

  public static final int message = 4;

  public static final int status = 7;
}
