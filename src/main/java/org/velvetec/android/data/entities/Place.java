package org.velvetec.android.data.entities;

/**
 * A place the user searched or saved: a row of the Place table. isSearch marks the entries of the
 * last place search; geocoderDetails is the geocoder's answer kept as text.
 */
public class Place {

    private int id;

    private String title;

    private int zoomMap;

    private double latitude;

    private double longitude;

    private String geocoderDetails;

    private boolean isSearch;

    public Place() {
    }

    /** An entry with a title only, such as the "current location" line of the search list. */
    public Place(String title) {
        this.title = title;
    }

    public Place(String title, double latitude, double longitude, int zoomMap) {
        this.title = title;
        this.latitude = latitude;
        this.longitude = longitude;
        this.zoomMap = zoomMap;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getZoomMap() {
        return zoomMap;
    }

    public void setZoomMap(int zoomMap) {
        this.zoomMap = zoomMap;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getGeocoderDetails() {
        return geocoderDetails;
    }

    public void setGeocoderDetails(String geocoderDetails) {
        this.geocoderDetails = geocoderDetails;
    }

    public boolean isSearch() {
        return isSearch;
    }

    public void setSearch(boolean isSearch) {
        this.isSearch = isSearch;
    }


}
