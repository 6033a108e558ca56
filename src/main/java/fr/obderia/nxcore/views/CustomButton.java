package fr.obderia.nxcore.views;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import fr.obderia.nxcore.R;
import fr.obderia.nxcore.helper.CustomFont;

public class CustomButton extends AppCompatButton{

	public CustomButton(Context context) {
		// Every constructor ends in the three-argument one, so the font from attributes or the
		// customButtonStyle default is always applied first.
		this(context, null);
	}
	
	public CustomButton(Context context, AttributeSet attributeSet) {
		this(context, attributeSet, R.attr.customButtonStyle);
	}

	public CustomButton(Context context, AttributeSet attributeSet, int defStyle) {
		super(context, attributeSet, defStyle);
		CustomFont.set(this, attributeSet, defStyle, 0);
	}
	
	/**
	 * Initialize a {@link CustomButton} with a bundled font, at runtime
	 * 
	 * @param context
	 * @param fontId
	 */
	public CustomButton(Context context, int fontId) {
        // The font given here is set after the style's font and replaces it.
        this(context);
        CustomFont.set(this, fontId);
    }
	
	/**
	 * Initialize a {@link CustomButton} with a bundled font and a text size (in pixels), at runtime
	 * 
	 * @param context
	 * @param fontId
	 * @param textSize
	 */
	public CustomButton(Context context, int fontId, int textSize) {
        this(context);
        CustomFont.set(this, fontId);
        // TextView.setTextSize(float) reads the value as scaled pixels (sp).
        this.setTextSize(textSize);
    }
	
	/**
	 * Initialize a {@link CustomButton} with a bundled font, a text size and a dimension unit, at runtime
	 * 
	 * @param context
	 * @param fontId
	 * @param unit
	 * @param size
	 */
	public CustomButton(Context context, int fontId, int unit, float size) {
        this(context);
        CustomFont.set(this, fontId);
        this.setTextSize(unit, size);
    }

}
