package com.ralvovio;

/**
 * A loaded animation, which its keyframes belong to.
 */
public class Composition {
}
