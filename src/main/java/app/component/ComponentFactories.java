package app.component;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

import android.content.Context;

public class ComponentFactories {

  /**
   * Returns a component that adds a specific library and a fixed version to the library list.
   */
  public static Component<?> createVersionComponent(String libraryName, String version) {
    // The version is fixed when the component is created and never reread.
    return
        Component.intoSet(
            LibraryVersion.create(libraryName, version),
            LibraryVersion.class);
  }

  /**
   * Returns a component that adds a specific library and gets its version from a provider that
   * reads it from the application context.
   */
  public static Component<?> createContextAwareComponent(
      String libraryName, Extractor<Context> versionProvider) {
    // The version is worked out only when the container builds this component, and that requires a
    // Context to be available from it.
    return
        Component.intoSetBuilder(LibraryVersion.class)
            .add(Dependency.required(Context.class))
            .factory(container -> createVersionFromContext(libraryName, versionProvider, container))
            .build();
  }

  private static LibraryVersion createVersionFromContext(
      String libraryName,
      Extractor versionProvider,
      ComponentContainer container) {
    // The extractor receives the container's Context, and whatever string it returns becomes the
    // version unchanged.
    Context appContext = container.get(Context.class);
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
