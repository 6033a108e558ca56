package app.gesture;

import android.view.MotionEvent;

final class PointerUtils {

    private PointerUtils() {
    }

    /** Index of the pointer that went down or up, taken from a pointer event's action. */
    static int getPointerIndex(int action) {
        return (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
    }
}
