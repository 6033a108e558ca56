package org.velvetec.android.ui.weather;

import C6.k_2;

import weather.WeatherLatLng;

import androidx.lifecycle.MutableLiveData;

import resource.Resource;

import n6.x_2;

// Reference to MutableLiveData.postValue for results loaded by coordinates.
final class PostRadarFunction extends k_2 implements B6.l_2 {
  /**
   * Arity 1, bound to the LiveData passed as receiver.
   */
  PostRadarFunction(Object receiver) {
    super(1, receiver, MutableLiveData.class, "postValue", "postValue(Ljava/lang/Object;)V", 0);
  }

  @Override
  public Object k(Object value) {
    // A value that is not a Resource fails this cast with ClassCastException.
    this.post((Resource)value);
    return x_2.a;
  }

  public final void post(Resource<WeatherLatLng> resource) {
    ((MutableLiveData)o).postValue(resource);
  }
}
