package com.ralvovio;

/**
 * Where something is drawn or delivered.
 */
public interface Target {
}
