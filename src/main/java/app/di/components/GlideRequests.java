/*
 * RequestManager subclass that hands out GlideRequestBuilder instances and keeps its default
 * options as GlideRequestOptions. as() is where builders are created. asBitmap, asDrawable and the
 * load overloads rely on the superclass building their result through as(), which is why their
 * casts succeed.
 */
package app.di.components;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.manager.RequestManagerTreeNode;

/**
 * Request manager that hands out {@link GlideRequestBuilder} instances.
 */
public class GlideRequests extends com.bumptech.glide.RequestManager {
  /**
   * The lifecycle and tree node let Glide pause, resume and clear this manager's requests along
   * with the component that owns it.
   */
  public GlideRequests(com.bumptech.glide.Glide glide,
      com.bumptech.glide.manager.Lifecycle lifecycle,
      RequestManagerTreeNode treeNode, Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  // Options of another type are copied into this app's options type first.
  @Override
  protected void setRequestOptions(com.bumptech.glide.request.RequestOptions requestOptions) {
    // An instance that is already GlideRequestOptions is stored unchanged; a plain RequestOptions
    // with centerCrop, for example, becomes a new GlideRequestOptions that also has centerCrop.
    if (requestOptions instanceof GlideRequestOptions) {
      super.setRequestOptions(requestOptions);
    } else {
      super.setRequestOptions(new GlideRequestOptions().apply(requestOptions));
    }
  }

  @Override
  public <ResourceType> GlideRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
    // Every typed builder starts here with this manager's glide and context, so a builder of any
    // resource class is a GlideRequestBuilder.
    return new GlideRequestBuilder<>(this.glide, this, resourceClass, this.context);
  }

  @Override
  public GlideRequestBuilder<Bitmap> asBitmap() {
    return (GlideRequestBuilder<Bitmap>) super.asBitmap();
  }

  @Override
  public GlideRequestBuilder<Drawable> asDrawable() {
    return (GlideRequestBuilder<Drawable>) super.asDrawable();
  }

  @Override
  public GlideRequestBuilder<Drawable> load(Bitmap bitmap) {
    return (GlideRequestBuilder<Drawable>) super.load(bitmap);
  }

  @Override
  public GlideRequestBuilder<Drawable> load(Integer resourceId) {
    return (GlideRequestBuilder<Drawable>) super.load(resourceId);
  }

  @Override
  public GlideRequestBuilder<Drawable> load(Object model) {
    // Loads as a Drawable by default; call asBitmap before load when a Bitmap result is needed.
    return (GlideRequestBuilder<Drawable>) super.load(model);
  }

  @Override
  public GlideRequestBuilder<Drawable> load(String string) {
    return (GlideRequestBuilder<Drawable>) super.load(string);
  }
}
