/*
 * Starts screens from a given activity. Both paths call LaunchCoordinator.prepare and then launch
 * with a StartActivityTask. launchActivityByName instead runs a class's runIntent methods when the
 * named class is not an Activity.
 */
package com.mivorio.dev592322.app555482;

import android.app.Activity;
import android.content.Intent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ActivityLauncher {

	public static void startActivity(final Activity currentActivity,
			final Intent intent) {
		LaunchCoordinator.prepare();
		LaunchCoordinator.launch(currentActivity, new StartActivityTask(currentActivity,
				intent));
	}

	public static void launchActivityByName(final Activity currentActivity,
			final String className, final String label) {
		// The name is the package plus a dot plus className; package a.b with className Menu gives
		// a.b.Menu.
		final String packageName = new StringBuilder(currentActivity
				.getPackageName()).append(".").append(className).toString();
		try {
			final Class<?> cls = Class.forName(packageName);
			if (Activity.class.isAssignableFrom(cls)) {
				final Intent intent = new Intent(currentActivity,
						cls);
				// CLEAR_TOP brings an existing instance of the activity to the top and finishes
				// the activities above it.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				LaunchCoordinator.prepare();
				LaunchCoordinator.launch(currentActivity, new StartActivityTask(currentActivity,
						intent));
			} else {
				// Non-activity classes need an accessible no-arg constructor. Every declared
				// method named runIntent gets the activity, and exceptions thrown inside it are
				// swallowed.
				final Object o = cls.newInstance();
				for (final Method method : cls.getDeclaredMethods()) {
					if (method.getName().equals("runIntent")) {
						try {
							method.invoke(o, currentActivity);
						} catch (final InvocationTargetException e) {
						}
					}
				}
			}
		} catch (final ClassNotFoundException e) {
			// Unknown class: nothing is launched.
		} catch (final IllegalAccessException e) {
		} catch (final InstantiationException e) {
		}
	}
}
