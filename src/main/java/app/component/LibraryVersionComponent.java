/*
 * Provides a Firebase VersionComponent whose version string lists each registered LibraryVersion
 * as name/version pairs. component() declares a dependency on the set of LibraryVersion entries,
 * and create builds the instance from that set plus UserAgentProvider.getDefault(). The set is
 * formatted once in the constructor. The provider's libraries are formatted again on each
 * getVersion call and appended.
 */
package app.component;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

import java.util.Iterator;
import java.util.Set;

public class LibraryVersionComponent implements VersionComponent {
  private final String libraryVersions;
  private final UserAgentProvider userAgentProvider;

  LibraryVersionComponent(Set<LibraryVersion> libraries, UserAgentProvider userAgentProvider) {
    // The registered set is formatted once here, so later changes to it are not reflected.
    this.libraryVersions = formatLibraries(libraries);
    this.userAgentProvider = userAgentProvider;
  }

  public static Component<VersionComponent> component() {
    return Component.builder(VersionComponent.class)
        .add(Dependency.setOf(LibraryVersion.class))
        .factory(container -> create(container))
        .build();
  }

  private static VersionComponent create(ComponentContainer container) {
    return
        new LibraryVersionComponent(
            container.setOf(LibraryVersion.class),
            UserAgentProvider.getDefault());
  }

  /**
   * Pairs are joined by single spaces with no trailing space, so libraries a 1.0 and b 2.1 give
   * "a/1.0 b/2.1". Order follows the set's iterator, and an empty set gives an empty string.
   */
  private static String formatLibraries(Set<LibraryVersion> libraries) {
    StringBuilder formattedLibraries = new StringBuilder();
    Iterator<LibraryVersion> iterator = libraries.iterator();
    while (iterator.hasNext()) {
      LibraryVersion library = iterator.next();
      formattedLibraries
          .append(library.getLibraryName())
          .append('/')
          .append(library.getVersion());

      if (iterator.hasNext()) {
        formattedLibraries.append(' ');
      }
    }
    return formattedLibraries.toString();
  }

  @Override
  public String getVersion() {
    // When the provider has libraries, they are appended after one space.
    if (userAgentProvider.getLibraries().isEmpty()) {
      return libraryVersions;
    }
    return libraryVersions
        + " "
        + formatLibraries(userAgentProvider.getLibraries());
  }
}
