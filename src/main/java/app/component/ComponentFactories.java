package app.component;

import R3.c_2;
import R3.e_2;
import R3.r_2;

import android.content.Context;

public class ComponentFactories {

  /**
   * Returns a component that adds a specific library and a fixed version to the library list.
   */
  public static c_2<?> createVersionComponent(String libraryName, String version) {
    // The version is fixed when the component is created and never reread.
    return
        c_2.l(
            LibraryVersion.create(libraryName, version),
            LibraryVersion.class);
  }

  /**
   * Returns a component that adds a specific library and gets its version from a provider that
   * reads it from the application context.
   */
  public static c_2<?> createContextAwareComponent(
      String libraryName, Extractor<Context> versionProvider) {
    // The version is worked out only when the container builds this component, and that requires a
    // Context to be available from it.
    return
        c_2.m(LibraryVersion.class)
            .b(r_2.k(Context.class))
            .f(container -> createVersionFromContext(libraryName, versionProvider, container))
            .d();
  }

  private static LibraryVersion createVersionFromContext(
      String libraryName,
      Extractor versionProvider,
      e_2 container) {
    // The extractor receives the container's Context, and whatever string it returns becomes the
    // version unchanged.
    Context appContext = container.a(Context.class);
    return LibraryVersion.create(
      libraryName,
      versionProvider.extract(appContext));
  }

  /**
   * An interface representing an extractor that can extract a string from some T extracted from a
   * container.
   */
  public interface Extractor<T> {
    String extract(T appInfo);
  }
}
