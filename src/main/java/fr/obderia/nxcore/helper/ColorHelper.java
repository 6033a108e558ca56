package fr.obderia.nxcore.helper;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.Random;

public class ColorHelper {
	
	/**
	 * All grey pixel will be replaced by given color
	 * A gray pixel have its rgb color totaly equal, r == g == b, no matter the value
	 * 
	 * @param color Color to apply
	 * @param original Bitmap grey
	 * @return Bitmap at color or null if bitmap is null
	 */
	public static Bitmap greyToColor(int color, Bitmap original) {
		if(original != null) {
			// Works on a mutable copy; the bitmap passed in is never modified.
			Bitmap leafs = original.copy(original.getConfig(), true);

			// Read all pixels of the mutable copy to edit them, then write them back
			int[] pixels = new int[leafs.getHeight() * leafs.getWidth()];
			leafs.getPixels(pixels, 0, leafs.getWidth(), 0, 0, leafs.getWidth(), leafs.getHeight());
			
			for (int i = 0; i < (leafs.getHeight() * leafs.getWidth()); i++) {
				int r = Color.red(pixels[i]);
				int g = Color.green(pixels[i]);
				int b = Color.blue(pixels[i]);
				
				// Black, white and every grey in between match; alpha is kept so transparency
				// survives.
				if(r == g && g == b) {
					// We replace this pixel by original pixel at new color
					pixels[i] = Color.argb(Color.alpha(pixels[i]), 
										   Color.red(color),
										   Color.green(color),
										   Color.blue(color));
				}
			}
			leafs.setPixels(pixels, 0, leafs.getWidth(), 0, 0, leafs.getWidth(), leafs.getHeight());
			
			original = leafs;
		}
		
		return original;
	}
	
	/**
	 * Get a darker color
	 * 
	 * @param value Darker coef (0 <= x <= 1)
	 */
	public static int darker(int baseColor, float value) {
		// Clamp between 0 and 1
		value = Math.min(1, Math.max(0, value));
		
		float[] hsv = new float[3];
		
		Color.colorToHSV(baseColor, hsv);
		
		// Scales the HSV value only: V 0.8 with value 0.25 gives 0.6, and value 1 gives black.
		hsv[2] *= (1 - value);
		
		return Color.HSVToColor(hsv);
	}
	
	/**
	 * Get a lighter color
	 * 
	 * @param value Lighter coef (0 <= x <= 1)
	 */
	public static int lighter(int baseColor, float value) {
		// Clamp between 0 and 1
		value = Math.min(1, Math.max(0, value));
		
		float[] hsv = new float[3];
		
		Color.colorToHSV(baseColor, hsv);
		
		// Moves V toward 1: V 0.6 with value 0.5 gives 0.8; value 1 gives full brightness and
		// value 0 leaves the colour unchanged.
		hsv[2] += value * (1 - hsv[2]);
		
		return Color.HSVToColor(hsv);
	}
	
	/**
	 * Generate a random color
	 */
	public static int getRandomColor() {
		final Random random = new Random();
		// Each channel is rounded into 0..255.
		return Color.rgb(Math.round(random.nextFloat() * 255), 
					 	 Math.round(random.nextFloat() * 255), 
					 	 Math.round(random.nextFloat() * 255));
	}

	/**
	 * Return the brightness of a color [0f, 255f]
	 */
	public static float getBrightness(int color) {
		// Weights sum to 1000, so white gives 255 and black 0; pure green (0,255,0) gives 149.685.
		return (Color.red(color) * 299f + Color.green(color) * 587f + Color.blue(color) * 114f) / 1000f;
	}

	/**
	 * Mix two colors, channel by channel, using alphaChannel as weight of the first one
	 * 
	 * @param alphaChannel (0-1f)
	 */
	public static int mixTwoColors(int color1, int color2, float alphaChannel) {
		float alphaChannel2 = 1f - alphaChannel;

		// Each channel is weighted, then truncated, e.g. 200 and 100 with alphaChannel 0.25 give
		// 50 + 75 = 125. The mask keeps the result to 8 bits, so it cannot spill into the next
		// channel.
		int blue = (((int) ((color1 & 0xff) * alphaChannel + (color2 & 0xff) * alphaChannel2)) & 0xFF);
		int green = (((int) ((color1 >> 8 & 0xff) * alphaChannel + (color2 >> 8 & 0xff) * alphaChannel2)) & 0xFF) << 8;
		int red = (((int) ((color1 >> 16 & 0xff) * alphaChannel + (color2 >> 16 & 0xff) * alphaChannel2)) & 0xFF) << 16;
		int alpha = (((int) ((color1 >> 24 & 0xff) * alphaChannel + (color2 >> 24 & 0xff) * alphaChannel2)) & 0xFF) << 24;

		return alpha | red | green | blue;
	}
}
