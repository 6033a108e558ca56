/*
 * A Realm-stored record for one point of a hike. It holds two double fields, four int fields, a
 * required string, done and pause flags, distances from the start and to the end, and a long time
 * value. Every field is reached only through its getter and setter, and Waypoint reads the string
 * through getX to build its title.
 */
package org.velvetec.android.api.objects;

import io.realm.RealmObject;
import io.realm.annotations.Required;

@SuppressWarnings({"UnusedDeclaration", "WeakerAccess"})
public class HikePointModel extends RealmObject {

    // Realm rejects null in a @Required string field, so the constructor starts x as an empty
    // string and a new point can be stored before setX is called.
    public HikePointModel() {
        setX("");
    }

    private double l;
    private double g;

    private int a;
    private int o;
    private int t;
    private int w;
    @Required
    private String x;

    // The setters for isDone and isPause are named setIsDone and setIsPause, not setDone or
    // setPause.
    private boolean isDone;
    private float distanceFromStart;
    private float distanceToEnd;
    private boolean isPause;

    private long time;

    public double getL() {
        return l;
    }

    public void setL(double pL) {
        l = pL;
    }

    public double getG() {
        return g;
    }

    public void setG(double pG) {
        g = pG;
    }

    public int getA() {
        return a;
    }

    public void setA(int pA) {
        a = pA;
    }

    public int getO() {
        return o;
    }

    public void setO(int pO) {
        o = pO;
    }

    public int getT() {
        return t;
    }

    public void setT(int pT) {
        t = pT;
    }

    public int getW() {
        return w;
    }

    public void setW(int pW) {
        w = pW;
    }

    public String getX() {
        return x;
    }

    public void setX(String pX) {
        x = pX;
    }

    public boolean isDone() {
        return isDone;
    }

    public void setIsDone(boolean pIsDone) {
        isDone = pIsDone;
    }

    public float getDistanceFromStart() {
        return distanceFromStart;
    }

    public void setDistanceFromStart(float pDistanceFromStart) {
        distanceFromStart = pDistanceFromStart;
    }

    public float getDistanceToEnd() {
        return distanceToEnd;
    }

    public void setDistanceToEnd(float pDistanceToEnd) {
        distanceToEnd = pDistanceToEnd;
    }

    public boolean isPause() {
        return isPause;
    }

    public void setIsPause(boolean pIsPause) {
        isPause = pIsPause;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long pTime) {
        time = pTime;
    }

}
