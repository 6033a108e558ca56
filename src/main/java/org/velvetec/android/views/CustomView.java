/*
 * A vertical layout with one text view whose text survives saving and restoring view state.
 * onSaveInstanceState wraps the parent's saved state and the current text in a State parcelable
 * and stores it in a Bundle under a fixed key. onRestoreInstanceState reads that key back,
 * restores the text, and passes the wrapped parent state on to LinearLayout. State writes and
 * reads its fields in a fixed order through a Parcel.
 */
package org.velvetec.android.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CustomView extends LinearLayout {
    public static final String TAG = "CustomView";
    private TextView mTextView;

    public CustomView(Context context) {
        super(context);
        init(context);
    }

    public CustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CustomView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        setOrientation(LinearLayout.VERTICAL);

        mTextView = new TextView(context);
        addView(mTextView);

        // The text stays at this value until it is restored from saved state or changed.
        mTextView.setText("INIT");
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        // The key must match the one read in onRestoreInstanceState. It equals the value of
        // State.STATE, but the literal is used at both ends.
        bundle.putParcelable("CustomView.STATE", new State(super.onSaveInstanceState(), mTextView.getText().toString()));
        return bundle;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            // A Bundle without this key returns null from getParcelable, and the next line then
            // throws a NullPointerException.
            State customViewState = (State) ((Bundle) state).getParcelable("CustomView.STATE");
            mTextView.setText(customViewState.textViewText);
            // The parent receives its own wrapped state, not the Bundle, because that is the type
            // it saved.
            super.onRestoreInstanceState(customViewState.getSuperState());
        } else {
            // For a non-Bundle state the text is left as it is, and the parent gets an empty
            // state.
            super.onRestoreInstanceState(BaseSavedState.EMPTY_STATE);
        }
    }

    /**
     * Save custom view state
     */
    protected static class State extends BaseSavedState {
        protected static final String STATE = "CustomView.STATE";
        public final String textViewText;

        public State(Parcelable superState, String textViewText) {
            super(superState);
            this.textViewText = textViewText;
        }

        /**
         * Reads in the same order writeToParcel writes: superclass data first, then the text.
         */
        private State(Parcel in) {
            super(in);
            this.textViewText = in.readString();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeString(textViewText);
        }

        /**
         * Parcel uses CREATOR to rebuild State objects. createFromParcel delegates to the private
         * Parcel constructor.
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
