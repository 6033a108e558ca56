/*
 * Unchecked exception whose fixed message says the map view needs its activity lifecycle calls.
 */
package app.mapview;

public class MapViewLifecycleException extends RuntimeException {
  public MapViewLifecycleException() {
    super("MapView requires calling the correct Activity lifecycle methods: onCreate, onStart, onStop and onDestroy.");
  }
}
