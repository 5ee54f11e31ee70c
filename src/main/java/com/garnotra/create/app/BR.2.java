package com.garnotra.create.app;

/**
 * A utility class to provide references to the bind-able resources.
 */
public class BR {

    /**
     * Ids must match the keys in the BR lookup of DataBinderMapperImpl; 0 is the catch-all "_all".
     */
    public static final int _all = 0;
    public static final int bean = 1;
    public static final int bool = 2;
    public static final int date = 3;
    public static final int message = 4;
    public static final int onClick = 5;
    public static final int status = 6;
    public static final int title = 7;
}
