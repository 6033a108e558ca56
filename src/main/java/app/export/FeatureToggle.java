/*
 * Reports a feature switch that is always on: isEnabled returns true.
 */
package app.export;

public final class FeatureToggle {
	public static boolean isEnabled() {
		return true;
	}

}
