package org.velvetec.android.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

import org.velvetec.android.R;
import org.velvetec.android.managers.HikeWrapper;

/**
 * The Class HikeDetailsActionsMenuView.
 * A container view holding the actions menu..
 */
public class HikeDetailsActionsMenuView extends FrameLayout implements View.OnClickListener,
    FloatingActionsMenu.OnFloatingActionsMenuUpdateListener {

  /**
   * The Constant TAG
   */
  public static final String TAG = "HikeDetailsActionsMenuView";

  /**
   * The listener to handle actions clicks.
   */
  private HikeDetailsActionsMenuListener mListener;
  /**
   * The floating actions menu.
   */
  private FloatingActionsMenu mActionsMenu;
  /**
   * One button per action; which ones are visible is decided only in refreshUI.
   */
  private FloatingActionButton mActionButtonShare;
  private FloatingActionButton mActionButtonManageCache;
  private FloatingActionButton mActionButtonAddFavorite;
  private FloatingActionButton mActionButtonRemoveFavorite;
  private FloatingActionButton mActionButtonPlayHike;
  private FloatingActionButton mActionButtonResumeHike;
  private FloatingActionButton mActionButtonStartTrace;
  private FloatingActionButton mActionButtonResumeTrace;
  private FloatingActionButton mActionButtonDeleteTrace;
  private FloatingActionButton mActionButtonPauseTrace;
  private FloatingActionButton mActionButtonStopTrace;
  private FloatingActionButton mActionButtonPauseHike;
  private FloatingActionButton mActionButtonStopHike;
  private FloatingActionButton mActionButtonAddPOI;
  /**
   * Overlay shown while the menu is expanded; its visibility is saved and restored with the view
   * state.
   */
  private View mMaskView;
  private AlphaAnimation mAnimShowMask;
  private AlphaAnimation mAnimHideMask;
  
  private HikeWrapper mHikeWrapper;

  /**
   * Instantiates a new hike details actions menu view.
   * @param context the context
   */
  public HikeDetailsActionsMenuView(Context context) {
    super(context);
    init(context);
  }

  /**
   * Instantiates a new hike details actions menu view.
   * @param context the context
   * @param attrs the attrs
   */
  public HikeDetailsActionsMenuView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  /**
   * Instantiates a new hike details actions menu view.
   * @param context the context
   * @param attrs the attrs
   * @param defStyleAttr the def style attr
   */
  public HikeDetailsActionsMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  /**
   * Instantiates a new hike details actions menu view.
   * @param context the context
   * @param attrs the attrs
   * @param defStyleAttr the def style attr
   * @param defStyleRes the def style res
   */
  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public HikeDetailsActionsMenuView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init(context);
  }

  /**
   * Inits the components
   * @param context the context
   */
  private void init(Context context) {
    // Every id looked up below must exist in this layout, or the setOnClickListener calls throw a
    // NullPointerException.
    LayoutInflater.from(context).inflate(R.layout.view_hike_details_actions_menu, this, true);
    mMaskView = (View) findViewById(R.id.hikeDetailsActionsMenuViewMask);
    mActionsMenu = (FloatingActionsMenu) findViewById(R.id.hikeDetailsFloatingActionsMenu);
    mActionButtonShare = (FloatingActionButton) findViewById(R.id.hikeDetailsFloatingActionButtonShare);
    mActionButtonManageCache =
        (FloatingActionButton) findViewById(R.id.hikeDetailsFloatingActionButtonManageCache);
    mActionButtonAddFavorite =
        (FloatingActionButton) findViewById(R.id.hikeDetailsFloatingActionButtonAddFavorite);
    mActionButtonRemoveFavorite =
        (FloatingActionButton) findViewById(R.id.hikeDetailsFloatingActionButtonRemoveFavorite);
    mActionButtonPlayHike = (FloatingActionButton) findViewById(R.id.hikeDetailsFloatingActionButtonPlayHike);
    mActionButtonResumeHike =
        (FloatingActionButton) findViewById(R.id.hikeDetailsFloatingActionButtonResumeHike);
    mActionButtonStartTrace =
        (FloatingActionButton) findViewById(R.id.hikeDetailsFloatingActionButtonStartTrace);
    mActionButtonResumeTrace =
        (FloatingActionButton) findViewById(R.id.hikeDetailsFloatingActionButtonResumeTrace);
    mActionButtonDeleteTrace =
        (FloatingActionButton) findViewById(R.id.hikeDetailsFloatingActionButtonDeleteTrace);
    mActionButtonPauseTrace =
        (FloatingActionButton) findViewById(R.id.hikeDetailsFloatingActionButtonPauseTrace);
    mActionButtonStopTrace =
        (FloatingActionButton) findViewById(R.id.hikeDetailsFloatingActionButtonStopTrace);
    mActionButtonPauseHike =
        (FloatingActionButton) findViewById(R.id.hikeDetailsFloatingActionButtonPauseHike);
    mActionButtonStopHike =
        (FloatingActionButton) findViewById(R.id.hikeDetailsFloatingActionButtonStopHike);
    mActionButtonAddPOI =
        (FloatingActionButton) findViewById(R.id.hikeDetailsFloatingActionButtonAddPOI);

    mActionButtonShare.setOnClickListener(this);
    mActionButtonManageCache.setOnClickListener(this);
    mActionButtonAddFavorite.setOnClickListener(this);
    mActionButtonRemoveFavorite.setOnClickListener(this);
    mActionButtonPlayHike.setOnClickListener(this);
    mActionButtonResumeHike.setOnClickListener(this);
    mActionButtonStartTrace.setOnClickListener(this);
    mActionButtonResumeTrace.setOnClickListener(this);
    mActionButtonDeleteTrace.setOnClickListener(this);
    mActionButtonPauseTrace.setOnClickListener(this);
    mActionButtonStopTrace.setOnClickListener(this);
    mActionButtonPauseHike.setOnClickListener(this);
    mActionButtonStopHike.setOnClickListener(this);
    mActionButtonAddPOI.setOnClickListener(this);

    // Both fades last 300 ms. Only the hide animation sets GONE, at its end, so the mask stays
    // drawn while it fades out.
    mAnimShowMask = new AlphaAnimation(0f, 1f);
    mAnimShowMask.setDuration(300);
    mAnimHideMask = new AlphaAnimation(1f, 0f);
    mAnimHideMask.setDuration(300);
    mAnimHideMask.setAnimationListener(new Animation.AnimationListener() {

      @Override
      public void onAnimationStart(Animation animation) {
        // do nothing
      }

      @Override
      public void onAnimationRepeat(Animation animation) {
        // do nothing
      }

      @Override
      public void onAnimationEnd(Animation animation) {
        mMaskView.setVisibility(View.GONE);
      }
    });

    // This listener drives the mask fades on expand and collapse.
    mActionsMenu.setOnFloatingActionsMenuUpdateListener(this);
  }

  /**
   * Sets the hike wrapper.
   *
   * @param hikeWrapper the new hike wrapper
   */
  public void setHikeWrapper(HikeWrapper hikeWrapper) {
    // The UI refreshes at once; a null wrapper hides the whole menu.
    mHikeWrapper = hikeWrapper;
    refreshUI();
  }
  
  /**
   * Sets the hike details actions menu listener.
   *
   * @param listener the new hike details actions menu listener
   */
  public void setHikeDetailsActionsMenuListener(HikeDetailsActionsMenuListener listener) {
    // Until a listener is set, button clicks do nothing, and the menu is not even collapsed.
    mListener = listener;
  }
  
  /**
   * Collapse the floating actions menu.
   */
  public void collapse() {
    mActionsMenu.collapse();
  }
  
  /**
   * Checks if is expanded.
   *
   * @return true, if is expanded
   */
  public boolean isExpanded() {
    return mActionsMenu.isExpanded();
  }
  
  /**
   * Refresh actions menu ui.
   */
  public void refreshUI() {
    // no hike wrapper yet: hide the menu
    if (mHikeWrapper == null) {
      mActionsMenu.setVisibility(View.GONE);
      return;
    }
    else {
      mActionsMenu.setVisibility(View.VISIBLE);
    }

    // trace status: 1 = started, 2 = paused, 3 = not tracked
    boolean withTrace = mHikeWrapper.hasTrace() && mHikeWrapper.getTrace().getTraceStatus() == 1;
    // These three flags exclude each other, and without a trace only withNoTrackedTrace is true. A
    // status outside 1 to 3 leaves all three false, which hides play, start, resume, pause and
    // stop.
    boolean withPausedTrace = mHikeWrapper.hasTrace() && mHikeWrapper.getTrace().getTraceStatus() == 2;
    boolean withNoTrackedTrace = !mHikeWrapper.hasTrace() || mHikeWrapper.getTrace().getTraceStatus() == 3;
    boolean withHike = mHikeWrapper.hasHike();
    boolean isFavorite = withHike && mHikeWrapper.getHike().isFavorite();
    // Delete appears only for a trace wrapper that is neither recording nor paused.
    boolean showDelete = withNoTrackedTrace && mHikeWrapper.isTrace();
    
    // While recording, share, cache and favorite are hidden. Hike buttons show when a hike is
    // present and trace buttons otherwise. For example, recording with a hike shows pause hike,
    // stop hike and add POI.
    mActionButtonShare.setVisibility(!withTrace && !TextUtils.isEmpty(mHikeWrapper.getUrl()) ? View.VISIBLE : View.GONE);
    mActionButtonManageCache.setVisibility(!withTrace && withHike ? View.VISIBLE : View.GONE);
    mActionButtonAddFavorite.setVisibility(!withTrace && withHike && !isFavorite ? View.VISIBLE : View.GONE);
    mActionButtonRemoveFavorite.setVisibility(!withTrace && withHike && isFavorite ? View.VISIBLE : View.GONE);
    mActionButtonPlayHike.setVisibility(withHike && withNoTrackedTrace  ? View.VISIBLE : View.GONE);
    mActionButtonResumeHike.setVisibility(withHike && withPausedTrace ? View.VISIBLE : View.GONE);
    mActionButtonStartTrace.setVisibility(!withHike && withNoTrackedTrace ? View.VISIBLE : View.GONE);
    mActionButtonResumeTrace.setVisibility(!withHike && withPausedTrace ? View.VISIBLE : View.GONE);
    mActionButtonPauseHike.setVisibility(withHike && withTrace ? View.VISIBLE : View.GONE);
    mActionButtonStopHike.setVisibility(withHike && withTrace ? View.VISIBLE : View.GONE);
    mActionButtonPauseTrace.setVisibility(!withHike && withTrace ? View.VISIBLE : View.GONE);
    mActionButtonStopTrace.setVisibility(!withHike && withTrace ? View.VISIBLE : View.GONE);
    mActionButtonAddPOI.setVisibility(withTrace ? View.VISIBLE : View.GONE);
    mActionButtonDeleteTrace.setVisibility(showDelete ? View.VISIBLE : View.GONE);
  }
  
  @Override
  public void onMenuExpanded() {
    // reset restarts the fade from alpha 0 even if the previous one is still running. The view is
    // made visible after the animation is started.
    mAnimShowMask.reset();
    mMaskView.startAnimation(mAnimShowMask);
    mMaskView.setVisibility(View.VISIBLE);
  }

  @Override
  public void onMenuCollapsed() {
    mAnimHideMask.reset();
    // The mask stays VISIBLE until the hide animation ends.
    mMaskView.startAnimation(mAnimHideMask);
  }

  @Override
  public void onClick(View v) {
    // The menu collapses before the callback, and the mask then fades through onMenuCollapsed.
    if (mListener != null) {
      collapse();
      switch (v.getId()) {
        case R.id.hikeDetailsFloatingActionButtonShare:
          mListener.onHikeActionShare();
          break;
        case R.id.hikeDetailsFloatingActionButtonAddFavorite:
          mListener.onHikeActionAddToFavorite();
          break;
        case R.id.hikeDetailsFloatingActionButtonRemoveFavorite:
          mListener.onHikeActionRemoveFromFavorite();
          break;
        case R.id.hikeDetailsFloatingActionButtonManageCache:
          mListener.onHikeActionManageCache();
          break;
        // Play, resume and both trace starts share one callback, so the listener must tell
        // starting from resuming by its own state.
        case R.id.hikeDetailsFloatingActionButtonPlayHike:
        case R.id.hikeDetailsFloatingActionButtonResumeHike:
        case R.id.hikeDetailsFloatingActionButtonStartTrace:
        case R.id.hikeDetailsFloatingActionButtonResumeTrace:
          mListener.onHikeActionStartTrace();
          break;
        case R.id.hikeDetailsFloatingActionButtonPauseHike:
        case R.id.hikeDetailsFloatingActionButtonPauseTrace:
          mListener.onHikeActionPauseTrace();
          break;            
        case R.id.hikeDetailsFloatingActionButtonStopHike:
        case R.id.hikeDetailsFloatingActionButtonStopTrace:
          mListener.onHikeActionStopTrace();
          break;
        case R.id.hikeDetailsFloatingActionButtonDeleteTrace:
          mListener.onHikeActionDeleteTrace();
          break;
        case R.id.hikeDetailsFloatingActionButtonAddPOI:
          mListener.onHikeActionAddPOI();
          break;
      }
    }
  }

  /**
   * The listener interface for receiving hikeDetailsActionsMenu events.
   * The class that is interested in processing a hikeDetailsActionsMenu
   * event implements this interface, and the object created
   * with that class is registered with a component using the
   * component's setHikeDetailsActionsMenuListener method. When
   * the hikeDetailsActionsMenu event occurs, that object's appropriate
   * method is invoked.
   */
  public interface HikeDetailsActionsMenuListener {
    /**
     * On hike action share.
     */
    void onHikeActionShare();
    /**
     * On hike action manage cache.
     */
    void onHikeActionManageCache();
    /**
     * On hike action add to favorite.
     */
    void onHikeActionAddToFavorite();
    /**
     * On hike action remove from favorite.
     */
    void onHikeActionRemoveFromFavorite();
    /**
     * On hike action start trace.
     */
    void onHikeActionStartTrace();
    /**
     * On hike action pause trace.
     */
    void onHikeActionPauseTrace();
    /**
     * On hike action stop trace.
     */
    void onHikeActionStopTrace();
    /**
     * On hike action delete trace.
     */
    void onHikeActionDeleteTrace();
    /**
     * On hike action add poi.
     */
    void onHikeActionAddPOI();
  }
  
  /**
   * Save instance state into a bundle.
   *
   * @return the bundle
   */
  @Override
  public Parcelable onSaveInstanceState() {
    // The superclass state is wrapped in State, stored under STATE in a Bundle;
    // onRestoreInstanceState expects exactly this shape.
    Bundle bundle = new Bundle();
    // save our stuff
    bundle.putParcelable(org.velvetec.android.views.HikeDetailsActionsMenuView.State.STATE,
        new org.velvetec.android.views.HikeDetailsActionsMenuView.State(super.onSaveInstanceState(), mMaskView.getVisibility()));
    return bundle;
  }

  /**
   * Overriden to restore from Bundle.
   *
   * @param state the new state
   */
  @Override
  public void onRestoreInstanceState(Parcelable state) {
    if (state instanceof Bundle) {
      Parcelable bundleState = ((Bundle) state).getParcelable(org.velvetec.android.views.HikeDetailsActionsMenuView.State.STATE);
      if (bundleState instanceof org.velvetec.android.views.HikeDetailsActionsMenuView.State) {
        org.velvetec.android.views.HikeDetailsActionsMenuView.State ss = (org.velvetec.android.views.HikeDetailsActionsMenuView.State) bundleState;
        // The mask is restored directly, without any animation.
        mMaskView.setVisibility(ss.maskViewVisibility);
  
        // restore our stuff
        super.onRestoreInstanceState(ss.getSuperState());
        return;
      }
    }

    // Any other shape falls back to an empty state, so the superclass is still called.
    super.onRestoreInstanceState(BaseSavedState.EMPTY_STATE);
  }

  /**
   * State info.
   *
   * Holds the view info.
   */
  protected static class State extends BaseSavedState {
    protected static final String STATE = "HikeDetailsActionsMenuView.STATE";
    /**
     * Defaults to GONE.
     */
    public int maskViewVisibility = View.GONE;

    public State(Parcelable superState, int maskViewVisibility) {
      super(superState);
      this.maskViewVisibility = maskViewVisibility;
    }

    private State(Parcel in) {
      super(in);
      this.maskViewVisibility = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
      super.writeToParcel(out, flags);
      out.writeInt(maskViewVisibility);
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
