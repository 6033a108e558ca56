/*
 * Static shortcuts that ask Glide for a request manager scoped to a context, view or fragment and
 * cast it to GlideRequests. The cast throws ClassCastException if Glide hands back a manager of
 * another type.
 */
package app.di.components;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

public final class GlideApp {
  public static GlideRequests with(Context context) {
    return (GlideRequests) com.bumptech.glide.Glide.with(context);
  }

  public static GlideRequests with(View view) {
    return (GlideRequests) com.bumptech.glide.Glide.with(view);
  }

  public static GlideRequests with(Fragment fragment) {
    return (GlideRequests) com.bumptech.glide.Glide.with(fragment);
  }
}
