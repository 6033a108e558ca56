package org.velvetec.android.ui.views;

import app.databinding.ChronometerRowBinding;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import org.velvetec.android.R;

import app.di.components.StyleableAttrIds;

/**
 * Tile with a label, an icon and a chronometer. A tap can show an alert dialog, a toast, or both,
 * before the normal click handling runs.
 */
public class ChronometerTileView extends LinearLayout {


    /** Texte à afficher. */
    protected TextView primaryTextView;

    /** Image à afficher. */
    protected ImageView imageView;

    protected Chronometer chronometer;

    /** Id de la chaîne associée au message d'alerte. */
    private int alertResId = 0;

    /** Id de la chaîne associée au toast. */
    private int toastResId = 0;

    /** Chaîne associée au message d'alerte. */
    private String alertText = null;

    /** Chaîne associée au toast. */
    private String toastText = null;

    /**
     * defStyle and defStyleRes are always 0 here, so styling comes only from attrs.
     */
    public ChronometerTileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0, 0);
    }

    /**
     * Obtient une chaîne de caractère.
     * 
     * @param resId identifiant de la chaîne dans les ressources
     * @param text chaîne par défaut si l'identifiant n'a pas été défini
     * @return une chaîne de caractère
     */
    private String getString(int resId, String text) {
        // A non-zero resource id wins over the text. The setters clear one source when they set
        // the other, so only one is active at a time.
        return resId != 0 ? getContext().getString(resId) : text;
    }

    /**
     * Initialise la vue.
     */
    private void initView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {

        // propriété du layout racine
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundResource(R.drawable.primary);

        // chargement de la disposition par défaut
        ChronometerRowBinding binding = ChronometerRowBinding.inflate(LayoutInflater.from(context), this);
        primaryTextView = binding.label;
        chronometer = binding.timer;
        imageView = binding.icon;

        if (attrs != null) {
            // Indices read below follow the order of StyleableAttrIds.chronometerTileViewAttrs. A
            // missing resource id reads as 0, which leaves that message unset.
            TypedArray attributes = context.obtainStyledAttributes(attrs, StyleableAttrIds.chronometerTileViewAttrs, defStyle, defStyleRes);

            // chargement des textes depuis le XML
            setPrimaryText(attributes.getString(3));

            // chargement des images depuis le XML
            setImage(attributes.getDrawable(2));

            // récupération du message d'alerte
            setAlert(attributes.getResourceId(0, 0));

            // récupération des messages toast
            setToast(attributes.getResourceId(1, 0));

            // The TypedArray must be recycled after the last read and not used afterwards.
            attributes.recycle();
        }
    }

    /**
     * Récupère le message d'alerte.
     * 
     * @return le message d'alerte
     */
    public String getAlert() {
        return alertResId != 0 ? getContext().getString(alertResId): alertText;
    }

    public long getChronometerBase() {
        return chronometer.getBase();
    }

    /**
     * Récupère le message toast.
     * 
     * @return le message d'aide
     */
    public String getToast() {
        return toastResId != 0 ? getContext().getString(toastResId) : toastText;
    }

    @Override
    public boolean performClick() {

        // récupération des messages
        String alert = getString(alertResId, alertText);

        // affichage d'un dialogue d'alerte
        if (!TextUtils.isEmpty(alert)) {
            // The alert and the toast are checked separately, so when both are set the dialog and
            // the toast appear together.
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setMessage(alert);
            builder.setNeutralButton(R.string.ok, (dialog, which) -> ChronometerTileView.ignoreDialogClick(dialog, which));
            builder.show();
        }

        // affichage d'un toast
        String toast = getString(toastResId, toastText);
        if (!TextUtils.isEmpty(toast)) {
            Toast.makeText(getContext(), toast, Toast.LENGTH_SHORT).show();
        }

        // Runs after the messages so the registered click listener still fires.
        return super.performClick();
    }

    /**
     * Définit le message d'alerte.
     * 
     * @param alert message d'alerte
     */
    public void setAlert(String alert) {
        // Clearing the id makes this text the active source. An empty text never calls
        // setClickable(false), so a view that became clickable stays clickable.
        alertText = alert;
        alertResId = 0;
        if (!TextUtils.isEmpty(alert)) {
            setClickable(true);
        }
    }

    /**
     * time is in seconds. The base is moved back by that many milliseconds so the display starts
     * as if already running. For example, 90 sets the base to 90000 ms before now, and the display
     * starts at 01:30.
     */
    public void setChronometerBase(long time) {
        time *= 1000;
        long t0= SystemClock.elapsedRealtime();
        chronometer.setBase(t0-time);
    }

    public void setChronometerVisibility(int visibility) {
        chronometer.setVisibility(visibility);
    }

    public void startChronometer() {
        chronometer.start();
    }

    public void stopChronometer() {
        chronometer.stop();
    }

    /**
     * Définit une image.
     * 
     * @param resId identifiant de la ressource d'image
     */
    public void setImage(@DrawableRes int resId) {
        imageView.setImageResource(resId);
    }

    /**
     * Définit le texte à afficher.
     * 
     * @param resId identifiant de la ressource de chaîne de caractères
     */
    public void setPrimaryText(@StringRes int resId) {
        // resId must be a valid string id. Here 0 is not treated as "no text", unlike in setAlert
        // and setToast.
        setPrimaryText(getContext().getString(resId));
    }

    /**
     * Définit le texte à afficher.
     *
     * @param text le texte à afficher
     */
    public void setText(String text) {
        setPrimaryText(text);
    }

    /**
     * Définit le message toast.
     * 
     * @param toast chaîne affichée sous forme de toast
     */
    public void setToast(String toast) {
        toastText = toast;
        toastResId = 0;
        if (!TextUtils.isEmpty(toast)) {
            setClickable(true);
        }
    }

    /**
     * Définit un drawable.
     * 
     * @param drawable l'image à définir
     */
    public void setImage(Drawable drawable) {
        imageView.setImageDrawable(drawable);
    }

    /**
     * Définit le texte à afficher.
     * 
     * @param text chaîne de caractères
     */
    public void setPrimaryText(String text) {
        // Null or empty text hides the label entirely rather than leaving an empty line.
        if (TextUtils.isEmpty(text)) {
            primaryTextView.setVisibility(GONE);
        } else {
            primaryTextView.setVisibility(VISIBLE);
            primaryTextView.setText(text);
        }
    }

    /**
     * Définit le message d'alerte.
     * 
     * @param resId identifiant de la ressource de chaîne de caractères
     */
    public void setAlert(@StringRes int resId) {
        // The id becomes the active source. 0 means no alert, but it does not make the view
        // non-clickable again.
        alertText = null;
        alertResId = resId;
        if (resId != 0) {
            setClickable(true);
        }
    }

    /**
     * Définit le message toast.
     * 
     * @param resId identifiant de la ressource de chaîne de caractères
     */
    public void setToast(@StringRes int resId) {
        toastText = null;
        toastResId = resId;
        if (resId != 0) {
            setClickable(true);
        }
    }

    /**
     * Ignore le clic sur le dialogue.
     * 
     * @param dialog le dialogue cliqué
     * @param which le bouton cliqué
     */
    private static void ignoreDialogClick(DialogInterface dialog, int which) {
        // ne fait rien volontairement
    }

    public static interface TextCompleter {
    }

    public TextCompleter getTextCompleter() {
        return null;
    }

    public void setTextCompleter(TextCompleter textCompleter) {

    }

}
