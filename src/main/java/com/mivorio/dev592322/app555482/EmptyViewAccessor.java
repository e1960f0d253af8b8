package com.mivorio.dev592322.app555482;

import android.view.View;

/**
 * Reaches a list's own setEmptyView when its public one is redirected elsewhere.
 */
interface EmptyViewAccessor {
	void setEmptyViewInternal(View view);
}
