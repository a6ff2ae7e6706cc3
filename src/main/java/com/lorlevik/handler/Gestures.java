/*
 * Turns fling gestures into direction callbacks. A GestureDetector is built around an inner
 * adapter that reads each fling's velocities and calls the matching DirectionListener method. The
 * horizontal and vertical checks are independent, so one diagonal fling can fire both a left/right
 * callback and an up/down callback.
 */
package com.lorlevik.handler;

import com.badlogic.gdx.input.GestureDetector;

public class Gestures extends GestureDetector {
	
	private static class DirectionGestureListener extends GestureDetector.GestureAdapter {
	    DirectionListener directionListener;

	    public DirectionGestureListener (DirectionListener directionListener) {
	        this.directionListener = directionListener;
	    }

	    @Override
	    public boolean fling (float velocityX, float velocityY, int button) {
	        // Horizontal velocities within ±10 and vertical velocities within ±100 fire nothing,
	        // so a fling with velocityX 50 and velocityY -30 calls only onRight.
	        if (velocityX > 10) {
	            directionListener.onRight();
	        } else if (velocityX < -10) {
	            directionListener.onLeft();
	        }
	        
	        // Screen y grows downward, so a fling down the screen has a positive velocityY.
	        if (velocityY < -100) {
	            directionListener.onUp();
	        } else if (velocityY > 100) {
	            directionListener.onDown();
	        }
	        System.out.print(velocityY+"\n");
	        return super.fling(velocityX, velocityY, button);
	    }
	
	 
	}

//  The listener interface for receiving to directions events.
    public interface DirectionListener {
        void onLeft ();
        void onRight ();
        void onUp ();
        void onDown();
        void onRightTop();
        void onRightDown();
    }
	
	public Gestures(DirectionListener directionListener)
	{
		super(new DirectionGestureListener(directionListener));
	}

}
