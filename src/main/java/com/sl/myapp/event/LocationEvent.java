/*
 * Carries a location string and a refresh flag. The one-argument constructor leaves the flag
 * false; the two-argument constructor sets both values.
 */
package com.sl.myapp.event;

public class LocationEvent {

    private String location;

    /**
     * The explicit false only repeats the default, so the flag changes only through the second
     * constructor or setRefresh.
     */
    private boolean isRefresh = false;

    public LocationEvent(String location) {
        this.location = location;
    }

    public LocationEvent(String location, boolean isRefresh) {
        this.location = location;
        this.isRefresh = isRefresh;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

}
