package org.velvetec.android.ui.views;

import app.databinding.InfoPanelBinding;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import org.velvetec.android.R;

import app.di.components.StyleableAttrIds;

/**
 * Tile with a label and two rows, each holding two texts and an icon. A tap can show an alert
 * dialog and/or a toast before the normal click handling.
 */
public class DoubleTileView extends LinearLayout {

    /** Texte à afficher. */
    protected TextView labelView;

    /** Texte à afficher. */
    protected TextView firstPrimaryView;

    /** Texte à afficher. */
    protected TextView firstSecondaryView;

    /** Texte à afficher. */
    protected TextView secondPrimaryView;

    /** Texte à afficher. */
    protected TextView secondSecondaryView;

    /** Image à afficher. */
    protected ImageView firstImageView;

    /** Image à afficher. */
    protected ImageView secondImageView;

    /**
     * This is the row hidden by setBottomVisibility. It is bound to binding.firstRow.
     */
    LinearLayout bottomRow;

    /** Id de la chaîne associée au message d'alerte. */
    private int alertResId = 0;

    /** Id de la chaîne associée au toast. */
    private int toastResId = 0;

    /** Chaîne associée au message d'alerte. */
    private String alertText = null;

    /** Chaîne associée au toast. */
    private String toastText = null;

    public DoubleTileView(Context context, AttributeSet attrs) {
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
        return resId != 0 ? getContext().getString(resId) : text;
    }

    /**
     * Initialise la vue.
     */
    private void initView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {

        // propriété du layout racine
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);

        // chargement de la disposition par défaut
        InfoPanelBinding binding = InfoPanelBinding.inflate(LayoutInflater.from(context), this);

        // Binding fields are mapped by position, not by name. The first row uses dateText and
        // valueText, and the second uses noteText and statusText. The icons are arrowIcon, then
        // icon.
        labelView = binding.nameText;
        firstPrimaryView = binding.dateText;
        secondPrimaryView = binding.noteText;
        firstImageView = binding.arrowIcon;

        bottomRow = binding.firstRow;

        firstSecondaryView = binding.valueText;
        secondSecondaryView = binding.statusText;
        secondImageView = binding.icon;

        if (attrs != null) {
            // Indices follow the order of StyleableAttrIds.doubleTileViewAttrs. Each read supplies
            // its own fallback when the attribute is absent.
            TypedArray attributes = context.obtainStyledAttributes(attrs, StyleableAttrIds.doubleTileViewAttrs, defStyle, defStyleRes);

            // chargement des textes depuis le XML
            setFirstTexts(attributes.getString(10), attributes.getString(8));
            setSecondTexts(attributes.getString(15), attributes.getString(13));

            // chargement des images depuis le XML
            setImages(attributes.getDrawable(4), attributes.getDrawable(3));

            // style des textes depuis le XML
            setFirstTextStyle(
                    attributes.getInteger(9, context.getResources().getColor(R.color.text_center)),
                    attributes.getInteger(6, context.getResources().getColor(R.color.white)),
                    attributes.getFloat(7, 0.0f));
            setSecondTextStyle(
                    attributes.getInteger(14, context.getResources().getColor(R.color.normal)),
                    attributes.getInteger(11, context.getResources().getColor(R.color.white)),
                    attributes.getFloat(12, 1.0f));

            // attribution de la couleur des images
            setImagesColor(attributes.getInteger(5, context.getResources().getColor(R.color.half_white)));

            // attribution de la couleur de fond
            setBackgroundResource(attributes.getResourceId(2, R.drawable.primary));

            // récupération du message d'alerte
            setAlert(attributes.getResourceId(0, 0));

            // récupération des messages toast
            setToast(attributes.getResourceId(1, 0));

            // The TypedArray must be recycled after the last read and not used afterwards.
            attributes.recycle();
        }
    }

    /**
     * Définit les images.
     * 
     * @param firstDrawable premier drawable
     * @param secondDrawable second drawable
     */
    public void setImages(Drawable firstDrawable, Drawable secondDrawable) {
        firstImageView.setImageDrawable(firstDrawable);
        secondImageView.setImageDrawable(secondDrawable);
    }

    /**
     * Définit les deux textes de la première ligne.
     * 
     * @param firstText premier texte
     * @param secondText second texte
     */
    public void setFirstTexts(String firstText, String secondText) {
        // Each text is hidden when null or empty and shown otherwise, independently of the other.
        if (TextUtils.isEmpty(firstText)) {
            firstPrimaryView.setVisibility(GONE);
        } else {
            firstPrimaryView.setVisibility(VISIBLE);
            firstPrimaryView.setText(firstText);
        }
        if (TextUtils.isEmpty(secondText)) {
            firstSecondaryView.setVisibility(GONE);
        } else {
            firstSecondaryView.setVisibility(VISIBLE);
            firstSecondaryView.setText(secondText);
        }
    }

    /**
     * Définit les styles de texte de la première ligne.
     * 
     * @param textColor couleur des textes
     * @param shadowTextColor couleur de l'ombre
     * @param shadowRadius rayon de l'ombre
     */
    public void setFirstTextStyle(int textColor, int shadowTextColor, float shadowRadius) {
        firstPrimaryView.setTextColor(textColor);
        firstSecondaryView.setTextColor(textColor);
        // A zero radius leaves any earlier shadow in place rather than clearing it. Only the first
        // row's style also shadows the label.
        if (shadowRadius != 0.0f) {
            labelView.setShadowLayer(shadowRadius, 0.0f, 0.0f, shadowTextColor);
            firstPrimaryView.setShadowLayer(shadowRadius, 0.0f, 0.0f, shadowTextColor);
            firstSecondaryView.setShadowLayer(shadowRadius, 0.0f, 0.0f, shadowTextColor);
        }
    }

    /**
     * Définit les deux textes de la deuxième ligne.
     * 
     * @param firstText premier texte
     * @param secondText second texte
     */
    public void setSecondTexts(String firstText, String secondText) {
        if (TextUtils.isEmpty(firstText)) {
            secondPrimaryView.setVisibility(GONE);
        } else {
            secondPrimaryView.setVisibility(VISIBLE);
            secondPrimaryView.setText(firstText);
        }
        if (TextUtils.isEmpty(secondText)) {
            secondSecondaryView.setVisibility(GONE);
        } else {
            secondSecondaryView.setVisibility(VISIBLE);
            secondSecondaryView.setText(secondText);
        }
    }

    /**
     * Sets the primary text of each row (first row, then second row); an empty text is hidden.
     */
    public void setPrimaryTexts(String firstText, String secondText) {
        showText(firstPrimaryView, firstText);
        showText(secondPrimaryView, secondText);
    }

    /**
     * Sets the secondary text of each row (first row, then second row); an empty text is hidden.
     */
    public void setSecondaryTexts(String firstText, String secondText) {
        showText(firstSecondaryView, firstText);
        showText(secondSecondaryView, secondText);
    }

    private static void showText(TextView view, String text) {
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(GONE);
        } else {
            view.setVisibility(VISIBLE);
            view.setText(text);
        }
    }

    /**
     * Définit les styles de texte de la deuxième ligne.
     * 
     * @param textColor couleur des textes
     * @param shadowTextColor couleur de l'ombre
     * @param shadowRadius rayon de l'ombre
     */
    public void setSecondTextStyle(int textColor, int shadowTextColor, float shadowRadius) {
        secondPrimaryView.setTextColor(textColor);
        secondSecondaryView.setTextColor(textColor);
        // Unlike setFirstTextStyle, this does not shadow the label. A zero radius again leaves
        // existing shadows as they were.
        if (shadowRadius != 0.0f) {
            secondPrimaryView.setShadowLayer(shadowRadius, 0.0f, 0.0f, shadowTextColor);
            secondSecondaryView.setShadowLayer(shadowRadius, 0.0f, 0.0f, shadowTextColor);
        }
    }

    /**
     * Récupère la chaîne associée au message d'alerte.
     * 
     * @return une chaîne de caractère
     */
    public String getAlert() {
        return alertResId != 0 ? getContext().getString(alertResId) : alertText;
    }

    /**
     * Récupère la chaîne associée au toast.
     * 
     * @return une chaîne de caractère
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
            // The alert and the toast are independent, so both appear when both are set.
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setMessage(alert);
            builder.setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // ne fait rien volontairement
                }
            });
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
     * @param alert chaîne de caractères associée au message d'alerte
     */
    public void setAlert(String alert) {
        // Clearing the id makes this text the active source. An empty text never resets clickable.
        alertText = alert;
        alertResId = 0;
        if (!TextUtils.isEmpty(alert)) {
            setClickable(true);
        }
    }

    /**
     * Définit la visibilité de la deuxième ligne.
     * 
     * @param visible <code>true</code> si la deuxième ligne est visible,
     *            <code>false</code> si la deuxième ligne est masquée
     */
    public void setBottomVisibility (boolean visible) {
        // GONE rather than INVISIBLE, so the tile shrinks when the row is hidden.
        bottomRow.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Définit la couleur des images.
     * 
     * @param color couleur des images
     */
    public void setImagesColor(int color) {
        // The same filter goes on both icons; there is no per-icon color.
        firstImageView.setColorFilter(color);
        secondImageView.setColorFilter(color);
    }

    /**
     * Définit le texte du libellé.
     * 
     * @param text texte associé au libellé
     */
    public void setLabelText(String text) {
        // Null or empty text hides the label instead of showing an empty line.
        if (TextUtils.isEmpty(text)) {
            labelView.setVisibility(GONE);
        } else {
            labelView.setVisibility(VISIBLE);
            labelView.setText(text);
        }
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
     * Définit le message d'alerte.
     * 
     * @param resId identifiant de la ressource de chaîne de caractères
     */
    public void setAlert(@StringRes int resId) {
        // 0 means no alert, but the clickable state stays as it was.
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
        // 0 means no toast, but the clickable state stays as it was.
        toastText = null;
        toastResId = resId;
        if (resId != 0) {
            setClickable(true);
        }
    }

    public static interface TileViewTextCompleter {
    }

    public DoubleTileView.TileViewTextCompleter getTileViewTextCompleter() {
        return null;
    }

    public void setTileViewTextCompleter(TileViewTextCompleter tileViewTextCompleter) {
    }
}
