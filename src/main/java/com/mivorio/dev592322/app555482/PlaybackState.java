/*
 * Four player states, with ordinals 0 to 3 in the order declared.
 */
package com.mivorio.dev592322.app555482;

enum PlaybackState {
	Stopped, Preparing, Playing, Paused;
}
