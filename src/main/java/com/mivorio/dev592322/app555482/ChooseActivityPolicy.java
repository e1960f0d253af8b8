package com.mivorio.dev592322.app555482;

/**
 * Asked by ActivityChooserModel.chooseActivity: true means the choice is handled elsewhere, so
 * it is neither recorded nor returned.
 */
interface ChooseActivityPolicy {
	boolean isAvailable();
}
