package com.mivorio.dev592322.app555482;

/**
 * The container side into which an ad is inserted. Only DOWN and UP slide the ad away.
 */
public enum AdAnchor {
	DOWN, UP, LEFT, RIGHT;
}
