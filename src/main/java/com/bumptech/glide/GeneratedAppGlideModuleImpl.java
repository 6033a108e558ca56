package com.bumptech.glide;

import android.content.Context;

import java.util.Collections;
import java.util.Set;

import org.velvetec.android.VelvetecGlideModule;

/**
 * The class Glide's annotation processor generates for the app's AppGlideModule (the build runs no
 * processor, so it is written here): Glide finds it by name, runs the app's module through it, and
 * builds its request managers as {@link app.di.components.GlideRequests}, which GlideApp casts to.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  private final VelvetecGlideModule appGlideModule;

  public GeneratedAppGlideModuleImpl(Context context) {
    appGlideModule = new VelvetecGlideModule();
  }

  @Override
  public void applyOptions(Context context, GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(Context context, Glide glide, Registry registry) {
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return appGlideModule.isManifestParsingEnabled();
  }

  @Override
  public Set<Class<?>> getExcludedModuleClasses() {
    return Collections.emptySet();
  }

  @Override
  GeneratedRequestManagerFactory getRequestManagerFactory() {
    return new GeneratedRequestManagerFactory();
  }
}
