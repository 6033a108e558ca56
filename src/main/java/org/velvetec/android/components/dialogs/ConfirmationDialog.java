/*
 * Builds a confirmation dialog on top of BaseDialog. onCreate inflates a DetailScrollBinding
 * layout, and subclasses then fill its title, info text, up to three buttons, an optional header
 * icon and a container for extra views through setButtons, setTitle, setInfo and addToContainer.
 * applyText picks each view's text from several optional sources, and a view left with empty text
 * is hidden. A button tap goes through confirmDialog, cancelDialog or dismissNeutral, which
 * dismiss the dialog and report the choice to the listener only when it implements
 * DialogCallbacks. CallbackFactory adapts simpler click listeners into DialogCallbacks, and the
 * static update helpers replace masked arguments with defaults before calling the instance
 * setters.
 */
package org.velvetec.android.components.dialogs;

import app.databinding.DetailScrollBinding;
import app.extensions.ConstraintLayoutParamsKt;
import app.extensions.LayoutParamsKt;
import com.bumptech.glide.Glide;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import org.velvetec.android.R;

/**
 * LISTENER is the listener type handed to BaseDialog; only a listener that also implements
 * DialogCallbacks receives the positive, negative and neutral reports from the button handlers
 * below.
 */
public class ConfirmationDialog<LISTENER extends BaseDialog.DismissListener> extends BaseDialog<LISTENER> {
    
    /**
     * Receives which button was used as a DialogInterface constant: BUTTON_POSITIVE,
     * BUTTON_NEGATIVE or BUTTON_NEUTRAL when wrapped by CallbackFactory.forClickListener, where a
     * plain dismissal is also reported as BUTTON_NEGATIVE.
     */
    public interface DialogClickListener {
        void onClick(ConfirmationDialog<?> dialog, int which);
    }
    
    /**
     * Every button callback has an empty default body, so an implementer overrides only the
     * outcomes it cares about; onDismissed comes from BaseDialog.DismissListener.
     */
    public interface DialogCallbacks extends BaseDialog.DismissListener {
        default void onPositive(ConfirmationDialog<?> dialog) {
        }
        default void onNegative(ConfirmationDialog<?> dialog) {
        }
        default void onNeutral(ConfirmationDialog<?> dialog) {
        }
        
        /**
         * Static forms of the default behaviour, called by the CallbackFactory adapters before
         * they notify the wrapped listener; onCancel forwards to
         * BaseDialog.DismissListener.Bridge.onDismissed, and the three button helpers do nothing.
         */
        final class DialogCallbackDefaults {
            public static void onCancel(@NonNull DialogCallbacks _this, @NonNull BaseDialog<?> dialog) {
                BaseDialog.DismissListener.Bridge.onDismissed(_this, dialog);
            }
            
            public static void onNeutral(@NonNull DialogCallbacks _this, @NonNull ConfirmationDialog<?> dialog){}
            public static void onNegative(@NonNull DialogCallbacks _this, @NonNull ConfirmationDialog<?> dialog){}
            public static void onPositive(@NonNull DialogCallbacks _this, @NonNull ConfirmationDialog<?> dialog){}
        }
    }
    
    /**
     * ONE keeps the button placement from the inflated layout; TWO re-anchors the buttons so they
     * stack vertically below the sub-view container.
     */
    public enum ButtonsDisposition {
        ONE, TWO
    }
    
    /**
     * Requires onCreate to have run, because every step reads the binding, which is null before
     * that. Fills title, info and button labels, hides any button whose label resolves to empty
     * text, wires the three click handlers, applies the layout disposition and shows or hides the
     * header icon.
     */
    protected final void setButtons(
        @Nullable String title,
        @StringRes Integer titleResId,
        @Nullable String info,
        @StringRes Integer infoResId,
        @Nullable String continueLabel,
        @StringRes Integer continueLabelResId,
        int continueButtonColorRes,
        @Nullable String cancelLabel,
        @StringRes Integer cancelLabelResId,
        @Nullable String dontAskAgainLabel,
        @StringRes Integer dontAskAgainLabelResId,
        @DrawableRes Integer iconResId,
        @NonNull ButtonsDisposition disposition
    ) {
        // mask 26 leaves only the plain text and the resource id
        updateTitle(this, title, null, titleResId, null, null, 26, null);
        // 26 is 0x2 | 0x8 | 0x10, which clears the span, alternate text and alternate resource
        // arguments of updateTitle and updateInfo.
        updateInfo(this, info, null, infoResId, null, null, 26, null);
        // Button labels have no span or alternate source here, so a label comes from the plain
        // string first, then the resource id, else becomes empty.
        applyText(getBinding().continueButton, continueLabel, null, continueLabelResId, null, null);
        applyText(getBinding().cancelButton, cancelLabel, null, cancelLabelResId, null, null);
        applyText(getBinding().notAskAnymoreButton, dontAskAgainLabel, null, dontAskAgainLabelResId, null, null);
    
        // A button with no label source ends up with empty text and is removed from the layout;
        // for example, passing null for both dontAskAgainLabel and dontAskAgainLabelResId hides
        // the not-ask-anymore button.
        getBinding().continueButton.setVisibility(
                getBinding().continueButton.getText().length() > 0 ? View.VISIBLE : View.GONE
        );
        getBinding().cancelButton.setVisibility(
                getBinding().cancelButton.getText().length() > 0 ? View.VISIBLE : View.GONE
        );
        getBinding().notAskAnymoreButton.setVisibility(
                getBinding().notAskAnymoreButton.getText().length() > 0 ? View.VISIBLE : View.GONE
        );
    
        // only a colour other than the default one overrides the button tint
        if (continueButtonColorRes != R.color.dialog_button_default) {
            // ContextCompat.getColor resolves the colour resource to a colour value, and
            // ColorStateList.valueOf turns it into a single-colour tint used in every button
            // state.
            getBinding().continueButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), continueButtonColorRes)));
        }
    
        // Continue reports positive, cancel reports negative and the not-ask-anymore button
        // reports neutral, each through the matching public method so code can trigger the same
        // outcome without a tap.
        getBinding().continueButton.setOnClickListener(this::onConfirmClicked);
        getBinding().cancelButton.setOnClickListener(this::onCancelClicked);
        getBinding().notAskAnymoreButton.setOnClickListener(this::onNeutralClicked);
        
        switch (disposition) {
            case ONE -> {}
            // Each block first clears the button's existing constraints and then centres it
            // horizontally between the parent's edges.
            case TWO -> {
                // re-anchor the buttons for the TWO disposition
                ConstraintLayout.LayoutParams cancelParams =
                        LayoutParamsKt.toConstraintLayoutParams(getBinding().cancelButton.getLayoutParams());
                ConstraintLayoutParamsKt.resetConstraints(cancelParams);
                cancelParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                // The cancel button goes directly below the continue button, and its new
                // parameters are set on the view.
                cancelParams.topToBottom = getBinding().continueButton.getId();
                cancelParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                getBinding().cancelButton.setLayoutParams(cancelParams);
                
                ConstraintLayout.LayoutParams continueParams =
                        LayoutParamsKt.toConstraintLayoutParams(getBinding().continueButton.getLayoutParams());
                ConstraintLayoutParamsKt.resetConstraints(continueParams);
                continueParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                // The continue button is placed below the sub-view container, which addToContainer
                // fills and makes visible.
                continueParams.topToBottom = getBinding().containerSubViewsFrameLayout.getId();
                continueParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                
                ConstraintLayout.LayoutParams askAnymoreParams =
                        LayoutParamsKt.toConstraintLayoutParams(getBinding().notAskAnymoreButton.getLayoutParams());
                ConstraintLayoutParamsKt.resetConstraints(askAnymoreParams);
                askAnymoreParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                // The not-ask-anymore button is placed below the cancel button, completing the
                // continue, cancel, not-ask-anymore column.
                askAnymoreParams.topToBottom = getBinding().cancelButton.getId();
                askAnymoreParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            }
        }
    
        // A non-null icon resource is loaded by Glide into the header; otherwise the header is
        // hidden and Glide.clear cancels any pending load and releases a previously shown image,
        // so a reconfigured dialog cannot show a stale icon.
        if (iconResId != null) {
            getBinding().headerImageView.setVisibility(View.VISIBLE);
            Glide.with(getContext())
                   .load(iconResId)
                   .into(getBinding().headerImageView);
        }
        else {
            getBinding().headerImageView.setVisibility(View.GONE);
            Glide.with(getContext())
                   .clear(getBinding().headerImageView);
        }
    }
    
    /**
     * Each call appends another view to the container; the container is only made visible here, so
     * it shows once at least one view has been added.
     */
    protected final void addToContainer(@NonNull View view) {
        getBinding().containerSubViewsFrameLayout.addView(view);
        getBinding().containerSubViewsFrameLayout.setVisibility(View.VISIBLE);
    }
    
    /**
     * Takes the first non-null source in the order plain text, span, string resource, alternate
     * text, alternate resource. For example, with text and spanText null and textStrRes set, the
     * resource string is shown and the alternates are ignored. With every source null the view
     * gets an empty string, which lets the callers hide it.
     */
    private <TV extends TextView> void applyText(@NonNull TV tv,
                                                 @Nullable String text,
                                                 @Nullable Spannable spanText,
                                                 @StringRes Integer textStrRes,
                                                 @Nullable String alternateText,
                                                 @StringRes Integer alternateStrRes) {
        
        if (text != null) {
            tv.setText(text);
        }
        else if (spanText != null) {
            tv.setText(spanText);
        }
        else if (textStrRes != null) {
            tv.setText(textStrRes);
        }
        else if (alternateText != null) {
            tv.setText(alternateText);
        }
        else if (alternateStrRes != null) {
            tv.setText(alternateStrRes);
        }
        else {
            tv.setText("");
        }
    }
    
    /**
     * Sets the info text from the first non-null source and collapses the info view when the
     * result is empty.
     */
    protected final void setInfo(@Nullable String info, @Nullable Spannable spanInfo, @StringRes Integer infoResId,
                                 @Nullable String alternateInfo, @StringRes Integer alternateInfoResId) {
        applyText(getBinding().infoTextView, info, spanInfo, infoResId, alternateInfo, alternateInfoResId);
        getBinding().infoTextView.setVisibility(
                getBinding().infoTextView.getText().length() > 0 ? View.VISIBLE : View.GONE
        );
    }
    
    /**
     * Sets the title from the first non-null source and collapses the title view when the result
     * is empty.
     */
    protected final void setTitle(@Nullable String title, @Nullable Spannable spanTitle, @StringRes Integer titleResId,
                                  @Nullable String alternateTitle, @StringRes Integer alternateTitleResId) {
        applyText(getBinding().titleTextView, title, spanTitle, titleResId, alternateTitle, alternateTitleResId);
        getBinding().titleTextView.setVisibility(getBinding().titleTextView.getText().length() > 0 ? View.VISIBLE : View.GONE);
    }
    
    /**
     * Null until onCreate inflates the layout, so every setter in this class needs onCreate to
     * have run first.
     */
    protected DetailScrollBinding binding;
    
    protected final DetailScrollBinding getBinding() {
        return binding;
    }
    
    protected final void setBinding(@NonNull DetailScrollBinding binding) {
        this.binding = binding;
    }
    
    public ConfirmationDialog(@NonNull Context context, @Nullable LISTENER onDismissListener) {
        super(context, onDismissListener);
    }
    
    
    /**
     * The binding is inflated with this dialog's context after super.onCreate and becomes the
     * content view; views are reached through getBinding from then on.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBinding(DetailScrollBinding.inflate(LayoutInflater.from(getContext())));
        setContentView(getBinding().getRoot());
    }
    
    private void onConfirmClicked(@Nullable View v) {
        confirmDialog();
    }
    
    /**
     * The dismiss listener is cleared before dismiss, so closing the dialog here fires no listener
     * registered with setOnDismissListener and the outcome is reported only as onPositive. A
     * listener that is null or not a DialogCallbacks gets no report.
     */
    public void confirmDialog() {
        setOnDismissListener(null);
        dismiss();
        LISTENER listener = getTypedListener();
        DialogCallbacks cb = listener instanceof DialogCallbacks ? (DialogCallbacks) listener : null;
        if (cb != null) {
            cb.onPositive(this);
        }
    }
    
    private void onCancelClicked(@Nullable View v) {
        cancelDialog();
    }
    
    /**
     * Same sequence as confirmDialog, but the outcome is reported as onNegative.
     */
    public void cancelDialog() {
        setOnDismissListener(null);
        dismiss();
        LISTENER listener = getTypedListener();
        DialogCallbacks cb = listener instanceof DialogCallbacks ? (DialogCallbacks) listener : null;
        if (cb != null) {
            cb.onNegative(this);
        }
    }
    
    private void onNeutralClicked(@Nullable View v) {
        dismissNeutral();
    }
    
    /**
     * Same sequence as confirmDialog, but the outcome is reported as onNeutral.
     */
    public void dismissNeutral() {
        setOnDismissListener(null);
        dismiss();
        LISTENER listener = getTypedListener();
        DialogCallbacks cb = listener instanceof DialogCallbacks ? (DialogCallbacks) listener : null;
        if (cb != null) {
            cb.onNeutral(this);
        }
    }
    
    
    /**
     * Single shared instance; the private constructor means CallbackFactory is reached only
     * through this field.
     */
    public static final CallbackFactory Companion = new CallbackFactory();
    public static final class CallbackFactory {
        private CallbackFactory(){}
        
        /**
         * Wraps a click listener into dialog callbacks; a null listener gives null.
         */
        @Nullable
        public final DialogCallbacks forClickListener(@Nullable DialogClickListener listener) {
            // The adapter keeps the listener captured here. A plain dismissal runs the default
            // cancel handling and then reports BUTTON_NEGATIVE, so to the listener it looks the
            // same as a cancel tap.
            return listener == null ? null : new DialogCallbacks() {
                @Override
                public void onDismissed(@NonNull BaseDialog<?> dialog) {
                    DialogCallbackDefaults.onCancel(this, dialog);
                    listener.onClick((ConfirmationDialog<?>) dialog, DialogInterface.BUTTON_NEGATIVE);
                }
    
                @Override
                public void onPositive(@NonNull ConfirmationDialog<?> dialog) {
                    DialogCallbackDefaults.onPositive(this, dialog);
                    listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                }
    
                @Override
                public void onNegative(@NonNull ConfirmationDialog<?> dialog) {
                    DialogCallbackDefaults.onNegative(this, dialog);
                    listener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                }
    
                @Override
                public void onNeutral(@NonNull ConfirmationDialog<?> dialog) {
                    DialogCallbackDefaults.onNeutral(this, dialog);
                    listener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
                }
            };
        }
        
        /** Same as forClickListener; the name the dialogs' callers use. */
        @Nullable
        public final DialogCallbacks toCallbacks(@Nullable DialogClickListener listener) {
            return forClickListener(listener);
        }

        /**
         * Another name for forClickListener, with the same null handling.
         */
        @Nullable
        public final DialogCallbacks newInstance(@Nullable DialogClickListener listener) {
            return forClickListener(listener);
        }

        /**
         * Another name for forClickListener, with the same null handling.
         */
        @Nullable
        public final DialogCallbacks wrap(@Nullable DialogClickListener listener) {
            return forClickListener(listener);
        }

        /** Same as forButtonListener; the name the dialogs' callers use. */
        @Nullable
        public final DialogCallbacks toCallbacks(@Nullable BaseDialog.ButtonListener listener) {
            return forButtonListener(listener);
        }

        /**
         * Works like forClickListener but calls onButtonClick. A plain dismissal is reported as 0,
         * which differs from the BUTTON_POSITIVE, BUTTON_NEGATIVE and BUTTON_NEUTRAL constants, so
         * this listener can tell dismissal from a cancel tap. A null listener gives null.
         */
        @Nullable
        public final DialogCallbacks forButtonListener(@Nullable BaseDialog.ButtonListener listener) {
            return listener == null ? null : new DialogCallbacks() {
                @Override
                public void onDismissed(@NonNull BaseDialog<?> dialog) {
                    DialogCallbackDefaults.onCancel(this, dialog);
                    listener.onButtonClick(dialog, 0);
                }
            
                @Override
                public void onPositive(@NonNull ConfirmationDialog<?> dialog) {
                    DialogCallbackDefaults.onPositive(this, dialog);
                    listener.onButtonClick(dialog, DialogInterface.BUTTON_POSITIVE);
                }
            
                @Override
                public void onNegative(@NonNull ConfirmationDialog<?> dialog) {
                    DialogCallbackDefaults.onNegative(this, dialog);
                    listener.onButtonClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                }
            
                @Override
                public void onNeutral(@NonNull ConfirmationDialog<?> dialog) {
                    DialogCallbackDefaults.onNeutral(this, dialog);
                    listener.onButtonClick(dialog, DialogInterface.BUTTON_NEUTRAL);
                }
            };
        }
    }
    
    /**
     * Helpers to change dialog text dynamically; each bit set in defaultsMask
     * replaces the matching argument with its default value.
     */
    public static void updateTitle(@NonNull ConfirmationDialog<?> dialog, @Nullable String title,
                                   @Nullable Spannable spanTitle, @StringRes Integer titleResId,
                                   @Nullable String alternateTitle, @StringRes Integer alternateTitleResId,
                                   int defaultsMask, @Nullable Object marker) {
        // A non-null marker always throws, so callers pass null.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateTitle");
        }
        // Bits 0x1 to 0x10 map in order to title, span, resource, alternate text and alternate
        // resource, and every default is null; for example, mask 5 clears title and titleResId, so
        // the span or an alternate decides the text.
        dialog.setTitle((defaultsMask & 1) != 0 ? null : title,
                (defaultsMask & 2) != 0 ? null : spanTitle,
                (defaultsMask & 4) != 0 ? null : titleResId,
                (defaultsMask & 8) != 0 ? null : alternateTitle,
                (defaultsMask & 0x10) != 0 ? null : alternateTitleResId);
    }
    
    /**
     * Same mask layout and marker rule as updateTitle, applied to the info text through setInfo.
     */
    public static void updateInfo(@NonNull ConfirmationDialog<?> dialog, @Nullable String info,
                                 @Nullable Spannable spanInfo, @StringRes Integer infoResId,
                                 @Nullable String alternateInfo, @StringRes Integer alternateInfoResId,
                                 int defaultsMask, @Nullable Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateInfo");
        }
        dialog.setInfo((defaultsMask & 1) != 0 ? null : info,
                (defaultsMask & 2) != 0 ? null : spanInfo,
                (defaultsMask & 4) != 0 ? null : infoResId,
                (defaultsMask & 8) != 0 ? null : alternateInfo,
                (defaultsMask & 0x10) != 0 ? null : alternateInfoResId);
    }
    
    /**
     * Bit 0x1 is title and each following argument takes the next higher bit, up to 0x1000 for
     * disposition. Unlike the text helpers, some defaults are not null: the continue and cancel
     * label resources, the default button colour, the placeholder icon and ONE.
     */
    public static void update(@NonNull ConfirmationDialog<?> dialog,
                              @Nullable String title, @StringRes Integer titleResId,
                              @Nullable String info, @StringRes Integer infoResId,
                              @Nullable String continueLabel, @StringRes Integer continueLabelResId,
                              @ColorRes int continueButtonColorRes,
                              @Nullable String cancelLabel, @StringRes Integer cancelLabelResId,
                              @Nullable String dontAskAgainLabel, @StringRes Integer dontAskAgainLabelResId,
                              @DrawableRes Integer iconResId, @Nullable ButtonsDisposition disposition,
                              int defaultsMask, @Nullable Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: update");
        }
        // For example, mask 0x60 | 0x100 = 0x160 uses R.string.continue_label for the continue
        // label resource, R.color.dialog_button_default for its colour and R.string.cancel for the
        // cancel label resource. Because the colour then equals the default, setButtons leaves the
        // button tint untouched.
        dialog.setButtons(
            (defaultsMask & 1) != 0 ? null : title, (defaultsMask & 2) != 0 ? null : titleResId,
            (defaultsMask & 4) != 0 ? null : info, (defaultsMask & 8) != 0 ? null : infoResId,
            (defaultsMask & 0x10) != 0 ? null : continueLabel,
            (defaultsMask & 0x20) != 0 ? Integer.valueOf(R.string.continue_label) : continueLabelResId,
            (defaultsMask & 0x40) != 0 ? R.color.dialog_button_default : continueButtonColorRes,
            (defaultsMask & 0x80) != 0 ? null : cancelLabel,
            (defaultsMask & 0x100) != 0 ? Integer.valueOf(R.string.cancel) : cancelLabelResId,
            (defaultsMask & 0x200) != 0 ? null : dontAskAgainLabel,
            (defaultsMask & 0x400) != 0 ? null : dontAskAgainLabelResId,
            (defaultsMask & 0x800) != 0 ? Integer.valueOf(R.drawable.placeholder_image) : iconResId,
            (defaultsMask & 0x1000) != 0 ? ButtonsDisposition.ONE : disposition
        );
    }

    /** Same as update; the name the subclasses call it by. */
    public static void configure$default(@NonNull ConfirmationDialog<?> dialog,
                              @Nullable String title, @StringRes Integer titleResId,
                              @Nullable String info, @StringRes Integer infoResId,
                              @Nullable String continueLabel, @StringRes Integer continueLabelResId,
                              @ColorRes int continueButtonColorRes,
                              @Nullable String cancelLabel, @StringRes Integer cancelLabelResId,
                              @Nullable String dontAskAgainLabel, @StringRes Integer dontAskAgainLabelResId,
                              @DrawableRes Integer iconResId, @Nullable ButtonsDisposition disposition,
                              int defaultsMask, @Nullable Object marker) {
        // Forwards every argument unchanged, including the mask and marker, so the same defaults
        // and marker check apply.
        update(dialog, title, titleResId, info, infoResId, continueLabel, continueLabelResId, continueButtonColorRes,
                cancelLabel, cancelLabelResId, dontAskAgainLabel, dontAskAgainLabelResId, iconResId, disposition,
                defaultsMask, marker);
    }

    /** Same as update; the name the subclasses call it by. */
    public static void setButtonsDefaults(@NonNull ConfirmationDialog<?> dialog,
                              @Nullable String title, @StringRes Integer titleResId,
                              @Nullable String info, @StringRes Integer infoResId,
                              @Nullable String continueLabel, @StringRes Integer continueLabelResId,
                              @ColorRes int continueButtonColorRes,
                              @Nullable String cancelLabel, @StringRes Integer cancelLabelResId,
                              @Nullable String dontAskAgainLabel, @StringRes Integer dontAskAgainLabelResId,
                              @DrawableRes Integer iconResId, @Nullable ButtonsDisposition disposition,
                              int defaultsMask, @Nullable Object marker) {
        // Forwards every argument unchanged to update, so it behaves exactly like
        // configure$default.
        update(dialog, title, titleResId, info, infoResId, continueLabel, continueLabelResId, continueButtonColorRes,
                cancelLabel, cancelLabelResId, dontAskAgainLabel, dontAskAgainLabelResId, iconResId, disposition,
                defaultsMask, marker);
    }
}
