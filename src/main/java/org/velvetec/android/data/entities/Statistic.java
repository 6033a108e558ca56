package org.velvetec.android.data.entities;

/**
 * A hike view waiting to be sent to the server: a row of the Statistic table. serverId is the
 * hike's server id, timestamp the time of the view in seconds.
 */
public class Statistic {

    private long id;

    private int serverId;

    private long timestamp;

    public Statistic() {
    }

    public Statistic(int serverId, long timestamp) {
        this.serverId = serverId;
        this.timestamp = timestamp;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getServerId() {
        return serverId;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }


}
