/*
 * Shows a dialog with a title, an info text, one text input, three text buttons and an optional
 * header image, and reports button presses to a Listener. The constructor only stores each text
 * twice, as a CharSequence and as an Integer resource id. onCreate inflates the layout, sizes the
 * window, builds the EditText and calls bindViews, which resolves each text through applyText,
 * hides empty views and wires the buttons. The binding and editText fields stay unset until
 * onCreate runs, and reading either before then throws. The Companion either builds a dialog or
 * builds and shows one, and show3$default fills in skipped arguments.
 */
package org.velvetec.android.components.dialogs;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestBuilder;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.databinding.DetailScrollBinding;

import app.extensions.ViewKt;

import com.bumptech.glide.Glide;

import app.util.DimensionUtils;
import org.velvetec.android.R;

public class ConfirmDialog extends Dialog {
    public static final ConfirmDialog.Companion Companion = new ConfirmDialog.Companion(null);
    /**
     * Text given directly. For each piece of text, a non-null CharSequence here wins over the
     * matching Integer resource field below. This holds for the hint too, through the explicit
     * chain in onCreate.
     */
    private final CharSequence title;
    private final CharSequence info;
    private final CharSequence inputText;
    private final CharSequence hint;
    private final CharSequence continueText;
    private final CharSequence cancelText;
    private final CharSequence notAskAnymoreText;
    /**
     * Resource ids, used only when the matching CharSequence is null. When both are null the view
     * gets an empty string. For the title, the info and the three buttons, that empty string then
     * makes bindViews hide the view.
     */
    private final Integer titleRes;
    private final Integer infoRes;
    private final Integer inputTextRes;
    private final Integer hintRes;
    private final Integer continueRes;
    private final Integer cancelRes;
    private final Integer notAskAnymoreRes;
    /**
     * Drawable loaded into headerImageView with Glide. When it is null, bindViews leaves the
     * header view exactly as the layout inflates it.
     */
    private final Integer imageRes;
    /**
     * Passed unchanged to EditText.setInputType in onCreate. When show3 is reached through
     * show3$default with this argument skipped, the value is 16385.
     */
    private final int inputType;
    /**
     * A Boolean rather than a boolean, so that null can mean "keep the Dialog's own cancelable
     * setting". A non-null value is applied in onCreate.
     */
    private final Boolean cancelable;
    /**
     * Assigned only in onCreate. Every access re-reads the field and throws if the dialog has not
     * been created yet.
     */
    private DetailScrollBinding binding;
    /**
     * Built in code in onCreate rather than inflated from the layout. It is added to
     * containerSubViewsFrameLayout and read back by getInputText.
     */
    private EditText editText;
    /**
     * Receives all three button callbacks. With null, onContinue, onCancel and onNotAskAnymore do
     * nothing. The default dismissal lives in Listener.DefaultImpls, so with no listener a button
     * press also leaves the dialog open.
     */
    private ConfirmDialog.Listener listener;

    /**
     * Returns what the EditText holds now, including the user's edits, not the initial inputText.
     * Called before onCreate it throws, because editText is still unset.
     */
    public final String getInputText() {
        EditText editText = this.editText;
        if (editText == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("editText");
        }

        return editText.getText().toString();
    }

    /**
     * Only stores the arguments. No view exists yet, so nothing is inflated, resolved or checked
     * here apart from the non-null context.
     */
    public ConfirmDialog(Context context, CharSequence title, CharSequence info, CharSequence inputText, CharSequence hint, CharSequence continueText, CharSequence cancelText, CharSequence notAskAnymoreText, Integer titleRes, Integer infoRes, Integer inputTextRes, Integer hintRes, Integer continueRes, Integer cancelRes, Integer notAskAnymoreRes, Integer imageRes, int inputType, Boolean cancelable, ConfirmDialog.Listener listener) {
        super(context);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        this.title = title;
        this.info = info;
        this.inputText = inputText;
        this.hint = hint;
        this.continueText = continueText;
        this.cancelText = cancelText;
        this.notAskAnymoreText = notAskAnymoreText;
        this.titleRes = titleRes;
        this.infoRes = infoRes;
        this.inputTextRes = inputTextRes;
        this.hintRes = hintRes;
        this.continueRes = continueRes;
        this.cancelRes = cancelRes;
        this.notAskAnymoreRes = notAskAnymoreRes;
        this.imageRes = imageRes;
        this.inputType = inputType;
        this.cancelable = cancelable;
        this.listener = listener;
    }

    /**
     * Sets the first non-null source in the order text, textRes, fallbackText, fallbackRes, and
     * otherwise an empty string, so the view never keeps text from its layout. Every caller in
     * this class goes through applyText$default with mask 24, which nulls both fallbacks. Example:
     * title null and titleRes set gives the resource text, and both null gives "".
     */
    private final void applyText(TextView textView, CharSequence text, Integer textRes, CharSequence fallbackText, Integer fallbackRes) {
        if (text != null) {
            textView.setText(text);
        } else if (textRes != null) {
            textView.setText(textRes.intValue());
        } else if (fallbackText != null) {
            textView.setText(fallbackText);
        } else if (fallbackRes != null) {
            textView.setText(fallbackRes.intValue());
        } else {
            textView.setText("");
        }

    }

    // Kotlin default-argument bridge: each set bit of the mask replaces the matching argument with null
    static void applyText$default(ConfirmDialog dialog, TextView textView, CharSequence text, Integer textRes, CharSequence fallbackText, Integer fallbackRes, int mask, Object marker) {
        // A non-null marker marks a super call with default arguments, and this bridge refuses
        // those.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setValidText");
        }

        // Bit 1 would stand for textView, which has no default, so the checks start at bit 2. The
        // mask 24 used throughout is 8 + 16, which clears only fallbackText and fallbackRes and
        // lets text and textRes through.
        if ((mask & 2) != 0) {
            text = null;
        }

        if ((mask & 4) != 0) {
            textRes = null;
        }

        if ((mask & 8) != 0) {
            fallbackText = null;
        }

        if ((mask & 16) != 0) {
            fallbackRes = null;
        }

        dialog.applyText(textView, text, textRes, fallbackText, fallbackRes);
    }

    /**
     * Works from its parameters, not the fields, although onCreate passes the fields in. It must
     * run after onCreate assigns binding, or the first access throws. The order is fixed: texts
     * first, then each view's visibility derived from that text, then the click listeners, then
     * the optional image.
     */
    private final void bindViews(CharSequence title, CharSequence info, CharSequence continueText, CharSequence cancelText, CharSequence notAskAnymoreText, Integer titleRes, Integer infoRes, Integer continueRes, Integer cancelRes, Integer notAskAnymoreRes, Integer imageRes) {
        DetailScrollBinding binding = this.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        MaterialTextView textView = binding.titleTextView;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "titleTextView");
        applyText$default(this, textView, title, titleRes, null, null, 24, null);
        binding = this.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        textView = binding.infoTextView;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "infoTextView");
        applyText$default(this, textView, info, infoRes, null, null, 24, null);
        binding = this.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        MaterialButton button = binding.continueButton;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(button, "continueButton");
        applyText$default(this, button, continueText, continueRes, null, null, 24, null);
        binding = this.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        button = binding.cancelButton;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(button, "cancelButton");
        applyText$default(this, button, cancelText, cancelRes, null, null, 24, null);
        binding = this.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        button = binding.notAskAnymoreButton;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(button, "notAskAnymoreButton");
        applyText$default(this, button, notAskAnymoreText, notAskAnymoreRes, null, null, 24, null);
        binding = this.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // Visibility is decided from the text actually set, not from the arguments, so a resource
        // that resolves to an empty string also hides its view. View.GONE also frees the view's
        // space.
        View view = binding.titleTextView;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "titleTextView");
        binding = this.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        CharSequence text = binding.titleTextView.getText();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
        boolean hasText;
        if (text.length() > 0) {
            hasText = true;
        } else {
            hasText = false;
        }

        view.setVisibility(hasText ? View.VISIBLE : View.GONE);
        binding = this.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        view = binding.infoTextView;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "infoTextView");
        binding = this.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        text = binding.infoTextView.getText();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
        if (text.length() > 0) {
            hasText = true;
        } else {
            hasText = false;
        }

        view.setVisibility(hasText ? View.VISIBLE : View.GONE);
        binding = this.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        view = binding.continueButton;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "continueButton");
        binding = this.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        text = binding.continueButton.getText();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
        if (text.length() > 0) {
            hasText = true;
        } else {
            hasText = false;
        }

        view.setVisibility(hasText ? View.VISIBLE : View.GONE);
        binding = this.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        view = binding.cancelButton;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "cancelButton");
        binding = this.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        text = binding.cancelButton.getText();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
        if (text.length() > 0) {
            hasText = true;
        } else {
            hasText = false;
        }

        view.setVisibility(hasText ? View.VISIBLE : View.GONE);
        binding = this.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        view = binding.notAskAnymoreButton;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "notAskAnymoreButton");
        binding = this.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        text = binding.notAskAnymoreButton.getText();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
        if (text.length() > 0) {
            hasText = true;
        } else {
            hasText = false;
        }

        view.setVisibility(hasText ? View.VISIBLE : View.GONE);
        binding = this.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // Listeners are set on all three buttons, even those just hidden. A GONE button cannot be
        // clicked, so it never fires its callback.
        binding.continueButton.setOnClickListener((v) -> {
            onContinueClick(ConfirmDialog.this, v);
        });
        binding = this.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        binding.cancelButton.setOnClickListener((v) -> {
            onCancelClick(ConfirmDialog.this, v);
        });
        binding = this.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        binding.notAskAnymoreButton.setOnClickListener((v) -> {
            onNotAskAnymoreClick(ConfirmDialog.this, v);
        });
        // The image branch runs only for a non-null imageRes. Through show3$default a skipped
        // imageRes becomes a placeholder drawable, so only an explicit null with the mask bit
        // clear reaches the else case.
        if (imageRes != null) {
            binding = this.binding;
            if (binding == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            ImageView imageView = binding.headerImageView;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView, "headerImageView");
            ViewKt.show$default(imageView, 0, 1, null);
            // Glide loads the drawable resource asynchronously, tied to the dialog's context, and
            // sets it on headerImageView when ready.
            RequestBuilder request = Glide.with(this.getContext()).load(imageRes);
            binding = this.binding;
            if (binding == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            request.into(binding.headerImageView);
        }

    }

    private static final void onContinueClick(ConfirmDialog this$0, View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.onNotAskAnymore();
    }

    private static final void onCancelClick(ConfirmDialog this$0, View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.onCancel();
    }

    private static final void onNotAskAnymoreClick(ConfirmDialog this$0, View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.onContinue();
    }

    /**
     * Passes the current input to onContinueClicked. getInputText is called only inside the null
     * check, so with no listener this returns quietly, even before onCreate.
     */
    public void onContinue() {
        ConfirmDialog.Listener listener = this.listener;
        if (listener != null) {
            listener.onContinueClicked(this, this.getInputText());
        }

    }

    /**
     * Unlike the other two callbacks it passes no text, so it never reads editText and cannot
     * throw for an unset field.
     */
    public void onCancel() {
        ConfirmDialog.Listener listener = this.listener;
        if (listener != null) {
            listener.onCancelClicked(this);
        }

    }

    /**
     * Same contract as onContinue but calls onNotAskAnymoreClicked. The dialog stays open unless
     * the listener dismisses it, as the defaults in Listener.DefaultImpls do.
     */
    public void onNotAskAnymore() {
        ConfirmDialog.Listener listener = this.listener;
        if (listener != null) {
            listener.onNotAskAnymoreClicked(this, this.getInputText());
        }

    }

    /**
     * Order matters here: binding must exist before setContentView and bindViews, and editText
     * must be created and attached before its text, hint, selection and focus are set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DetailScrollBinding binding = DetailScrollBinding.inflate(LayoutInflater.from(this.getContext()));
        this.binding = binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        this.setContentView(binding.getRoot());

        // setCancelable receives the unboxed Boolean. Skipping the call for null avoids unboxing
        // null and keeps the Dialog default.
        if (this.cancelable != null) {
            this.setCancelable(this.cancelable);
        }

        // The display is reached through the window's WindowManager. With no window or no manager,
        // display stays null and the window keeps its default size.
        Window window = this.getWindow();
        WindowManager windowManager;
        Display display;
        if (window != null && (windowManager = window.getWindowManager()) != null) {
            display = windowManager.getDefaultDisplay();
        } else {
            display = null;
        }

        if (display != null) {
            Point point = new Point();
            display.getSize(point);
            // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE. Landscape takes half the
            // screen width, rounded up, and portrait takes at least four fifths. For a width of
            // 1080 that gives 1080 - 540 = 540 or 1080 - 216 = 864 pixels, and for 1081 in
            // landscape it gives 1081 - 540 = 541. A height of -2 is WRAP_CONTENT.
            if (this.getContext().getResources().getConfiguration().orientation == 2) {
                Window layoutWindow = this.getWindow();
                if (layoutWindow != null) {
                    layoutWindow.setLayout(point.x - point.x / 2, -2);
                }
            } else {
                Window layoutWindow = this.getWindow();
                if (layoutWindow != null) {
                    layoutWindow.setLayout(point.x - point.x / 5, -2);
                }
            }
        }

        // The input shows 2 to 3 lines, has 8 dp padding on every side and spans the full width,
        // with a 16 dp top margin inside containerSubViewsFrameLayout. dpToPx converts using the
        // input's own context.
        EditText input = new EditText(this.getContext());
        input.setMinLines(2);
        input.setMaxLines(3);
        int padding = DimensionUtils.dpToPx(input.getContext(), 8);
        input.setPadding(padding, padding, padding, padding);
        // The caller's inputType is applied before any text is set.
        input.setInputType(this.inputType);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, DimensionUtils.dpToPx(input.getContext(), 16), 0, 0);
        input.setLayoutParams(params);
        this.editText = input;
        binding = this.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        EditText editText = this.editText;
        if (editText == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("editText");
        }

        binding.containerSubViewsFrameLayout.addView(editText);
        binding = this.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        FrameLayout container = binding.containerSubViewsFrameLayout;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(container, "containerSubViewsFrameLayout");
        ViewKt.show$default(container, 0, 1, null);
        // bindViews runs after the EditText is attached, but it touches only the binding's own
        // views, not editText.
        this.bindViews(this.title, this.info, this.continueText, this.cancelText, this.notAskAnymoreText, this.titleRes, this.infoRes, this.continueRes, this.cancelRes, this.notAskAnymoreRes, this.imageRes);
        editText = this.editText;
        if (editText == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("editText");
        }

        // The initial input uses the same precedence as the other texts: inputText, then
        // inputTextRes, else an empty field.
        applyText$default(this, editText, this.inputText, this.inputTextRes, null, null, 24, null);
        // The hint follows the same order without applyText: hint, then hintRes, else an empty
        // hint.
        if (this.hint != null) {
            editText = this.editText;
            if (editText == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("editText");
            }

            editText.setHint(this.hint);
        } else if (this.hintRes != null) {
            editText = this.editText;
            if (editText == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("editText");
            }

            editText.setHint(this.hintRes.intValue());
        } else {
            editText = this.editText;
            if (editText == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("editText");
            }

            editText.setHint("");
        }

        editText = this.editText;
        if (editText == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("editText");
        }

        CharSequence text = editText.getText();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
        // With initial text present, the cursor moves to its end so typing appends. For "abc",
        // length() is 3, so the selection is placed at 3. An empty field is left as is.
        if (text.length() > 0) {
            EditText selectionTarget = this.editText;
            if (selectionTarget == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("editText");
            }

            EditText lengthSource = this.editText;
            if (lengthSource == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("editText");
            }

            selectionTarget.setSelection(lengthSource.length());
        }

        editText = this.editText;
        if (editText == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("editText");
        }

        // Focus goes to the input last, after its text and cursor are in place.
        editText.requestFocus();
    }

    /**
     * Runs after super.show(), when the window exists. ColorDrawable(0) is fully transparent, so
     * the window background drawn behind the inflated layout becomes invisible.
     */
    @Override
    public void show() {
        super.show();
        Window window = this.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }

    }

    /**
     * Static entry points for building the dialog without calling the long constructor directly.
     */
    public static final class Companion {
        /**
         * Returns a dialog that is not yet shown, so the caller can adjust it or show it later.
         * onCreate runs only once it is shown.
         */
        public final ConfirmDialog create(Context context, CharSequence title, CharSequence info, CharSequence inputText, CharSequence hint, CharSequence continueText, CharSequence cancelText, CharSequence notAskAnymoreText, Integer titleRes, Integer infoRes, Integer inputTextRes, Integer hintRes, Integer continueRes, Integer cancelRes, Integer notAskAnymoreRes, Integer imageRes, int inputType, Boolean cancelable, ConfirmDialog.Listener listener) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
            return new ConfirmDialog(context, title, info, inputText, hint, continueText, cancelText, notAskAnymoreText, titleRes, infoRes, inputTextRes, hintRes, continueRes, cancelRes, notAskAnymoreRes, imageRes, inputType, cancelable, listener);
        }

        /**
         * Builds and shows in one step. The dialog itself is not returned, so the caller reaches
         * it only through the Listener callbacks.
         */
        public final void show3(Context context, CharSequence title, CharSequence info, CharSequence inputText, CharSequence hint, CharSequence continueText, CharSequence cancelText, CharSequence notAskAnymoreText, Integer titleRes, Integer infoRes, Integer inputTextRes, Integer hintRes, Integer continueRes, Integer cancelRes, Integer notAskAnymoreRes, Integer imageRes, int inputType, Boolean cancelable, ConfirmDialog.Listener listener) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
            this.create(context, title, info, inputText, hint, continueText, cancelText, notAskAnymoreText, titleRes, infoRes, inputTextRes, hintRes, continueRes, cancelRes, notAskAnymoreRes, imageRes, inputType, cancelable, listener).show();
        }

        // Kotlin default-argument bridge for show3: each set bit of the mask selects the default value
        public static void show3$default(ConfirmDialog.Companion companion, Context context, CharSequence title, CharSequence info, CharSequence inputText, CharSequence hint, CharSequence continueText, CharSequence cancelText, CharSequence notAskAnymoreText, Integer titleRes, Integer infoRes, Integer inputTextRes, Integer hintRes, Integer continueRes, Integer cancelRes, Integer notAskAnymoreRes, Integer imageRes, int inputType, Boolean cancelable, ConfirmDialog.Listener listener, int mask, Object marker) {
            // Each set bit replaces one argument with its default. Example: mask 98304 is 32768 +
            // 65536, so only imageRes and inputType take defaults and every other argument passes
            // through as given.
            if ((mask & 2) != 0) {
                title = null;
            }

            if ((mask & 4) != 0) {
                info = null;
            }

            if ((mask & 8) != 0) {
                inputText = null;
            }

            if ((mask & 16) != 0) {
                hint = null;
            }

            if ((mask & 32) != 0) {
                continueText = null;
            }

            if ((mask & 64) != 0) {
                cancelText = null;
            }

            if ((mask & 128) != 0) {
                notAskAnymoreText = null;
            }

            if ((mask & 256) != 0) {
                titleRes = null;
            }

            if ((mask & 512) != 0) {
                infoRes = null;
            }

            if ((mask & 1024) != 0) {
                inputTextRes = null;
            }

            if ((mask & 2048) != 0) {
                hintRes = null;
            }

            if ((mask & 4096) != 0) {
                continueRes = null;
            }

            if ((mask & 8192) != 0) {
                cancelRes = null;
            }

            if ((mask & 16384) != 0) {
                notAskAnymoreRes = null;
            }

            // A skipped imageRes is not null but a placeholder drawable. The header image is
            // therefore shown and loaded unless the caller passes null explicitly with this bit
            // clear.
            if ((mask & 32768) != 0) {
                imageRes = Integer.valueOf(R.drawable.placeholder_image);
            }

            // A skipped inputType becomes 16385 rather than 0.
            if ((mask & 65536) != 0) {
                inputType = 16385;
            }

            // A skipped cancelable is null, so onCreate never calls setCancelable.
            if ((mask & 131072) != 0) {
                cancelable = null;
            }

            // A skipped listener is null, which makes every button press do nothing, including not
            // dismissing the dialog.
            if ((mask & 262144) != 0) {
                listener = null;
            }

            companion.show3(context, title, info, inputText, hint, continueText, cancelText, notAskAnymoreText, titleRes, infoRes, inputTextRes, hintRes, continueRes, cancelRes, notAskAnymoreRes, imageRes, inputType, cancelable, listener);
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    /**
     * Each callback has a default that dismisses the dialog. An implementation that overrides one
     * without calling the default must dismiss the dialog itself, or the dialog stays open.
     */
    public interface Listener extends BaseDialog.DismissListener {
        default void onCancelClicked(ConfirmDialog dialog) {
            DefaultImpls.onCancelClicked(this, dialog);
        }

        default void onContinueClicked(ConfirmDialog dialog, String text) {
            DefaultImpls.onContinueClicked(this, dialog, text);
        }

        default void onNotAskAnymoreClicked(ConfirmDialog dialog, String text) {
            DefaultImpls.onNotAskAnymoreClicked(this, dialog, text);
        }

        /**
         * Bodies of the interface defaults. Each button default clears the dialog's
         * OnDismissListener before calling dismiss(), so no dismiss listener set on the dialog
         * runs for these button-driven dismissals.
         */
        public static final class DefaultImpls {
            public static void onDismissed(ConfirmDialog.Listener $this, BaseDialog<?> dialog) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "dialog");
                BaseDialog.DismissListener.Bridge.onDismissed($this, dialog);
            }

            /**
             * text must be non-null. getInputText returns String.toString() of the field's
             * content, so calls from this class pass that check. The default does not use text; it
             * only dismisses.
             */
            public static void onContinueClicked(ConfirmDialog.Listener $this, ConfirmDialog dialog, String text) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "dialog");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "text");
                dialog.setOnDismissListener(null);
                dialog.dismiss();
            }

            public static void onCancelClicked(ConfirmDialog.Listener $this, ConfirmDialog dialog) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "dialog");
                dialog.setOnDismissListener(null);
                dialog.dismiss();
            }

            public static void onNotAskAnymoreClicked(ConfirmDialog.Listener $this, ConfirmDialog dialog, String text) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "dialog");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "text");
                dialog.setOnDismissListener(null);
                dialog.dismiss();
            }
        }
    }
}
