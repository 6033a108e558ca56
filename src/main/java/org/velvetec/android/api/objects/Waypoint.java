/*
 * Wraps a HikePointModel with an editable title and start and end flags.
 */
package org.velvetec.android.api.objects;

public class Waypoint {

    private HikePointModel mHikePointModel = null;
    private String mTitle = null;
    private boolean mIsStart;
    private boolean mIsEnd;

    /**
     * The title is copied from the model's x value once, here, so a later setHikePointModel or
     * setX does not change it; a null model throws at this point.
     */
    public Waypoint(HikePointModel pHpm) {
        mHikePointModel = pHpm;
        mTitle = mHikePointModel.getX();
    }

    public HikePointModel getHikePointModel() {
        return mHikePointModel;
    }

    public void setHikePointModel(HikePointModel pHikePointModel) {
        mHikePointModel = pHikePointModel;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String pTitle) {
        mTitle = pTitle;
    }

    public boolean isStart() {
        return mIsStart;
    }

    public void setStart(boolean pIsStart) {
        mIsStart = pIsStart;
    }

    public boolean isEnd() {
        return mIsEnd;
    }

    public void setEnd(boolean pIsEnd) {
        mIsEnd = pIsEnd;
    }
}
