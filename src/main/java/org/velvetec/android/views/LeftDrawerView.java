/*
 * Navigation drawer panel that inflates its item layout, keeps one item checked at a time and
 * reports clicks to an optional LeftDrawerListener. While attached to a window it also listens to
 * TraceService and relabels the trace item from the current trace held by HikeManager. The checked
 * item survives state saving through a Bundle holding a State parcel.
 */
package org.velvetec.android.views;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import org.velvetec.android.R;
import org.velvetec.android.api.objects.HikeModel;
import org.velvetec.android.managers.HikeManager;
import org.velvetec.android.managers.HikePointWrapper;
import org.velvetec.android.services.TraceService;

public class LeftDrawerView extends LinearLayout implements
        View.OnClickListener, TraceService.TraceServiceListener {
    public static final String TAG = "LeftDrawerView";
    /**
     * These constants are the drawer items' view ids, so onClick can pass v.getId() straight to
     * selectItem and the listener receives these same values.
     */
    public static final int ACTION_FIND_HIKE = R.id.leftDrawerTextViewFindHike;
    public static final int ACTION_FAVORITES = R.id.leftDrawerTextViewFavorites;
    public static final int ACTION_PREMIUM = R.id.leftDrawerTextViewPremium;
    public static final int ACTION_TRACES = R.id.leftDrawerTextViewTraces;
    public static final int ACTION_TRACE = R.id.leftDrawerTextViewTrace;
    public static final int ACTION_PANEL = R.id.leftDrawerTextViewPanel;
    public static final int ACTION_ACCOUNT = R.id.leftDrawerTextViewAccount;
    public static final int ACTION_SETTINGS = R.id.leftDrawerTextViewSettings;
    public static final int ACTION_HELP = R.id.leftDrawerTextViewHelp;
    public static final int ACTION_DISCLAIMER = R.id.leftDrawerTextViewDisclaimer;

    /**
     * Starts on the find-hike item, which init checks; selectItem and restoring state uncheck the
     * old item before checking the new one.
     */
    private int mCurrentButton = ACTION_FIND_HIKE;
    private LeftDrawerListener mLeftDrawerListener;
    /**
     * Cached so refreshUI can relabel the item without a lookup; once non-null it also tells init
     * that inflation already happened.
     */
    private LeftDrawerItemView mLeftDrawerItemTrace;

    public LeftDrawerView(Context context) {
        super(context);
        init(context);
    }

    public LeftDrawerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LeftDrawerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // All three constructors call init, and this guard keeps the layout from being inflated
        // twice.
        if (mLeftDrawerItemTrace == null) {
            LayoutInflater.from(context).inflate(R.layout.view_drawer_left,
                    this, true);
            setOrientation(VERTICAL);
            mLeftDrawerItemTrace = (LeftDrawerItemView) findViewById(ACTION_TRACE);
            int childCount = getChildCount();
            View v;
            // Only direct children that are LeftDrawerItemView get this view as click listener;
            // items nested deeper in the layout would not be wired.
            for (int i = 0; i < childCount; i++) {
                v = getChildAt(i);
                if (v instanceof LeftDrawerItemView) {
                    v.setOnClickListener(this);
                }
            }
            ((LeftDrawerItemView) findViewById(mCurrentButton)).setChecked(true);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is paired with removeListener on detach, so a detached drawer gets no
        // callbacks; the immediate refreshUI picks up any trace change made while detached.
        TraceService.addListener(this);
        refreshUI();
    }

    @Override
    protected void onDetachedFromWindow() {
        TraceService.removeListener(this);
        super.onDetachedFromWindow();
    }

    private void refreshUI() {
        // Refresh Left menu item for current Trace
        HikeModel currentTrace = HikeManager.getSingleton(getContext()).getCurrentTrace();
        // Four labels come from two tests: linked hike or plain trace, and status equal to 1 or
        // not; for example a trace with a linked hike and status 2 shows resume_hike.
        if (currentTrace != null) {
            // Show the in-progress icon
            mLeftDrawerItemTrace.setIcon(R.drawable.checkable_icon_en_cours);
            // Refresh text
            if (currentTrace.getLinkedHikeModel() != null) {
                if (currentTrace.getTraceStatus() == 1) {
                    mLeftDrawerItemTrace.setText(R.string.current_hike);
                } else {
                    mLeftDrawerItemTrace.setText(R.string.resume_hike);
                }
            } else {
                if (currentTrace.getTraceStatus() == 1) {
                    mLeftDrawerItemTrace.setText(R.string.current_trace);
                } else {
                    mLeftDrawerItemTrace.setText(R.string.resume_trace);
                }
            }
        } else {
            // With no current trace the item goes back to the start label and the add icon,
            // replacing the in-progress icon.
            mLeftDrawerItemTrace.setText(R.string.start_trace);
            mLeftDrawerItemTrace.setIcon(R.drawable.checkable_icon_trace_add);
        }
    }

    @Override
    public void onClick(View v) {
        selectItem(v.getId());
    }

    public void selectItem(int item) {
        // Choosing the item that is already checked changes nothing and sends the ignore callback
        // instead of an action.
        if (item == mCurrentButton) {
            onLeftDrawerActionClickIgnore();
            return;
        }
        // Remove old selection
        ((LeftDrawerItemView) findViewById(mCurrentButton)).setChecked(false);
        mCurrentButton = item;
        // Add new selection
        ((LeftDrawerItemView) findViewById(mCurrentButton)).setChecked(true);
        // The listener runs after the check marks and mCurrentButton are updated, so
        // getSelectedItem already returns the new item inside the callback.
        onLeftDrawerActionClick(item);
    }

    public int getSelectedItem() {
        return mCurrentButton;
    }

    /**
     * With no listener set, clicks still move the check mark but are otherwise dropped.
     */
    private void onLeftDrawerActionClick(final int action) {
        if (mLeftDrawerListener != null) {
            mLeftDrawerListener.onLeftDrawerActionClick(action);
        }
    }

    private void onLeftDrawerActionClickIgnore() {
        if (mLeftDrawerListener != null) {
            mLeftDrawerListener.onLeftDrawerActionClickIgnore();
        }
    }

    public void setLeftDrawerListener(LeftDrawerListener leftDrawerListener) {
        mLeftDrawerListener = leftDrawerListener;
    }

    public LeftDrawerListener getLeftDrawerListener() {
        return mLeftDrawerListener;
    }
    public interface LeftDrawerListener {

        void onLeftDrawerActionClick(int action);

        void onLeftDrawerActionClickIgnore();
    }

    @Override
    public void onTraceServiceStatusChange(int newStatus) {
        refreshUI();
    }

    @Override
    public void onTraceServiceAskPermission() {
        // A permission request also triggers a relabel from the current trace.
        refreshUI();
    }

    @Override
    public void onTraceServiceAsNewPoint(HikeModel trace,
                                         HikePointWrapper point,
                                         @Nullable TraceService.HikePointWithWaypointWrapper extraPoint,
                                         @Nullable Location lastLocation) {
        // ignore updates
    }

    @Override
    public void onTraceServiceNoGPS() {
        // no GPS
    }

    @Override
    public void onTraceServiceUpdateHikePoint(HikeModel trace,
                                              HikePointWrapper lastPoint) {
        // ignore updates
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // The selection is wrapped in State under State.STATE; onRestoreInstanceState reads back
        // the same key.
        Bundle savedState = new Bundle();
        savedState.putParcelable(State.STATE, new State(super.onSaveInstanceState(), mCurrentButton));
        return savedState;

    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Any state not shaped as a Bundle holding a State falls through to EMPTY_STATE and keeps
        // the current selection.
        if (state instanceof Bundle) {
            Parcelable stateParcelable = ((Bundle) state)
                    .getParcelable(State.STATE);
            if (stateParcelable instanceof State) {
                State savedState = (State) stateParcelable;
                // Reset current icon selected
                ((LeftDrawerItemView) findViewById(mCurrentButton)).setChecked(false);
                mCurrentButton = savedState.currentButton;
                //select correct one
                ((LeftDrawerItemView) findViewById(mCurrentButton)).setChecked(true);
                super.onRestoreInstanceState(savedState.getSuperState());
                return;
            }
        }
        super.onRestoreInstanceState(BaseSavedState.EMPTY_STATE);
    }

    protected static class State extends BaseSavedState {
        /**
         * Bundle key shared by saving and restoring.
         */
        protected static final String STATE = "LeftDrawerView.STATE";

        /**
         * Holds one of the ACTION ids, written as a plain int.
         */
        public final int currentButton;

        public State(Parcelable wrapped, int currentButton) {
            super(wrapped);
            this.currentButton = currentButton;
        }

        private State(Parcel in) {
            super(in);
            // Reads must follow writeToParcel's order: the superclass state first, then the int.
            this.currentButton = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(currentButton);
        }

        /**
         * Parcelable requires this static CREATOR to rebuild State from a parcel through the
         * private constructor.
         */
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
