package com.mivorio.dev592322.app555482;

import android.app.Activity;
import android.view.View;

/**
 * Given to the ad network that is shown, so it can ask for the next network when it fails.
 */
public interface FallbackListener {
	void resetFallbackIndex();

	void getNextFallbackNetwork(Activity activity, View view);
}
