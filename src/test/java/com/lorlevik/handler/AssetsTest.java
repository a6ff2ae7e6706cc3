/*
 * Spies on the Assets singleton to count initTextures calls across two load cycles, with the
 * console captured so the loader's summary line can be checked.
 */
package com.lorlevik.handler;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import com.lorlevik.HeadlessGdx;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.BeforeClass;
import org.junit.Test;

public class AssetsTest {

	@BeforeClass
	public static void startGdx() {
		HeadlessGdx.start();
	}

	@Test
	public void initialisesTexturesOncePerFinishedLoad() {
		Assets assets = spy(Assets.getInstance());
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		try {
			assets.load();
			// updateLoading keeps returning true once loading is done, but initTextures runs only
			// after the first true; calling load again re-arms it for one more call.
			assertTrue(assets.updateLoading());
			assertTrue(assets.updateLoading());
			verify(assets, times(1)).initTextures();
			assets.load();
			assertTrue(assets.updateLoading());
			verify(assets, times(2)).initTextures();
			assets.dispose();
		} finally {
			System.setOut(out);
		}
		// The expected summary reports 0 assets.
		assertTrue(printed.toString().contains("Assets: 0 Assets loaded."));
	}
}
