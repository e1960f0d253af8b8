package com.mivorio.dev592322.app555482;

import android.content.Context;

public interface ClassNameProvider {
	/**
	 * Gets an array of class names.
	 * 
	 * @param context
	 *            The context in which this call was made.
	 * @return An array of class names.
	 */
	public abstract String[] getClassNamesArray(Context context);
}
