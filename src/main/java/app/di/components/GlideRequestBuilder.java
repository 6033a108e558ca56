/*
 * Subclass of Glide's RequestBuilder whose overrides change nothing but the declared return type,
 * so a chain such as load(url).centerCrop().placeholder(id) stays a GlideRequestBuilder. Each
 * override delegates to the superclass and casts the result. The casts depend on the superclass
 * returning this builder or a copy of the same runtime class. Builders are created by
 * GlideRequests.as, and the options overridden here match those on GlideRequestOptions except
 * circleCrop, which this class does not override and so returns the superclass type when called on
 * a builder.
 */
package app.di.components;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Request builder whose chained calls keep returning this type.
 *
 * @param <TranscodeType> the type the loaded resource is decoded into
 */
public class GlideRequestBuilder<TranscodeType> extends com.bumptech.glide.RequestBuilder<TranscodeType> implements
 Cloneable {
  /**
   * Package-private, so only code in this package can construct one; GlideRequests.as is the shown
   * caller and passes its own glide, manager and context.
   */
  GlideRequestBuilder(com.bumptech.glide.Glide glide,
      com.bumptech.glide.RequestManager requestManager, Class<TranscodeType> transcodeClass,
      Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  /**
   * The superclass's listener method replaces any listener set earlier rather than adding another
   * one.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> listener(
      com.bumptech.glide.request.RequestListener<TranscodeType> listener) {
    return (GlideRequestBuilder<TranscodeType>) super.listener(listener);
  }

  /**
   * Accepts any BaseRequestOptions subtype and merges its settings into this builder's options, so
   * GlideRequestOptions and plain RequestOptions both work here.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> apply(
      com.bumptech.glide.request.BaseRequestOptions<?> options) {
    return (GlideRequestBuilder<TranscodeType>) super.apply(options);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> centerCrop() {
    return (GlideRequestBuilder<TranscodeType>) super.centerCrop();
  }

  /**
   * Returns a copy for building a separate request from shared settings; the cast holds because
   * the copy keeps this runtime class.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> clone() {
    return (GlideRequestBuilder<TranscodeType>) super.clone();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> decode(Class<?> resourceClass) {
    return (GlideRequestBuilder<TranscodeType>) super.decode(resourceClass);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
    return (GlideRequestBuilder<TranscodeType>) super.diskCacheStrategy(strategy);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> downsample(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy strategy) {
    return (GlideRequestBuilder<TranscodeType>) super.downsample(strategy);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> error(int resourceId) {
    return (GlideRequestBuilder<TranscodeType>) super.error(resourceId);
  }

  /**
   * After this call, later option changes are made on copies instead of this builder, so the casts
   * must also hold for those copies.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> autoClone() {
    return (GlideRequestBuilder<TranscodeType>) super.autoClone();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> load(Bitmap bitmap) {
    return (GlideRequestBuilder<TranscodeType>) super.load(bitmap);
  }

  /**
   * An int argument such as 5 boxes to Integer and resolves here instead of to load(Object),
   * because Integer is the more specific match.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> load(Integer resourceId) {
    return (GlideRequestBuilder<TranscodeType>) super.load(resourceId);
  }

  /**
   * Catch-all model overload; Java picks it only when the argument's static type is not Bitmap,
   * Integer or String.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> load(Object model) {
    return (GlideRequestBuilder<TranscodeType>) super.load(model);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> load(String string) {
    return (GlideRequestBuilder<TranscodeType>) super.load(string);
  }

  /**
   * The optional transform variants apply only to resource types the transform supports, and the
   * load goes ahead untransformed for other types instead of failing.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> optionalCenterCrop() {
    return (GlideRequestBuilder<TranscodeType>) super.optionalCenterCrop();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> optionalCenterInside() {
    return (GlideRequestBuilder<TranscodeType>) super.optionalCenterInside();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> optionalCircleCrop() {
    return (GlideRequestBuilder<TranscodeType>) super.optionalCircleCrop();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> optionalFitCenter() {
    return (GlideRequestBuilder<TranscodeType>) super.optionalFitCenter();
  }

  /**
   * Sets a fixed target size in pixels; override(200, 100), for example, requests a 200 by 100
   * result instead of measuring the target view.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> override(int width, int height) {
    return (GlideRequestBuilder<TranscodeType>) super.override(width, height);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> placeholder(int resourceId) {
    return (GlideRequestBuilder<TranscodeType>) super.placeholder(resourceId);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> priority(com.bumptech.glide.Priority priority) {
    return (GlideRequestBuilder<TranscodeType>) super.priority(priority);
  }

  /**
   * Y ties the value to the option's type, so the compiler rejects, for example, a String value
   * for an Option<Boolean>.
   */
  @Override
  public <Y> GlideRequestBuilder<TranscodeType> set(com.bumptech.glide.load.Option<Y> option, Y value) {
    return (GlideRequestBuilder<TranscodeType>) super.set(option, value);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> format(com.bumptech.glide.load.DecodeFormat format) {
    return (GlideRequestBuilder<TranscodeType>) super.format(format);
  }

  /**
   * Scales the requested size, for example 0.5 on a 200 by 100 target loads at 100 by 50; Glide
   * rejects values below 0 or above 1.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> sizeMultiplier(float multiplier) {
    return (GlideRequestBuilder<TranscodeType>) super.sizeMultiplier(multiplier);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> skipMemoryCache(boolean flag) {
    return (GlideRequestBuilder<TranscodeType>) super.skipMemoryCache(flag);
  }

  /**
   * Marked deprecated to match the overridden superclass method; the thumbnail loads at multiplier
   * times the main size, so 0.25 of a 400 pixel target gives 100.
   */
  @Override
  @Deprecated
  public GlideRequestBuilder<TranscodeType> thumbnail(float multiplier) {
    return (GlideRequestBuilder<TranscodeType>) super.thumbnail(multiplier);
  }

  /**
   * Takes a single Bitmap transformation; several in a row can be passed through
   * GlideRequestOptions.transform and then apply.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> transform(com.bumptech.glide.load.Transformation<Bitmap> transformation) {
    return (GlideRequestBuilder<TranscodeType>) super.transform(transformation);
  }

  /**
   * The wildcard ? super TranscodeType accepts a transition written for any supertype of the
   * loaded type, such as one written for Drawable on a builder of a Drawable subclass.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> transition(
      com.bumptech.glide.TransitionOptions<?, ? super TranscodeType> transitionOptions) {
    return (GlideRequestBuilder<TranscodeType>) super.transition(transitionOptions);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> useAnimationPool(boolean flag) {
    return (GlideRequestBuilder<TranscodeType>) super.useAnimationPool(flag);
  }
}
