/*
 * Tile showing an arrow that points from one location toward a target, turned by a Compass built
 * over the tile's image view. The tile is in its progress state with the compass stopped until
 * setLocations is called and again after disable; attach and detach start and stop the compass
 * only when it is not in progress. The locations and the disabled flag are saved in a State
 * wrapped in a Bundle and applied again on restore.
 */
package org.velvetec.android.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;

import org.velvetec.android.R;
import org.velvetec.android.helpers.Compass;

public class NextPointTileView extends TileView {
  public static final String TAG = "NextPointTileView";
  private Compass mCompass;
  private Location mFrom;
  private Location mTarget;

  public NextPointTileView(Context context) {
    super(context);
    init(context);
  }

  public NextPointTileView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public NextPointTileView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  @TargetApi(21)
  public NextPointTileView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init(context);
  }

  /**
   * mImageView already exists here because the TileView constructor has run, and Compass wraps it.
   */
  private void init(Context context) {
    mCompass = new Compass(context, mImageView);
    setImage(R.drawable.resume_arrow_directions);
    setIsOnProgress(true);
  }

  /**
   * Gives the compass both points, leaves the progress state and starts tracking. Calling it again
   * retargets the same compass.
   */
  public void setLocations(Location from, Location target) {
    mFrom = from;
    mTarget = target;
    mCompass.targetLocation(from, target);
    setIsOnProgress(false);
    mCompass.start();
  }

  /**
   * Stops the compass and shows progress again. The stored locations are kept, so saved state
   * still carries them.
   */
  public void disable() {
    mCompass.stop();
    setIsOnProgress(true);
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // The progress flag also serves as the disabled flag, so a tile that has no locations yet or
    // was disabled does not start the compass.
    if (!isOnProgress()) {
      mCompass.start();
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    mCompass.stop();
    super.onDetachedFromWindow();
  }

  @Override
  public Parcelable onSaveInstanceState() {
    Bundle bundle = new Bundle();
    bundle.putParcelable(State.STATE, new State(super.onSaveInstanceState(), this));
    return bundle;
  }

  /**
   * Restore replays setLocations and then disable if the tile was saved as disabled, so the
   * compass ends in the same running state. Anything other than a Bundle holding a State falls
   * back to EMPTY_STATE for the superclass.
   */
  @Override
  public void onRestoreInstanceState(Parcelable state) {
    if (state instanceof Bundle) {
      Parcelable savedState = ((Bundle) state).getParcelable(State.STATE);
      if (savedState instanceof State) {
        State me = (State) savedState;
        setLocations(me.from, me.target);
        if (me.disabled) {
          disable();
        }

        super.onRestoreInstanceState(me.getSuperState());
        return;
      }
    }
    super.onRestoreInstanceState(BaseSavedState.EMPTY_STATE);
  }

  /**
   * The parcel order is disabled as an int, then from, then target. The Parcel constructor reads
   * in the same order, so both sides must change together.
   */
  protected static class State extends BaseSavedState {
    protected static final String STATE = NextPointTileView.TAG + ".STATE";
    public boolean disabled = false;
    public Location from;
    public Location target;

    public State(Parcelable superState, NextPointTileView parent) {
      super(superState);
      // disabled mirrors isOnProgress, which is also true before setLocations has ever been
      // called.
      disabled = parent.isOnProgress();
      from = parent.mFrom;
      target = parent.mTarget;
    }

    private State(Parcel in) {
      super(in);
      disabled = in.readInt() != 0;
      from = in.readParcelable(Location.class.getClassLoader());
      target = in.readParcelable(Location.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
      super.writeToParcel(out, flags);
      out.writeInt(disabled ? 1 : 0);
      out.writeParcelable(from, flags);
      out.writeParcelable(target, flags);
    }

    public static final Parcelable.Creator<State> CREATOR = new Parcelable.Creator<State>() {
      @Override
      public State createFromParcel(Parcel in) {
        return new State(in);
      }

      @Override
      public State[] newArray(int size) {
        return new State[size];
      }
    };
  }
}
