/*
 * Overrides the draw overloads the tests reach. Each override appends the texture to textures and
 * its numbers to values at the same index, so a test can find a call by texture or by its leading
 * numbers. Draws from a vertex array are only counted, because particles draw that way and carry
 * no single position.
 */
package com.lorlevik;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

/**
 * A batch that records each draw call's texture and numbers in place of drawing it.
 */
public class RecordingBatch extends SpriteBatch {

	public final Array<Texture> textures = new Array<Texture>();
	public final Array<float[]> values = new Array<float[]>();
	/** Sprites drawn from their own vertices, as particles are. */
	public int sprites;

	/**
	 * textures and values always grow together, so index i of each describes the same call.
	 */
	private void record(Texture texture, float... numbers) {
		textures.add(texture);
		values.add(numbers);
	}

	public int count(Texture texture) {
		int n = 0;
		// Compares by identity, so a different Texture object with the same pixels is not counted.
		for (Texture drawn : textures) if (drawn == texture) n++;
		return n;
	}

	@Override
	public void draw(Texture texture, float x, float y) {
		record(texture, x, y);
	}

	@Override
	public void draw(Texture texture, float x, float y, float width, float height) {
		record(texture, x, y, width, height);
	}

	@Override
	public void draw(Texture texture, float x, float y, float originX, float originY, float width, float height,
			float scaleX, float scaleY, float rotation, int srcX, int srcY, int srcWidth, int srcHeight, boolean flipX, boolean flipY) {
		// The source rectangle and the flip flags are dropped; only x, y, origin, size, scale and
		// rotation are kept, in that order.
		record(texture, x, y, originX, originY, width, height, scaleX, scaleY, rotation);
	}

	@Override
	public void draw(TextureRegion region, float x, float y, float originX, float originY, float width, float height,
			float scaleX, float scaleY, float rotation) {
		record(region.getTexture(), x, y, originX, originY, width, height, scaleX, scaleY, rotation);
	}

	@Override
	public void draw(Texture texture, float[] spriteVertices, int offset, int count) {
		sprites++;
	}
}
