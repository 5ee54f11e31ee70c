/*
 * Integer IDs for the data-binding variable names, numbered from 0 in alphabetical order;
 * DataBinderMapperImpl's InnerBrLookup maps each ID back to its name.
 */
package com.garnotra.create.app;

/**
 * DataBinding 生成的 BR 类，保存布局中 {@code <variable>} 名称对应的整型 ID。
 */
public class BR {
  public static final int _all = 0;

  public static final int bean = 1;

  public static final int bool = 2;

  public static final int date = 3;

  public static final int message = 4;

  public static final int name = 5;

  public static final int onClick = 6;

  public static final int status = 7;

  public static final int title = 8;
}
