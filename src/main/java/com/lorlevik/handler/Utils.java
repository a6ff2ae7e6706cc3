package com.lorlevik.handler;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Utils {

	/**
	 * 
	 * This method will calculate for you the missing dimension.
	 * 
	 * 
	 * WH wh = if width--> we want the height, if height--> we want the width
	 * 
	 * oneDimen : value of the included dimension(height or width)
	 * 
	 * TextureRegion region : the image from FrameWork
	 * 
	 * 
	 * Return: if WH=width: the included dimension is the Width then--> we will
	 * return the Height if WH=height: the included dimension is the Height then-
	 * ->we will return the Width
	 * 
	 */
	public static float calculateOtherDimension(WH wh, float oneDimen,
			TextureRegion region) {

		// Keeps the aspect ratio: a 200x50 region at width 100 gives height 50*(100/200)=25.
		float result = 0;

		switch (wh) {
		case width:

			// oneDimen is a float, so the division is never integer; a zero-size region yields
			// Infinity or NaN.
			result = region.getRegionHeight()
					* (oneDimen / (region.getRegionWidth()));
			break;

		case height:

			result = region.getRegionWidth()
					* (oneDimen / (region.getRegionHeight()));
			break;

		}
		return result;
	}

	public static float calculateOtherDimension(WH wh, float oneDimen,
			float originalWidth, float originalHeight) {

		float result = 0;

		switch (wh) {
		case width:

			// Same ratio with explicit sizes; a null wh throws NullPointerException at the switch.
			result = originalHeight * (oneDimen / (originalWidth));
			break;

		case height:

			result = originalWidth * (oneDimen / (originalHeight));
			break;

		}
		return result;
	}

	public enum WH {
		width, height
	}

}
