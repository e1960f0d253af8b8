/*
 * A final class with no fields or methods, so it holds nothing.
 */
package com.mivorio.dev592322.app555482;

public final class Constants {

}
