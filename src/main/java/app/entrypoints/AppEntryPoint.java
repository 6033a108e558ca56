package app.entrypoints;

/**
 * Application-level entry point implemented by the singleton component (ViewModelBase). The tree
 * holds no call that reads anything through it, so it declares no members.
 */
public interface AppEntryPoint {
}
