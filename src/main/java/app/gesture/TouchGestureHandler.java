/*
 * Turns raw MotionEvents into drag, fling and scale callbacks on a GestureListener. onTouchEvent
 * feeds each event to the scale detector first and then to the drag logic. The two share one
 * stream and report separately. Between ACTION_DOWN and ACTION_UP or ACTION_CANCEL, the handler
 * keeps the active pointer, the last reported position, a dragging flag and a velocity tracker.
 * After every event it finds the active pointer's index again.
 */
package app.gesture;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

class TouchGestureHandler {

    private boolean dragging;

    private float lastX;
    private float lastY;

    /**
     * -1 means no pointer is active, between a finished gesture and the next ACTION_DOWN.
     */
    private int activePointerId = -1;
    /**
     * Recomputed at the end of each handled event and may be -1 when the active pointer is
     * missing. The getActive readers handle that case.
     */
    private int activePointerIndex = 0;

    private final float minFlingVelocity;
    private final float touchSlop;

    /**
     * Obtained on ACTION_DOWN and recycled and nulled on ACTION_UP or ACTION_CANCEL.
     */
    private VelocityTracker velocityTracker;
    private GestureListener gestureListener;

    private final ScaleGestureDetector scaleDetector;

    TouchGestureHandler(Context context, GestureListener listener) {
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        touchSlop = configuration.getScaledTouchSlop();

        gestureListener = listener;

        ScaleGestureDetector.OnScaleGestureListener scaleListener = new ScaleGestureDetector.OnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float s = detector.getScaleFactor();
                // Returning false leaves the event unhandled, so the detector keeps adding
                // movement until a usable factor arrives.
                if (Float.isNaN(s) || Float.isInfinite(s))
                    return false;
                if (s >= 0) {
                    gestureListener.onScale(s, detector.getFocusX(), detector.getFocusY());
                }
                return true;
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
            }
        };
        scaleDetector = new ScaleGestureDetector(context, scaleListener);
    }

    /**
     * If the index is invalid, for example -1, the call throws and the first pointer's X is used
     * instead.
     */
    private float getActiveX(MotionEvent ev) {
        try {
            return ev.getX(activePointerIndex);
        } catch (Exception exp) {
            return ev.getX();
        }
    }

    /**
     * Uses the same fallback as getActiveX, for Y.
     */
    private float getActiveY(MotionEvent ev) {
        try {
            return ev.getY(activePointerIndex);
        } catch (Exception exp) {
            return ev.getY();
        }
    }

    private boolean handleTouch(MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                activePointerId = event.getPointerId(0);
                velocityTracker = VelocityTracker.obtain();
                if (velocityTracker != null) {
                    velocityTracker.addMovement(event);
                }
                lastX = getActiveX(event);
                lastY = getActiveY(event);
                dragging = false;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                final float x = getActiveX(event);
                final float y = getActiveY(event);
                final float dx = x - lastX;
                final float dy = y - lastY;
                if (!dragging) {
                    // Use Pythagoras to see if drag length is larger than touch slop
                    dragging = Math.sqrt((dx * dx) + (dy * dy)) >= touchSlop;
                }
                if (dragging) {
                    gestureListener.onDrag(dx, dy);
                    lastX = x;
                    lastY = y;

                    // The tracker records only the down event and moves made while dragging, so
                    // the fling speed ignores motion inside the slop.
                    if (velocityTracker != null) {
                        velocityTracker.addMovement(event);
                    }
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                activePointerId = -1;
                if (velocityTracker != null)
                {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                activePointerId = -1;
                if (dragging) {
                    if (velocityTracker != null) {
                        lastX = getActiveX(event);
                        lastY = getActiveY(event);

                        // Compute velocity in pixels per second
                        velocityTracker.addMovement(event);
                        // The argument 1000 sets the units to pixels per second.
                        velocityTracker.computeCurrentVelocity(1000);

                        final float vX = velocityTracker.getXVelocity();
                        final float vY = velocityTracker.getYVelocity();

                        // If the velocity is at least minFlingVelocity, perform a fling
                        if (Math.max(Math.abs(vX), Math.abs(vY)) >= minFlingVelocity) {
                            // Velocities are passed negated. Example: with vX 1500, vY -200 and a
                            // minimum of 50, the larger magnitude 1500 passes the check and
                            // onFling gets -1500 and 200.
                            gestureListener.onFling(lastX, lastY, -vX, -vY);
                        }
                    }
                }

                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                // Takes the lifted pointer's index from the action value.
                final int pointerIndex = PointerUtils.getPointerIndex(event.getAction());
                final int pointerId = event.getPointerId(pointerIndex);
                if (pointerId == activePointerId) {
                    // This was our active pointer going up. Choose a new
                    // active pointer and adjust accordingly.
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    activePointerId = event.getPointerId(newPointerIndex);
                    lastX = event.getX(newPointerIndex);
                    lastY = event.getY(newPointerIndex);
                }
                break;
            }
        }

        // With no active pointer, pointer id 0 is looked up instead. A missing id gives -1, which
        // the getActive readers handle.
        activePointerIndex = event.findPointerIndex(activePointerId != -1 ? activePointerId : 0);

        return true;
    }

    public boolean isDragging() {
        return dragging;
    }

    public boolean isScaleInProgress() {
        return scaleDetector.isInProgress();
    }

    /**
     * Returns true in every case. An IllegalArgumentException from the detector or from the drag
     * logic is swallowed and still counts as handled.
     */
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = false;
        try {
            scaleDetector.onTouchEvent(event);
            handled = handleTouch(event);
        } catch (IllegalArgumentException ignore) {
            handled = true;
        }
        return handled;
    }
}
