/*
 * Builds analytics event hits. create() makes a HitBuilder holding a base TrackData, and event()
 * wraps that builder in an EventBuilder. EventBuilder.build() makes a new TrackData from the base
 * and fills in the event fields, and send() builds a hit and passes it to a HitSender. Each
 * EventBuilder reads the base through AbstractHitBuilder.getTracker().
 */
package app.analytics;

import tracking.HitSender;
import tracking.TrackData;
import tracking.TrackParam;
import tracking.Tracking;

/**
 * Builder class to generate tracking hits.
 */
public class HitBuilder {

    private static final String TAG = Tracking.tag(HitBuilder.class);

    protected final TrackData tracker;

    private HitBuilder() {
        this(null);
    }

    public static HitBuilder create() {
        return new HitBuilder();
    }

    private HitBuilder(final TrackData d) {
        super();
        // A null argument means starting from an empty TrackData, and create() always passes null
        // through the no-arg constructor.
        this.tracker = (d == null) ? new TrackData() : d;
    }

    public EventBuilder event(final String category, final String action) {
        return new EventBuilder(this, category, action);
    }

    /**
     * Builds an event hit from a category and an action.
     */
    public static class EventBuilder extends AbstractHitBuilder {
        private final String category;
        private final String action;
        private String eventName;
        private Float eventValue;
        private String urlPath;

        EventBuilder(final HitBuilder builder, final String category, final String action) {
            super(builder);
            this.category = category;
            this.action = action;
        }

        @Override
        public TrackData build() {
            // The returned object is a new TrackData constructed from the shared base, not the
            // base instance itself. The four string fields go through set() whatever their value,
            // including null.
            final TrackData tracker = new TrackData(getTracker())
                    .set(TrackParam.URL_PATH, urlPath)
                    .set(TrackParam.EVENT_CATEGORY, category)
                    .set(TrackParam.EVENT_ACTION, action)
                    .set(TrackParam.EVENT_NAME, eventName);
            // The numeric value is set through setNumber only when one exists, so a null
            // eventValue leaves EVENT_VALUE out of the hit.
            if (eventValue != null) {
                tracker.setNumber(TrackParam.EVENT_VALUE, eventValue);
            }
            return tracker;
        }
    }


    abstract static class AbstractHitBuilder {

        private final HitBuilder builder;

        AbstractHitBuilder(final HitBuilder builder) {
            this.builder = builder;
        }

        TrackData getTracker() {
            return builder.tracker;
        }

        public abstract TrackData build();

        /**
         * send calls build() on every call, so sending twice hands two separately built TrackData
         * objects to the sender.
         */
        public void send(final HitSender analytics) {
            analytics.track(build());
        }
    }
}
