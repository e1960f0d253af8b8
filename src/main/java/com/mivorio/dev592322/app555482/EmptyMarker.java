/*
 * Class with no fields or methods beyond the default constructor.
 */
package com.mivorio.dev592322.app555482;

public final class EmptyMarker {
}
