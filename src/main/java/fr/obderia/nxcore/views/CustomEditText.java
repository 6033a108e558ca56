package fr.obderia.nxcore.views;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

import fr.obderia.nxcore.R;
import fr.obderia.nxcore.helper.CustomFont;

public class CustomEditText extends AppCompatEditText{

	public CustomEditText(Context context) {
		// Every constructor ends in the three-argument one, so the font from attributes or the
		// customEditTextStyle default is always applied first.
		this(context, null);
	}
	
	public CustomEditText(Context context, AttributeSet attributeSet) {
		this(context, attributeSet, R.attr.customEditTextStyle);
	}

	public CustomEditText(Context context, AttributeSet attributeSet, int defStyle) {
		super(context, attributeSet, defStyle);
		CustomFont.set(this, attributeSet, defStyle, 0);
	}

	/**
	 * Initialize a {@link CustomEditText} with a bundled font, at runtime
	 * 
	 * @param context
	 * @param fontId
	 */
	public CustomEditText(Context context, int fontId) {
        // The font given here is set after the style's font and replaces it.
        this(context);
        CustomFont.set(this, fontId);
    }
	
	/**
	 * Initialize a {@link CustomEditText} with a bundled font and a text size (in pixels), at runtime
	 * 
	 * @param context
	 * @param fontId
	 * @param textSize
	 */
	public CustomEditText(Context context, int fontId, int textSize) {
        this(context);
        CustomFont.set(this, fontId);
        // TextView.setTextSize(float) reads the value as scaled pixels (sp).
        this.setTextSize(textSize);
    }
	
	/**
	 * Initialize a {@link CustomEditText} with a bundled font, a text size and a dimension unit, at runtime
	 * 
	 * @param context
	 * @param fontId
	 * @param unit
	 * @param size
	 */
	public CustomEditText(Context context, int fontId, int unit, float size) {
        this(context);
        CustomFont.set(this, fontId);
        this.setTextSize(unit, size);
    }

}
