/*
 * Groups Android UI helpers. Static wrappers pick the newer or older platform call by SDK level, a
 * recursive view search is filtered by a predicate, and instance methods build dialogs, convert
 * units and query the display. Most instance methods go through the stored context, so it must be
 * able to show dialogs, and setContext swaps it for later calls. The blocking progress dialog is
 * kept in a field, so repeated showWaiter calls reuse one dialog until hideWaiter dismisses it.
 * Dialog helpers forward user choices to caller listeners and map Cancel or a back press to null
 * or to the negative listener.
 */
package fr.obderia.nxcore.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;

import fr.obderia.nxcore.R;
import fr.obderia.nxcore.views.CustomEditText;

import java.util.ArrayList;

public class UIHelper {
    private ProgressDialog mPDialog;
    private Context mActivityContext;

    public static void setBackground(View v, Drawable d) {
        // Level 16 added setBackground; older devices only have setBackgroundDrawable, which takes
        // the same drawable.
        if (Build.VERSION.SDK_INT >= 16)
            v.setBackground(d);
        else
            //noinspection deprecation
            v.setBackgroundDrawable(d);
    }

    public static int getColor(Context c, int clrRes) {
        // Context.getColor exists from level 23; below it the colour is read through the context's
        // Resources instead.
        if (Build.VERSION.SDK_INT >= 23)
            return c.getColor(clrRes);
        else
            //noinspection deprecation
            return c.getResources().getColor(clrRes);
    }

    public static Drawable getDrawable(Context c, int drawableRes) {
        if (Build.VERSION.SDK_INT >= 23)
            return c.getDrawable(drawableRes);
        else
            //noinspection deprecation
            return c.getResources().getDrawable(drawableRes);
    }

    /**
     * Recursively find views from an ancestor view.
     *
     * @param root  The container view
     * @param clazz View type you wish to search
     * @param cmp   Comparator that test if objects is eligible
     * @param <T>   Generic view class
     * @return List of matching views
     */
    public static <T> ArrayList<T> findViews(ViewGroup root, Class<T> clazz,
                                             FindViewsComparator<T> cmp) {
        ArrayList<T> arr = new ArrayList<>();
        final int nb_child = root.getChildCount();
        // Walks depth first: for each child, matches inside it are appended before the child
        // itself, so a matching group follows its own matching descendants; the root itself is
        // never tested.
        for (int i = 0; i < nb_child; ++i) {
            View ui = root.getChildAt(i);
            if (ui instanceof ViewGroup) {
                ArrayList<T> rec = findViews((ViewGroup) ui, clazz, cmp);
                arr.addAll(rec);
            }
            // The type check runs before the predicate, so cmp only ever receives objects already
            // cast to T.
            if (clazz.isInstance(ui)) {
                T clz = clazz.cast(ui);
                if (cmp.isEligible(clz)) arr.add(clz);
            }
        }
        return arr;
    }

    /**
     * Recursively find views from an ancestor view.
     *
     * @param root The container view
     * @param type View type you wish to search
     * @param <T>  Generic view class
     * @return List of matching views
     */
    public static <T> ArrayList<T> findViewsByType(ViewGroup root, final Class<T> type) {
        // An always-true predicate makes this a pure type filter; for example, TextView.class
        // returns every TextView under root, including subclasses such as EditText.
        return findViews(root, type, new FindViewsComparator<T>() {
            @Override
            public boolean isEligible(T obj) {
                return true;
            }
        });
    }

    /**
     * Recursively find views from an ancestor view.
     *
     * @param root    The container view
     * @param tagName View tag you wish to search
     * @return List of matching views
     */
    public static ArrayList<View> findViewsByTag(ViewGroup root, final String tagName) {
        // Every view passes the View.class check, so only the tag decides: a view matches when its
        // tag is non-null and equals tagName, which for String tags means identical text.
        return findViews(root, View.class, new FindViewsComparator<View>() {
            @Override
            public boolean isEligible(View obj) {
                Object o = obj.getTag();
                return (o != null && o.equals(tagName));
            }
        });
    }

    /**
     * Predicate used by findViews; returning false drops that view, but its descendants are still
     * searched because recursion happens before the check.
     */
    public interface FindViewsComparator<T> {
        boolean isEligible(T obj);
    }

    public UIHelper(Context ctx) {
        mActivityContext = ctx;
    }

    /**
     * Later dialogs and measurements use the new context; a waiter already showing stays tied to
     * the context it was created with.
     */
    public void setContext(Context ctx) {
        mActivityContext = ctx;
    }

    public void hideWaiter() {
        // Safe to call when nothing is showing; clearing the field lets the next showWaiter create
        // a fresh dialog.
        if (mPDialog != null) {
            mPDialog.dismiss();
            mPDialog = null;
        }
    }

    public void showWaiter() {
        showWaiter(R.string.obderia_lib_please_wait);
    }

    public void showWaiter(int strId) {
        showWaiter(mActivityContext.getString(strId));
    }

    public void showWaiter(String mess) {
        // Only one waiter exists at a time: a second call while one is showing just replaces its
        // message.
        if (mPDialog == null) {
            mPDialog = new ProgressDialog(mActivityContext);
            mPDialog.setMessage(mess);
            // Both cancel flags are off, so neither a back press nor an outside touch closes it;
            // only hideWaiter does.
            mPDialog.setCanceledOnTouchOutside(false);
            mPDialog.setCancelable(false);
            mPDialog.setIndeterminate(true);
            mPDialog.show();

        } else {
            mPDialog.setMessage(mess);
        }
    }

    public void alert(int mess) {
        // A no-op listener still gives the dialog its OK button, so the user can close it.
        alert(mess, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) { }
        });
    }
    public void alert(int mess, DialogInterface.OnClickListener listener) {
        alert(null, mActivityContext.getString(mess), listener);
    }

    public void alert(String mess) {
        alert(mess, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) { }
        });
    }

    public void alert(String mess, DialogInterface.OnClickListener listener) {
        alert(null, mess, listener);
    }

    public void alert(String title, String mess) {
        alert(title, mess, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) { }
        });
    }
    /**
     * All alert overloads end here; a null title leaves the dialog untitled, and the single OK is
     * a neutral button whose click goes to listener with BUTTON_NEUTRAL.
     */
    public void alert(String title, String mess, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivityContext);
        if (title != null) {
            builder.setTitle(title);
        }
        builder.setMessage(mess);
        builder.setNeutralButton(mActivityContext.getString(android.R.string.ok), listener);
        builder.show();
    }

    public int dpToPx(int dp) {
        // Multiplies by the display density and rounds: at density 1.5, 10 dp becomes 15 px.
        return Math.round(dp * mActivityContext.getResources().getDisplayMetrics().density);
    }

    public int pxToDp(int px) {
        // Inverse of dpToPx with rounding: at density 1.5, 15 px gives 10 dp, while 16 px gives
        // 10.67, rounded to 11.
        return Math.round(px / mActivityContext.getResources().getDisplayMetrics().density);
    }

    public String getDensityName() {
        double density = mActivityContext.getResources().getDisplayMetrics().density;
        // Thresholds are checked from the top, so density 3.0 still reports xhdpi, 1.5 up to just
        // under 2.0 reports hdpi, and anything lower, such as 0.75, reports mdpi.
        if (density >= 2.0) {
            return "xhdpi";
        }
        else if (density >= 1.5) {
            return "hdpi";
        }
        else {
            return "mdpi";
        }
    }

    @SuppressWarnings("deprecation")
    public int getScreenWidth () {
        WindowManager wm = (WindowManager) mActivityContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        // Pixel width from the deprecated Display getter, hence the suppression on the method.
        return display.getWidth();
    }

    @SuppressWarnings("deprecation")
    public int getScreenHeight () {
        WindowManager wm = (WindowManager) mActivityContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        return display.getHeight();
    }

    public void closeKeyboard(Activity act) {
        InputMethodManager inputManager = (InputMethodManager)
                mActivityContext.getSystemService(Context.INPUT_METHOD_SERVICE);

        // The window token of the activity's content view tells the input method which window's
        // keyboard to hide; the service itself is fetched from the stored context.
        inputManager.hideSoftInputFromWindow(
                act.findViewById(android.R.id.content).getWindowToken(),
                InputMethodManager.RESULT_UNCHANGED_SHOWN);
    }

    /**
     * With no onNo supplied, declining or cancelling just closes the dialog.
     */
    public AlertDialog showQuestionAlert(int title, DialogInterface.OnClickListener onYes) {
        return showQuestionAlert(title, onYes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) { }
        });
    }

    public AlertDialog showQuestionAlert(int title, DialogInterface.OnClickListener onYes, DialogInterface.OnClickListener onNo) {
        return showQuestionAlert(title, R.string.obderia_lib_yes, R.string.obderia_lib_no, onYes, onNo);
    }

    public AlertDialog showQuestionAlert(int title, int nameYes, int nameNo, DialogInterface.OnClickListener onYes, final DialogInterface.OnClickListener onNo) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivityContext);
        // The title resource is shown as the message body, not as a dialog title.
        builder.setMessage(title);
        builder.setPositiveButton(nameYes, onYes);
        builder.setNegativeButton(nameNo, onNo);
        // A back press or outside tap is routed to onNo with which set to 0, so callers handle
        // dismissal the same way as a No click.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                onNo.onClick(dialog, 0);
            }
        });
        return builder.show();
    }

    public interface SingleChoiceAlertListener {
        void onChoiceItem(@Nullable SingleChoiceItem singleChoiceItem);
    }

    public AlertDialog showSingleChoiceAlert(int strArrayRes, SingleChoiceAlertListener listener) {
        return showSingleChoiceAlert(strArrayRes, listener, true);
    }

    public AlertDialog showSingleChoiceAlert(int strArrayRes, SingleChoiceAlertListener listener, boolean isCancelable) {
        // Resolves the array resource and defers to the String[] overload.
        return showSingleChoiceAlert(mActivityContext.getResources().getStringArray(strArrayRes), listener, isCancelable);
    }

    public AlertDialog showSingleChoiceAlert(final String[] strArray, SingleChoiceAlertListener listener) {
        return showSingleChoiceAlert(strArray, listener, true);
    }

    public AlertDialog showSingleChoiceAlert(final String[] strArray, SingleChoiceAlertListener listener, boolean isCancelable) {
        SingleChoiceItem[] singleChoiceArray = new SingleChoiceItem[strArray.length];
        for (int i = 0; i < singleChoiceArray.length; i++) {
            // Each label gets its position as an Integer value, so getValueAsInt on the chosen
            // item returns its index, e.g. 2 for the third string.
            singleChoiceArray[i] = new SingleChoiceItem(new Integer(i), strArray[i]);
        }
        return showSingleChoiceAlert(singleChoiceArray, listener, isCancelable);
    }

    public AlertDialog showSingleChoiceAlert(final SingleChoiceItem[] strArray, SingleChoiceAlertListener listener) {
        return showSingleChoiceAlert(strArray, listener, true);
    }

    public AlertDialog showSingleChoiceAlert(final SingleChoiceItem[] strArray, final SingleChoiceAlertListener listener, boolean isCancelable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivityContext);
        builder.setCancelable(isCancelable);
        // The adapter holds only labels in the same order as strArray, which lets the click
        // handler map which straight back to the item.
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(mActivityContext, android.R.layout.select_dialog_item);
        for (int i = 0; i < strArray.length; i++) {
            arrayAdapter.add(strArray[i].getLabel());
        }
        builder.setAdapter(arrayAdapter,  new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The dialog is dismissed before the listener receives the chosen item.
                dialog.dismiss();
                listener.onChoiceItem(strArray[which]);
            }
        });
        // Cancel reports null, so a null item means no choice was made; when isCancelable is
        // false, a back press no longer cancels.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                listener.onChoiceItem(null);
            }
        });
        return builder.show();
    }

    /**
     * Pairs a displayed label with an arbitrary value; the typed getters return a neutral default
     * instead of throwing when the value has another type or is null.
     */
    public static class SingleChoiceItem {
        private Object mValue;
        private String mLabel;

        public SingleChoiceItem(Object value, String label) {
            mValue = value;
            mLabel = label;
        }

        public Object getValue() {
            return mValue;
        }

        public int getValueAsInt() {
            // Only an Integer qualifies; a Long or String value gives 0.
            if (mValue instanceof Integer) {
                return (int) mValue;
            } else {
                return 0;
            }
        }

        public long getValueAsLong() {
            // Only a Long qualifies, so an Integer index set by the String[] overload returns 0
            // here.
            if (mValue instanceof Long) {
                return (long) mValue;
            } else {
                return 0;
            }
        }

        public String getValueAsString() {
            if (mValue instanceof String) {
                return (String) mValue;
            } else {
                return "";
            }
        }

        public String getLabel() {
            return mLabel;
        }
    }

    public interface InputAlertListener {
        void onInputAlertCallback(@Nullable String value);
    }

    public AlertDialog showInputAlert(int hint, final InputAlertListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivityContext);
        // The edit text is wrapped in a TextInputLayout, so its hint floats above the typed text
        // once input starts.
        final CustomEditText textView = new CustomEditText(mActivityContext);
        textView.setHint(hint);
        textView.setBackgroundResource(R.drawable.obderia_lib_transparent);
        TextInputLayout inputLayout = new TextInputLayout(mActivityContext);
        inputLayout.addView(textView);
        builder.setView(inputLayout);
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // OK delivers the typed text, which is an empty string rather than null when
                // nothing was entered.
                listener.onInputAlertCallback(textView.getText().toString());
            }
        });
        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onInputAlertCallback(null);
            }
        });
        // Cancel and a back press both deliver null, letting callers tell dismissal apart from
        // empty input.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                listener.onInputAlertCallback(null);
            }
        });
        return builder.show();
    }
}
