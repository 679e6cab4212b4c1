/*
 * Shared boxed Boolean and Integer constants; DEFAULT_TRUE and DEFAULT_ONE alias TRUE_VALUE and
 * ONE, so they are the same boxed instances.
 */
package com.ralvovio;

public abstract class FlagValues {
    
    public static final Boolean FALSE_VALUE = Boolean.FALSE;
    
    public static final Boolean TRUE_VALUE = Boolean.TRUE;
    
    public static final Boolean DEFAULT_TRUE = FlagValues.TRUE_VALUE;
    
    public static final Integer ONE = 1;
    
    public static final Integer TWO = 2;
    
    public static final Integer DEFAULT_ONE = FlagValues.ONE;

}
