/*
 * Checks that calculateOtherDimension returns the side that keeps the source's aspect ratio,
 * whether the source size comes from a texture region or is given directly.
 */
package com.lorlevik.handler;

import static org.junit.Assert.*;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.lorlevik.HeadlessGdx;
import com.lorlevik.handler.Utils.WH;
import org.junit.BeforeClass;
import org.junit.Test;

public class UtilsTest {

	@BeforeClass
	public static void startGdx() {
		HeadlessGdx.start();
	}

	@Test
	public void keepsTheRegionsAspectRatio() {
		TextureRegion region = new TextureRegion(new Texture(new Pixmap(200, 50, Pixmap.Format.RGBA8888)));
		// For a 200 x 50 source, width 100 gives height 100 * 50 / 200 = 25, and height 100 gives
		// width 100 * 200 / 50 = 400.
		assertEquals(25, Utils.calculateOtherDimension(WH.width, 100, region), 0.001f);
		assertEquals(400, Utils.calculateOtherDimension(WH.height, 100, region), 0.001f);
	}

	@Test
	public void keepsTheAspectRatioOfExplicitSizes() {
		assertEquals(25, Utils.calculateOtherDimension(WH.width, 100, 200, 50), 0.001f);
		assertEquals(400, Utils.calculateOtherDimension(WH.height, 100, 200, 50), 0.001f);
	}
}
