package app.di.components;

import android.graphics.Bitmap;

/**
 * Request options whose chained calls keep returning this type.
 */
public final class GlideRequestOptions extends com.bumptech.glide.request.RequestOptions implements Cloneable {
  /**
   * Each override here only narrows the return type to GlideRequestOptions so chained calls keep
   * this type; behavior stays in the superclass.
   */
  @Override
  public GlideRequestOptions apply(com.bumptech.glide.request.BaseRequestOptions<?> options) {
    // Each cast assumes the superclass returns an instance of this class; any other instance
    // throws ClassCastException.
    return (GlideRequestOptions) super.apply(options);
  }

  @Override
  public GlideRequestOptions b() {
    return (GlideRequestOptions) super.b();
  }

  @Override
  public GlideRequestOptions clone() {
    return (GlideRequestOptions) super.clone();
  }

  @Override
  public GlideRequestOptions decode(Class<?> resourceClass) {
    return (GlideRequestOptions) super.decode(resourceClass);
  }

  @Override
  public GlideRequestOptions j(M0.j_2 strategy) {
    return (GlideRequestOptions) super.j(strategy);
  }

  @Override
  public GlideRequestOptions k(T0.p_2 strategy) {
    return (GlideRequestOptions) super.k(strategy);
  }

  @Override
  public GlideRequestOptions n(int resourceId) {
    return (GlideRequestOptions) super.n(resourceId);
  }

  @Override
  public GlideRequestOptions Y() {
    return (GlideRequestOptions) super.Y();
  }

  @Override
  public GlideRequestOptions Z() {
    return (GlideRequestOptions) super.Z();
  }

  @Override
  public GlideRequestOptions a0() {
    return (GlideRequestOptions) super.a0();
  }

  @Override
  public GlideRequestOptions c0() {
    return (GlideRequestOptions) super.c0();
  }

  @Override
  public GlideRequestOptions override(int width, int height) {
    return (GlideRequestOptions) super.override(width, height);
  }

  @Override
  public GlideRequestOptions h0(int resourceId) {
    return (GlideRequestOptions) super.h0(resourceId);
  }

  @Override
  public GlideRequestOptions i0(com.bumptech.glide.h_2 priority) {
    return (GlideRequestOptions) super.i0(priority);
  }

  /**
   * The shared type parameter Y ties the value's type to the option's declared type at compile
   * time.
   */
  @Override
  public <Y> GlideRequestOptions set(K0.h_2<Y> option, Y value) {
    return (GlideRequestOptions) super.set(option, value);
  }

  @Override
  public GlideRequestOptions o0(K0.f_2 format) {
    return (GlideRequestOptions) super.o0(format);
  }

  @Override
  public GlideRequestOptions p0(float multiplier) {
    return (GlideRequestOptions) super.p0(multiplier);
  }

  @Override
  public GlideRequestOptions q0(boolean flag) {
    return (GlideRequestOptions) super.q0(flag);
  }

  @Override
  public GlideRequestOptions r0(K0.m_2<Bitmap> transformation) {
    return (GlideRequestOptions) super.r0(transformation);
  }

  @SafeVarargs
  @Override
  public final GlideRequestOptions v0(K0.m_2<Bitmap>... transformations) {
    return (GlideRequestOptions) super.v0(transformations);
  }

  @Override
  public GlideRequestOptions w0(boolean flag) {
    return (GlideRequestOptions) super.w0(flag);
  }
}
