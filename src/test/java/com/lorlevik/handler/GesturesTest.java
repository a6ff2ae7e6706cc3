/*
 * Sends Gestures a touch-down, one drag and a touch-up, then checks which DirectionListener method
 * fires for each of four straight flings. The listener appends method names to calls, which fling
 * clears beforehand and returns trimmed.
 */
package com.lorlevik.handler;

import static org.junit.Assert.*;
import static org.mockito.Mockito.when;

import com.lorlevik.HeadlessGdx;
import com.lorlevik.handler.Gestures.DirectionListener;
import org.junit.BeforeClass;
import org.junit.Test;

public class GesturesTest {

	private final StringBuilder calls = new StringBuilder();

	private final DirectionListener listener = new DirectionListener() {
		public void onLeft() { calls.append("left "); }
		public void onRight() { calls.append("right "); }
		public void onUp() { calls.append("up "); }
		public void onDown() { calls.append("down "); }
		public void onRightTop() { calls.append("rightTop "); }
		public void onRightDown() { calls.append("rightDown "); }
	};

	@BeforeClass
	public static void startGdx() {
		HeadlessGdx.start();
	}

	/** A drag of (dx, dy) screen pixels over 0.1 s; screen y grows downward. */
	private String fling(int dx, int dy) {
		calls.setLength(0);
		// The three events are stamped 0, 0.05 s and 0.1 s in nanoseconds, so a 200-pixel drag
		// runs at 2000 pixels per second.
		when(HeadlessGdx.input.getCurrentEventTime()).thenReturn(0L, 50000000L, 100000000L);
		Gestures gestures = new Gestures(listener);
		gestures.touchDown(300, 300, 0, 0);
		// The midpoint drag gives the gesture a path between the press and the release.
		gestures.touchDragged(300 + dx / 2, 300 + dy / 2, 0);
		gestures.touchUp(300 + dx, 300 + dy, 0, 0);
		return calls.toString().trim();
	}

	@Test
	public void eachFlingCallsItsDirection() {
		// Screen y grows downward, so +200 in y is a downward fling.
		assertEquals("down", fling(0, 200));
		assertEquals("up", fling(0, -200));
		assertEquals("right", fling(200, 0));
		assertEquals("left", fling(-200, 0));
	}
}
