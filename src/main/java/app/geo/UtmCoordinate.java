package app.geo;

/** A UTM position: easting and northing in metres (northing negative south of the equator) and the zone number. */
public final class UtmCoordinate {

    private final double easting;
    private final double northing;
    private final int zone;

    public UtmCoordinate(double easting, double northing, int zone) {
        this.easting = easting;
        this.northing = northing;
        this.zone = zone;
    }

    public double easting() {
        return easting;
    }

    public double northing() {
        return northing;
    }

    public int zone() {
        return zone;
    }
}
