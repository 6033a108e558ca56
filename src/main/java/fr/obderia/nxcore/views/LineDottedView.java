/*
 * Draws one row or column of evenly spaced filled dots that spreads outward from an anchor point
 * chosen by gravity. init reads gap, radius, orientation, color and gravity from XML. draw turns
 * these into a direction, a dot radius and a center, places one dot at the center, then adds
 * mirrored pairs at each further step until getCondition stops the loop. draw shares its working
 * values with getCondition and setCenters through instance fields, so those helpers only give
 * meaningful results while draw runs.
 */
package fr.obderia.nxcore.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import fr.obderia.nxcore.R;

public class LineDottedView extends View
{
	public static final String TAG = "DottedView";
	
	public static final int AUTO = 0;
	public static final int HORIZONTAL = 1;
	public static final int VERTICAL = 2;
	private float mGap;
	private float mRadius = 0;
	
	private int mRotation;
	
	private Paint mPaint;
	
	@TargetApi(21)
	public LineDottedView(Context context, AttributeSet attrs, int defStyle, int defStyleRes)
	{
		super(context, attrs, defStyle, defStyleRes);
		init(attrs, defStyle, defStyleRes);
	}

	public LineDottedView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		init(attrs, defStyle, 0);
	}

	public LineDottedView(Context context, AttributeSet attrs)
	{
		this(context, attrs, R.attr.obderiaDottedView);
	}

	public LineDottedView(Context context)
	{
		this(context, null);
	}

	private void init(AttributeSet attrs, int defStyle, int defStyleRes)
	{	
		mPaint = new Paint();
		mPaint.setAntiAlias(true);
		if (attrs != null)
		{
			// The TypedArray indexes 0 to 4 below follow this array's order, so reordering the
			// array changes which value each setter receives; the gap default of 10 is in pixels.
			int[] attributes = new int[]{R.attr.lineDottedGap, R.attr.lineDottedRadius, R.attr.lineDottedOrientation, R.attr.lineDottedColor, android.R.attr.gravity};
			TypedArray array = getContext().obtainStyledAttributes(attrs, attributes, defStyle, defStyleRes);
			setGap(array.getDimension(0, 10));
			setRadius(array.getDimension(1, 0));
			setRotation(array.getInt(2, 0));
			setColor(array.getInt(3, getResources().getColor(android.R.color.black)));
			setGravity(array.getInt(4, Gravity.CENTER));
			array.recycle();
		}
	}
	
	public void setColor(int pColor)
	{
		mPaint.setColor(pColor);
	}
	
	public void setColorResource(int pColor)
	{
		setColor(getResources().getColor(pColor));
	}
	
	public void setGap(float pGap)
	{
		mGap = pGap;
	}
	
	public void setRadius(float pRadius)
	{
		mRadius = pRadius;
	}
	
	/**
	 * This int overload sets the dot orientation (AUTO, HORIZONTAL or VERTICAL), not the view's
	 * rotation, which View.setRotation(float) still handles.
	 */
	public void setRotation(int pRotation)
	{
		mRotation = pRotation;
	}
	
	public void setGap(int pGap)
	{
		mGap = pGap;
	}
	
	private int mGravity = Gravity.CENTER;
	
	public void setGravity(int pGravity)
	{
		mGravity = pGravity;
	}
	
	boolean isHorizontal = false;
	float decal = 0;
	float xCenter;
	float yCenter;
	float radius = 0;
	
	@Override
	public void draw(Canvas canvas)
	{
		super.draw(canvas);
		
		if (mRotation == HORIZONTAL)
			this.isHorizontal = true;
		else if (mRotation == VERTICAL)
			this.isHorizontal = false;
		
		if (mRotation == AUTO)
		{
			if (canvas.getWidth() >= canvas.getHeight())
				this.isHorizontal = true;
			else
				this.isHorizontal = false;
		}
		
		// A radius of 0 makes the dots fill the thin side of the canvas: half the height when
		// horizontal, half the width when vertical.
		if (mRadius == 0)
			this.radius = (isHorizontal ? canvas.getHeight() : canvas.getWidth()) / 2f;
		else
			this.radius = mRadius;
		
		setCenters(canvas, this.radius);
		
		// The step between neighbouring dot centers is one diameter plus the gap. For example, a
		// 100x10 canvas with AUTO orientation, radius 0, gap 10 and centered gravity gives radius
		// 5, step 20 and center x 50. Dots land at 50, then 30 and 70, then 10 and 90; the next
		// check is 60 + 5 < 50, which fails, so the loop stops.
		this.decal = this.radius * 2 + mGap;
		
		currentDecal = 0;
		do
		{
			if (currentDecal == 0)
			{
				canvas.drawCircle(this.xCenter, this.yCenter, this.radius, mPaint);
			}
			else
			{
				if (isHorizontal)
				{
					canvas.drawCircle(this.xCenter + this.currentDecal, this.yCenter, this.radius, mPaint);
					canvas.drawCircle(this.xCenter - this.currentDecal, this.yCenter, this.radius, mPaint);
				}
				else
				{
					canvas.drawCircle(this.xCenter, this.yCenter + this.currentDecal, this.radius, mPaint);
					canvas.drawCircle(this.xCenter, this.yCenter - this.currentDecal, this.radius, mPaint);
				}
			}
			currentDecal += this.decal;
		}
		while (getCondition(canvas));
		
		this.radius = 0;
	}
	
	float currentDecal;
	
	public boolean getCondition(Canvas pCanvas)
	{
		switch (mGravity)
		{
		case Gravity.START:
		case Gravity.LEFT:
		case Gravity.END:
		case Gravity.RIGHT:
			// For side gravity the center sits one radius in from that edge and the loop runs
			// across the full canvas width, so the mirrored dots on the other side fall outside
			// the canvas.
			return this.currentDecal + this.radius < pCanvas.getWidth();
		case Gravity.TOP:
		case Gravity.BOTTOM:
			return this.currentDecal + this.radius < pCanvas.getHeight();
		default:
			// Centered gravity stops once the next dot's outer edge would reach the center
			// coordinate, which is half the length, so both halves of each pair stay inside the
			// canvas.
			return this.currentDecal + this.radius < (isHorizontal ? this.xCenter : this.yCenter);
		}
	}
	
	public void setCenters(Canvas pCanvas, float pRadius)
	{
		switch (mGravity)
		{
		case Gravity.START:
		case Gravity.LEFT:
			this.xCenter = pRadius;
			this.yCenter = pCanvas.getHeight() / 2f;
			break;
		case Gravity.END:
		case Gravity.RIGHT:
			this.xCenter = pCanvas.getWidth() - pRadius;
			this.yCenter = pCanvas.getHeight() / 2f;
			break;
		case Gravity.TOP:
			this.xCenter = pCanvas.getWidth() / 2f;
			this.yCenter = pRadius;
			break;
		case Gravity.BOTTOM:
			this.xCenter = pCanvas.getWidth() / 2f;
			this.yCenter = pCanvas.getHeight() - pRadius;
			break;
		default:
			this.xCenter = pCanvas.getWidth() / 2f;
			this.yCenter = pCanvas.getHeight() / 2f;
			break;
		}
	}
}
