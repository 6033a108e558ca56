/*
 * Describes one tile as plain data that views read when they draw it: a kind, up to three text
 * rows, two optional icons, and look and tap settings. TileLabel and TileIcon hold resource ids
 * rather than loaded resources, plus a text or spannable that callers set after construction.
 * create chooses the row layout and toast for each kind and leaves the values blank. The caller
 * then fills them in through getPrimaryLabel and the other row getters, as GridBottomInfoView
 * does. Every TileItem field except the kind has a setter.
 */
package org.velvetec.android.ui.position;

import android.graphics.Typeface;
import android.text.Spannable;

import org.velvetec.android.R;

/**
 * One tile of a grid of values (position, route or record): its kind, up to three text rows with
 * an icon each, a bottom and a start icon, its card look and the toast shown on a tap.
 * TileFastItemDelegate and TileInfoItem draw it.
 */
public final class TileItem implements app.fastitem.FastItemAdapter.ItemModel {

    /**
     * The kind decides a tile's row layout and toast in create, and several kinds share one
     * layout, as DISTANCE and ROUTE_DISTANCE do.
     */
    public enum TileKind {
        ALTITUDE,
        ALTITUDES,
        ALTITUDES_CURVE,
        AZIMUTH,
        BIKE_RECORD_ALTITUDE_NEG,
        BIKE_RECORD_ALTITUDE_POS,
        BIKE_RECORD_COMPASS,
        BIKE_RECORD_DISTANCE,
        BIKE_RECORD_DURATION,
        BIKE_RECORD_SPEED,
        COORDINATES,
        DISTANCE,
        DOWNLOAD_MAP,
        DURATION,
        GO_TO_START,
        HIKE_RECORD_ALTITUDE_CURVE_NEG,
        HIKE_RECORD_ALTITUDE_CURVE_POS,
        HIKE_RECORD_ALTITUDE_NEG,
        HIKE_RECORD_ALTITUDE_POS,
        HIKE_RECORD_COORDINATES,
        HIKE_RECORD_DISTANCE_AND_SPEED,
        HIKE_RECORD_DURATION,
        LAST_UPDATE,
        LEVEL,
        LOCOMOTION,
        PRECISIONS,
        ROUTE_ALTITUDES,
        ROUTE_ALTITUDES_CURVE,
        ROUTE_COORDINATES,
        ROUTE_DISTANCE,
        ROUTE_DURATION,
        SPEED
    }

    /** One text row: a text (or a spannable, or a string resource) and an optional icon before it. */
    public static final class TileLabel {
        /**
         * A row's text can come from labelText, labelSpannable or labelRes; toString reports the
         * first non-null of them in that order.
         */
        private String labelText;
        private Spannable labelSpannable;
        private Integer labelRes;
        /**
         * A color resource id, not a color value.
         */
        private int labelColorRes;
        private Typeface labelTypeface;
        /**
         * Holds a dimension resource id, since the factories pass R.dimen values, not a size in
         * pixels.
         */
        private int labelTextSize;
        private Integer labelIconRes;
        private Integer labelIconColorRes;
        /**
         * Zero, meaning no rotation, until setLabelIconRotation is called.
         */
        private float labelIconRotation;
        /**
         * Always the tile_icon_padding dimension, because the constructor sets it and no setter
         * changes it.
         */
        private int labelIconPaddingRes;

        /**
         * labelText and labelSpannable are left null here, and callers set the text later through
         * the setters.
         */
        public TileLabel(Integer labelRes, int labelColorRes, Typeface labelTypeface, int labelTextSize, Integer labelIconRes,
                         Integer labelIconColorRes) {
            this.labelRes = labelRes;
            this.labelColorRes = labelColorRes;
            this.labelTypeface = labelTypeface;
            this.labelTextSize = labelTextSize;
            this.labelIconRes = labelIconRes;
            this.labelIconColorRes = labelIconColorRes;
            this.labelIconPaddingRes = R.dimen.tile_icon_padding;
        }

        /**
         * One shared instance through which getEmpty is reached, as
         * TileLabel.Companion.getEmpty().
         */
        public static final Companion Companion = new Companion();

        public static final class Companion {
            private Companion() {
            }

            /** A label with no text and no icon; binding it clears and hides its views. */
            public TileLabel getEmpty() {
                // Each call returns a new label, so changing one empty label never affects
                // another; it differs from value() only in its regular rather than bold typeface.
                return new TileLabel(null, R.color.tile_value, Typeface.DEFAULT, R.dimen.tile_value_text_size, null, null);
            }
        }

        /** The big value row. */
        static TileLabel value() {
            // Bold and in the value color, with no text yet: the caller fills in the text.
            return new TileLabel(null, R.color.tile_value, Typeface.DEFAULT_BOLD, R.dimen.tile_value_text_size, null, null);
        }

        /** A small caption row (unit, title, second value). */
        static TileLabel caption(Integer labelRes) {
            // A null labelRes gives a caption with no text until the caller sets one, as in the
            // two lower rows of BIKE_RECORD_DISTANCE.
            return new TileLabel(labelRes, R.color.tile_caption, Typeface.DEFAULT, R.dimen.tile_caption_text_size, null, null);
        }

        /** A row that shows only an icon (what the tile's tap does). */
        static TileLabel icon(int iconRes) {
            // No text source is set, so the row carries only iconRes, in the caption color and
            // size.
            return new TileLabel(null, R.color.tile_caption, Typeface.DEFAULT, R.dimen.tile_caption_text_size, iconRes, null);
        }

        public String getLabelText() {
            return labelText;
        }

        public void setLabelText(String labelText) {
            this.labelText = labelText;
        }

        public Spannable getLabelSpannable() {
            return labelSpannable;
        }

        public void setLabelSpannable(Spannable labelSpannable) {
            this.labelSpannable = labelSpannable;
        }

        public Integer getLabelRes() {
            return labelRes;
        }

        public void setLabelRes(Integer labelRes) {
            this.labelRes = labelRes;
        }

        public int getLabelColorRes() {
            return labelColorRes;
        }

        public void setLabelColorRes(int labelColorRes) {
            this.labelColorRes = labelColorRes;
        }

        public Typeface getLabelTypeface() {
            return labelTypeface;
        }

        public int getLabelTextSize() {
            return labelTextSize;
        }

        public Integer getLabelIconRes() {
            return labelIconRes;
        }

        public void setLabelIconRes(Integer labelIconRes) {
            this.labelIconRes = labelIconRes;
        }

        public Integer getLabelIconColorRes() {
            return labelIconColorRes;
        }

        public void setLabelIconColorRes(Integer labelIconColorRes) {
            this.labelIconColorRes = labelIconColorRes;
        }

        public float getLabelIconRotation() {
            return labelIconRotation;
        }

        public void setLabelIconRotation(float labelIconRotation) {
            this.labelIconRotation = labelIconRotation;
        }

        public int getLabelIconPaddingRes() {
            return labelIconPaddingRes;
        }

        @Override
        public String toString() {
            // Text wins over the spannable and the spannable over the resource id; with none set,
            // it prints TileLabel(null).
            return "TileLabel(" + (labelText != null ? labelText : labelSpannable != null ? labelSpannable : labelRes) + ")";
        }
    }

    /** An icon drawn on its own (bottom or start of the tile). */
    public static final class TileIcon {
        private Integer iconRes;
        private Integer iconColorRes;
        private float iconRotation;
        private int iconPaddingRes;

        /**
         * Padding is always tile_icon_padding and rotation starts at zero; only the drawable and
         * the rotation have setters.
         */
        public TileIcon(Integer iconRes, Integer iconColorRes) {
            this.iconRes = iconRes;
            this.iconColorRes = iconColorRes;
            this.iconPaddingRes = R.dimen.tile_icon_padding;
        }

        public static final Companion Companion = new Companion();

        public static final class Companion {
            private Companion() {
            }

            /**
             * Each call returns a new icon with no drawable and no color.
             */
            public TileIcon getEmpty() {
                return new TileIcon(null, null);
            }
        }

        public Integer getIconRes() {
            return iconRes;
        }

        public void setIconRes(Integer iconRes) {
            this.iconRes = iconRes;
        }

        /**
         * There is no setter, so the color is fixed when the icon is built.
         */
        public Integer getIconColorRes() {
            return iconColorRes;
        }

        public float getIconRotation() {
            return iconRotation;
        }

        public void setIconRotation(float iconRotation) {
            this.iconRotation = iconRotation;
        }

        public int getIconPaddingRes() {
            return iconPaddingRes;
        }
    }

    /**
     * Fixed at construction, and create's layout depends on it.
     */
    private final TileKind type;
    /**
     * Each row is null unless create or a setter fills it. create always sets the primary row and
     * leaves the secondary null only for LOCOMOTION. It sets the tertiary only for the coordinate
     * kinds, BIKE_RECORD_DISTANCE, HIKE_RECORD_DISTANCE_AND_SPEED and HIKE_RECORD_ALTITUDE_POS and
     * _NEG.
     */
    private TileLabel primaryLabel;
    private TileLabel secondaryLabel;
    private TileLabel tertiaryLabel;
    /**
     * create sets neither icon, so both stay null until a setter runs.
     */
    private TileIcon bottomIcon;
    private TileIcon startIcon;
    /**
     * Null unless set, meaning no minimum height is given.
     */
    private Integer minHeightPx;
    /**
     * Tiles are cards unless setCard(false) is called.
     */
    private boolean card = true;
    private Integer backgroundColorRes;
    /**
     * A string resource for the tap toast. create sets it only for the coordinate, altitude,
     * azimuth, precision, speed and level kinds, so all other kinds have none.
     */
    private Integer toastRes;
    /**
     * An object carried along for whoever shows the tile; GridBottomInfoView stores the current
     * Location here.
     */
    private Object tag;

    public TileItem(TileKind type) {
        this.type = type;
    }

    /**
     * A tile of the given kind with its rows laid out: the value first, then its caption (title
     * or unit). The values are filled in by whoever shows the tile.
     */
    public static TileItem create(TileKind type) {
        // The constructor alone leaves every row null, so create fills in the layout by kind.
        TileItem item = new TileItem(type);
        switch (type) {
            case COORDINATES:
            case ROUTE_COORDINATES:
            case HIKE_RECORD_COORDINATES:
                // Two bold value rows let a coordinate span two lines, under the coordinates
                // caption in the third row.
                item.primaryLabel = TileLabel.value();
                item.secondaryLabel = TileLabel.value();
                item.tertiaryLabel = TileLabel.caption(R.string.tile_coordinates);
                item.toastRes = R.string.tile_coordinates_toast;
                break;
            case ALTITUDE:
                item.primaryLabel = TileLabel.value();
                item.secondaryLabel = TileLabel.caption(R.string.tile_altitude);
                item.toastRes = R.string.tile_altitude_toast;
                break;
            case AZIMUTH:
            // BIKE_RECORD_COMPASS shares the azimuth layout and toast.
            case BIKE_RECORD_COMPASS:
                item.primaryLabel = TileLabel.value();
                item.secondaryLabel = TileLabel.caption(R.string.tile_azimuth);
                item.toastRes = R.string.tile_azimuth_toast;
                break;
            case PRECISIONS:
                item.primaryLabel = TileLabel.value();
                item.secondaryLabel = TileLabel.caption(R.string.tile_precision);
                item.toastRes = R.string.tile_precision_toast;
                break;
            case SPEED:
                item.primaryLabel = TileLabel.value();
                item.secondaryLabel = TileLabel.caption(R.string.tile_speed);
                item.toastRes = R.string.tile_speed_toast;
                break;
            case LAST_UPDATE:
                // the caption first: the delegate tells a new time by the second row's text
                item.primaryLabel = TileLabel.caption(R.string.tile_last_update);
                item.secondaryLabel = TileLabel.value();
                break;
            case BIKE_RECORD_DISTANCE:
                item.primaryLabel = TileLabel.value();
                // Two empty caption rows under the value, for the caller to fill in.
                item.secondaryLabel = TileLabel.caption(null);
                item.tertiaryLabel = TileLabel.caption(null);
                break;
            case DISTANCE:
            case ROUTE_DISTANCE:
                item.primaryLabel = TileLabel.value();
                item.secondaryLabel = TileLabel.caption(R.string.tile_distance);
                break;
            case DURATION:
            case ROUTE_DURATION:
                item.primaryLabel = TileLabel.value();
                item.secondaryLabel = TileLabel.caption(R.string.tile_duration);
                break;
            case ALTITUDES:
            case ROUTE_ALTITUDES:
                item.primaryLabel = TileLabel.value();
                item.secondaryLabel = TileLabel.caption(R.string.tile_altitudes);
                break;
            case ALTITUDES_CURVE:
            case ROUTE_ALTITUDES_CURVE:
                // A caption above an icon-only row, with no value row and no toast, as in the two
                // action tiles that follow.
                item.primaryLabel = TileLabel.caption(R.string.tile_altitudes_curve);
                item.secondaryLabel = TileLabel.icon(R.drawable.ic_tile_profile);
                break;
            case DOWNLOAD_MAP:
                item.primaryLabel = TileLabel.caption(R.string.tile_download_map);
                item.secondaryLabel = TileLabel.icon(R.drawable.ic_baseline_download_36);
                break;
            case GO_TO_START:
                item.primaryLabel = TileLabel.caption(R.string.tile_go_to_start);
                item.secondaryLabel = TileLabel.icon(R.drawable.ic_direction_start);
                break;
            case LEVEL:
                item.primaryLabel = TileLabel.value();
                item.secondaryLabel = TileLabel.caption(R.string.tile_level);
                item.toastRes = R.string.tile_level_toast;
                break;
            case LOCOMOTION:
                // A single caption row with no text; the secondary and tertiary rows stay null.
                item.primaryLabel = TileLabel.caption(null);
                break;
            case HIKE_RECORD_DISTANCE_AND_SPEED:
                // A value, then an empty caption for the caller, then a fixed title caption.
                item.primaryLabel = TileLabel.value();
                item.secondaryLabel = TileLabel.caption(null);
                item.tertiaryLabel = TileLabel.caption(R.string.tile_distance_speed);
                break;
            case HIKE_RECORD_ALTITUDE_POS:
                item.primaryLabel = TileLabel.value();
                item.secondaryLabel = TileLabel.caption(null);
                item.tertiaryLabel = TileLabel.caption(R.string.tile_elevation_gain);
                break;
            case HIKE_RECORD_ALTITUDE_NEG:
                item.primaryLabel = TileLabel.value();
                item.secondaryLabel = TileLabel.caption(null);
                item.tertiaryLabel = TileLabel.caption(R.string.tile_elevation_loss);
                break;
            // Catches every kind with no case of its own: BIKE_RECORD_ALTITUDE_NEG and _POS,
            // BIKE_RECORD_DURATION, BIKE_RECORD_SPEED, HIKE_RECORD_ALTITUDE_CURVE_NEG and _POS,
            // and HIKE_RECORD_DURATION. Each gets a value row and an empty caption.
            default:
                item.primaryLabel = TileLabel.value();
                item.secondaryLabel = TileLabel.caption(null);
                break;
        }
        return item;
    }

    public TileKind getType() {
        return type;
    }

    public TileLabel getPrimaryLabel() {
        return primaryLabel;
    }

    public void setPrimaryLabel(TileLabel primaryLabel) {
        this.primaryLabel = primaryLabel;
    }

    public TileLabel getSecondaryLabel() {
        return secondaryLabel;
    }

    public void setSecondaryLabel(TileLabel secondaryLabel) {
        this.secondaryLabel = secondaryLabel;
    }

    public TileLabel getTertiaryLabel() {
        return tertiaryLabel;
    }

    public void setTertiaryLabel(TileLabel tertiaryLabel) {
        this.tertiaryLabel = tertiaryLabel;
    }

    public TileIcon getBottomIcon() {
        return bottomIcon;
    }

    public void setBottomIcon(TileIcon bottomIcon) {
        this.bottomIcon = bottomIcon;
    }

    public TileIcon getStartIcon() {
        return startIcon;
    }

    public void setStartIcon(TileIcon startIcon) {
        this.startIcon = startIcon;
    }

    public Integer getMinHeightPx() {
        return minHeightPx;
    }

    public void setMinHeightPx(Integer minHeightPx) {
        this.minHeightPx = minHeightPx;
    }

    public boolean isCard() {
        return card;
    }

    public void setCard(boolean card) {
        this.card = card;
    }

    public Integer getBackgroundColorRes() {
        return backgroundColorRes;
    }

    public void setBackgroundColorRes(Integer backgroundColorRes) {
        this.backgroundColorRes = backgroundColorRes;
    }

    public Integer getToastRes() {
        return toastRes;
    }

    public void setToastRes(Integer toastRes) {
        this.toastRes = toastRes;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    @Override
    public String toString() {
        // Prints the kind and the three rows through TileLabel.toString, and a null row prints as
        // null.
        return "TileItem(type=" + type + ", primary=" + primaryLabel + ", secondary=" + secondaryLabel + ", tertiary=" + tertiaryLabel + ")";
    }
}
