/*
 * Holds two corner coordinates and turns them into a two-point LatLng list for map use.
 */
package app.export;

import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BoundingBox {
    public double firstLat;
    public double secondLat;
    public double firstLng;
    public double secondLng;

    public BoundingBox() {
    }

    public BoundingBox(double firstLat, double secondLat, double firstLng, double secondLng) {
        this.firstLat = firstLat;
        this.secondLat = secondLat;
        this.firstLng = firstLng;
        this.secondLng = secondLng;
    }

    public List<LatLng> toLatLngList() {
        List<LatLng> list = new ArrayList<>();
        // The first point pairs the first latitude with the first longitude, and the second point
        // pairs the second latitude with the second longitude.
        list.add(new LatLng(this.firstLat, this.firstLng));
        list.add(new LatLng(this.secondLat, this.secondLng));
        return list;
    }

    public boolean isValid() {
        // Any coordinate of exactly 0.0, including an unset default, makes the box invalid.
        return this.firstLat != 0.0d && this.secondLat != 0.0d && this.firstLng != 0.0d && this.secondLng != 0.0d;
    }
}
