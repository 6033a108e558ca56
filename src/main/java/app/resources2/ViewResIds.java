/*
 * Gives positional names to three view IDs taken from the app's generated R class, so they follow
 * R's values rather than literal numbers.
 */
package app.resources2;

import org.velvetec.android.R;

public final class ViewResIds {
  public static final int firstResId = R.id.card;
  public static final int secondResId = R.id.locationButton;
  public static final int thirdResId = R.id.mapPane;
}
