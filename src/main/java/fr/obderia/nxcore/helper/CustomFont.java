/*
 * Applies typefaces loaded from the app's assets/fonts folder to TextViews, chosen by an integer
 * index into a list of font files. The index is passed directly or read from a layout attribute
 * through a styleable array and attribute index. setFonts replaces the list and the styleable ids
 * together. Each loaded typeface is cached by index in a static SparseArray, so a file is read
 * from assets once per process.
 */
package fr.obderia.nxcore.helper;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.widget.TextView;

import org.velvetec.android.R;

import java.util.ArrayList;
import java.util.List;

public class CustomFont {

	// Constant
	public static final String TAG = "CustomFont";

	// Obderia default font
	public static final int ARIAL = 0;
	public static final int ROBOTO_REGULAR = 1;
	public static final int ROBOTO_MEDIUM = 2;
	public static final int ROBOTO_BOLD = 3;
	public static final int ROBOTO_ITALIC = 4;

	// Default font list, can be replaced with setFonts()
	private static List<String> sFonts = new ArrayList<String>();
	static {
		// List position is the font id, so each add must use the index of its constant, in order 0
		// to 4.
		sFonts.add(ARIAL, "Arial.ttf");
		sFonts.add(ROBOTO_REGULAR, "Roboto_Regular.ttf");
		sFonts.add(ROBOTO_MEDIUM, "Roboto_Medium.ttf");
		sFonts.add(ROBOTO_BOLD, "Roboto_Bold.ttf");
		sFonts.add(ROBOTO_ITALIC, "Roboto_Italic.ttf");
	}
	// Styleable used to read the font id attribute
	private static int[] sAttributesStyleableId = R.styleable.obderia_lib_CustomFont;
	private static int sAttributeStyleableId = R.styleable.obderia_lib_CustomFont_fontId;

	@SuppressWarnings("unused")
	public static void setFonts(List<String> fonts, int[] sAttributesStyleableId, int sAttributeStyleableId) {
		// sFontCache is keyed by index and is not cleared here, so an index that was already
		// loaded keeps its earlier typeface.
		sFonts = fonts;
		CustomFont.sAttributesStyleableId = sAttributesStyleableId;
		CustomFont.sAttributeStyleableId = sAttributeStyleableId;
	}

	private static final SparseArray<Typeface> sFontCache = new SparseArray<Typeface>();

	public static void set(TextView widget, AttributeSet attrs) {
		set(widget, attrs, 0, 0);
	}

	public static void set(TextView widget, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		if(!widget.isInEditMode()) {
			Context ctx = widget.getContext();
			// Skipped in the layout editor preview. If the attribute is absent, index 0 (ARIAL) is
			// used. The TypedArray is recycled after the font is applied.
			TypedArray typedArray = ctx.obtainStyledAttributes(attrs, sAttributesStyleableId, defStyleAttr, defStyleRes);
			int fontStyle = typedArray.getInt(sAttributeStyleableId, ARIAL);
			set(widget, fontStyle);
			typedArray.recycle();
		}
	}

	@Nullable
	public static Typeface getTypeFace(Context context, int fontStyle) {
		// An out-of-range index, such as -1 or 5 with five fonts, falls back to index 0.
		if(fontStyle < 0 || fontStyle >= sFonts.size()) {
			fontStyle = ARIAL;
		}

		Typeface tf = sFontCache.get(fontStyle);

		if(tf == null) {
			tf = Typeface.createFromAsset(context.getAssets(), "fonts/" + sFonts.get(fontStyle));
			sFontCache.put(fontStyle, tf);
		}

		return tf;
	}

	public static void set(TextView widget, int fontStyle) {
		if(!widget.isInEditMode()) {
			// setup widget font
			Typeface tf = getTypeFace(widget.getContext(), fontStyle);
			if(tf != null) {
				// Adds subpixel text positioning while keeping the widget's existing paint flags.
				widget.setPaintFlags(widget.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
				widget.setTypeface(tf, Typeface.NORMAL);
			}
		}
	}
}
