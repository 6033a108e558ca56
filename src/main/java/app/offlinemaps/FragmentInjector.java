/*
 * Single-method contract that receives an OfflineZonesFragment and returns nothing.
 */
package app.offlinemaps;

public interface FragmentInjector {
   void inject(OfflineZonesFragment fragment);
}
