package app.events;

/**
 * Receives named analytics events.
 */
public interface EventTracker {

    void trackEvent(String name);
}
