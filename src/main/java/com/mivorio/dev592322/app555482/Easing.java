package com.mivorio.dev592322.app555482;

public final class Easing {
    /**
     * Easing equation function for a cubic (t^3) easing out: decelerating from
     * zero velocity.
     * 
     * @param time Current time (in arbitrary unit of this time parameter &
     *            duration)
     * @param overallDifference Difference between overall start & end values
     *            (in units of distance to cover)
     * @param duration Total time of travel (in same units as current time)
     * @return The correct value between start & end values (in same units as
     *         those)
     */
	public static float easeOutCubic(float time,
									 final float overallDifference,
									 final float duration) {
		// The start value is fixed at 0, so the result is an offset from the start. With
		// difference 100: time 0 gives 0; at halfway t = -0.5, giving 100 * (-0.125 + 1) = 87.5;
		// at time = duration it gives 100. A duration of 0 gives a non-finite result.
		return overallDifference * ((time = time / duration - 1) * time * time + 1f) + 0f;
	}

}
