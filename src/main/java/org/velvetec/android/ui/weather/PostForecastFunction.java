/*
 * Turns a forecast LiveData into a one-argument Kotlin function. A caller that takes a callback
 * can then deliver a forecast Resource straight into it: invoke casts the argument, posts it to
 * the bound receiver and returns Unit.
 */
package org.velvetec.android.ui.weather;

import kotlin.jvm.internal.FunctionReferenceImpl;

import weather.WeatherHike;

import androidx.lifecycle.MutableLiveData;

import app.resource.Resource;

import kotlin.Unit;

// Reference to MutableLiveData.postValue for forecast results.
final class PostForecastFunction extends FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
  PostForecastFunction(Object receiver) {
    // Describes the bound target for Kotlin's function reference: one parameter, the receiver, its
    // owner class, and the method's name and JVM signature.
    super(1, receiver, MutableLiveData.class, "postValue", "postValue(Ljava/lang/Object;)V", 0);
  }

  @Override
  public Object invoke(Object value) {
    this.post((Resource)value);
    return Unit.INSTANCE;
  }

  public final void post(Resource<WeatherHike> resource) {
    ((MutableLiveData)receiver).postValue(resource);
  }
}
