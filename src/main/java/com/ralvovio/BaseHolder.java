/*
 * Package-private abstract class implementing Holder while declaring no members of its own.
 */
package com.ralvovio;

abstract class BaseHolder implements Holder {
}
