package app.component;

import R3.c_2;
import R3.e_2;
import R3.r_2;

import java.util.Iterator;
import java.util.Set;

public class LibraryVersionComponent implements VersionComponent {
  private final String libraryVersions;
  private final UserAgentProvider userAgentProvider;

  LibraryVersionComponent(Set<LibraryVersion> libraries, UserAgentProvider userAgentProvider) {
    // The fixed libraries are formatted once here, while user-agent libraries are read again on
    // every getVersion call.
    this.libraryVersions = formatLibraries(libraries);
    this.userAgentProvider = userAgentProvider;
  }

  public static c_2<VersionComponent> component() {
    return c_2.e(VersionComponent.class)
        .b(r_2.n(LibraryVersion.class))
        .f(container -> create(container))
        .d();
  }

  private static VersionComponent create(e_2 container) {
    // The instance is built from the LibraryVersion set supplied by the container, together with
    // the default user agent provider.
    return
        new LibraryVersionComponent(
            container.d(LibraryVersion.class),
            UserAgentProvider.getDefault());
  }

  private static String formatLibraries(Set<LibraryVersion> libraries) {
    // The output is "name/version" entries joined by single spaces with no trailing space; for
    // example {a 1, b 2} gives "a/1 b/2". An empty set gives "". Order follows set iteration.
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
    // The separator is added only when there are extra libraries, so the result never ends with a
    // stray space.
    if (userAgentProvider.getLibraries().isEmpty()) {
      return libraryVersions;
    }
    return libraryVersions
        + " "
        + formatLibraries(userAgentProvider.getLibraries());
  }
}
