/*
 * Renders one frame before and one after GameWorld.start through a RecordingBatch. Both frames
 * must draw only the same 720-wide background texture, the last one at (0, 0).
 */
package com.lorlevik.game;

import static org.junit.Assert.*;

import com.lorlevik.HeadlessGdx;
import com.lorlevik.RecordingBatch;
import org.junit.BeforeClass;
import org.junit.Test;

public class GameRendererTest {

	@BeforeClass
	public static void startGdx() {
		HeadlessGdx.start();
	}

	@Test
	public void drawsTheBackgroundInEachState() {
		GameWorld world = new GameWorld();
		RecordingBatch batch = new RecordingBatch();
		GameRenderer renderer = new GameRenderer(world, batch);
		renderer.render(0, 0);
		world.start();
		renderer.render(0, 0);
		assertEquals(2, batch.textures.size);
		assertSame(batch.textures.first(), batch.textures.peek());
		assertEquals(720, batch.textures.first().getWidth());
		assertArrayEquals(new float[] {0, 0}, batch.values.peek(), 0);
		// Each render has to end the batch it began.
		assertFalse(batch.isDrawing());
	}
}
