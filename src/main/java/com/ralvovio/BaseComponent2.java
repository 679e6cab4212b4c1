/*
 * Abstract base joining BaseComponent with the Marker2 interface, adding no members.
 */
package com.ralvovio;

abstract class BaseComponent2 extends BaseComponent implements Marker2 {
}
