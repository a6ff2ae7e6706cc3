/*
 * Plays LevelScreen headlessly through MainGame.render, with a RecordingBatch as the screen's
 * batch. The tests cover the start sequence, the 7-column by 9-row board of 63 cells with holes
 * where tiles holds 0, selection, swaps, run removal, falling, refill and the row-clearing button.
 * A click makes the mocked input report a just-touched screen point for a single frame. settle
 * runs frames until the screen is back in updateUser with every bird idle, then checks the whole
 * board.
 */
package com.lorlevik.screen;

import static org.junit.Assert.*;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.utils.Timer;
import com.lorlevik.HeadlessGdx;
import com.lorlevik.MainGame;
import com.lorlevik.RecordingBatch;
import com.lorlevik.objects.Birds;
import com.lorlevik.objects.Birds.Tipos;
import com.lorlevik.screen.LevelScreen.LevelState;
import java.util.EnumSet;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class LevelScreenTest {

	private MainGame game;
	private LevelScreen level;
	private RecordingBatch batch = new RecordingBatch();

	@BeforeClass
	public static void startGdx() {
		HeadlessGdx.start();
	}

	@Before
	public void startGame() {
		game = new MainGame();
		game.create();
		level = (LevelScreen) game.getScreen();
		// Swapped in after create, so every later frame of the level draws into the recording
		// batch.
		level.batcher = batch;
	}

	/** Leaves the ready state as the Timer does at 3 s, without the wait. */
	private void play() {
		// Clearing the Timer drops the pending 3 s switch, so it cannot fire later in the test and
		// change the state again.
		Timer.instance().clear();
		level.gamestate = LevelState.updateCombine;
		game.render();
	}

	/** Types every playable bird so that no two neighbours match: (2 * row + column) mod 5. */
	private void pattern() {
		// For example, cell 9 (row 1, column 2) gets (2 + 2) mod 5 = 4, its right neighbour gets 5
		// mod 5 = 0 and the cell one row up gets 6 mod 5 = 1. Row neighbours therefore differ by 1
		// and column neighbours by 2, both nonzero mod 5. Holes keep their type.
		for (int i = 0; i < 63; i++)
			if (level.tiles.get(i) == 1) level.birds.get(i).setType(Tipos.values()[(2 * (i / 7) + i % 7) % 5]);
	}

	private void click(float x, float y) {
		when(HeadlessGdx.input.justTouched()).thenReturn(true);
		// This is the same mapping the 360 x 640 window implies: world (x, y) becomes screen (x /
		// 2, 640 - y / 2).
		when(HeadlessGdx.input.getX()).thenReturn((int) (x / 2));
		when(HeadlessGdx.input.getY()).thenReturn((int) (640 - y / 2));
		game.render();
		// Reset after one frame so the screen sees the click exactly once.
		when(HeadlessGdx.input.justTouched()).thenReturn(false);
	}

	private void clickBird(int i) {
		// Aims 45 in from the bird's corner, half the 90-unit cell pitch.
		click(level.birds.get(i).getX() + 45, level.birds.get(i).getY() + 45);
	}

	private boolean moving() {
		for (Birds bird : level.birds) if (bird.isActions()) return true;
		return false;
	}

	/** Plays until the game waits for input again with every bird at rest, and says which states it went through. */
	private EnumSet<LevelState> settle() {
		EnumSet<LevelState> states = EnumSet.noneOf(LevelState.class);
		// Capped at 3000 frames, so a board that never settles fails the asserts below instead of
		// hanging the test.
		for (int frame = 0; frame < 3000 && (level.gamestate != LevelState.updateUser || moving()); frame++) {
			states.add(level.gamestate);
			game.render();
		}
		assertEquals(LevelState.updateUser, level.gamestate);
		assertFalse(moving());
		for (int i = 0; i < 63; i++) {
			Birds bird = level.birds.get(i);
			assertEquals(i / 7, bird.Row());
			assertEquals(i % 7, bird.Column());
			// Cell i sits at column i % 7 and row i / 7, at x = 40 + 90 * column and y = 120 + 90
			// * row; cell 30, for example, is row 4, column 2 at (220, 480).
			assertEquals(i % 7 * 90 + 40, bird.getX(), 0.01f);
			assertEquals(i / 7 * 90 + 120, bird.getY(), 0.01f);
			// Only cells whose tile is 1 may hold a live bird, and no live bird may end up in a
			// run of three either way.
			assertEquals(level.tiles.get(i) == 1, bird.isAlive());
			if (bird.isAlive()) assertTrue(level.countBirdHorizontal(i) < 3 && level.countBirdVertical(i) < 3);
		}
		return states;
	}

	private int birdsDrawn() {
		return batch.count(level.texture) + batch.count(level.texture2) + batch.count(level.texture3)
				+ batch.count(level.texture4) + batch.count(level.texture6);
	}

	@Test
	public void startShowsTheLevelAndPlayBeginsAtThreeSeconds() throws InterruptedException {
		long start = System.currentTimeMillis();
		game.render();
		assertEquals(level.back1, batch.textures.first());
		assertEquals(1, batch.count(level.ready));
		// Polls in real time: runPosted runs the Timer's posted tasks on this thread, and the 10 s
		// cap stops a missed switch from hanging the test. At least 2.9 s must have passed before
		// play begins.
		while (level.gamestate != LevelState.updateUser && System.currentTimeMillis() - start < 10000) {
			HeadlessGdx.runPosted();
			game.render();
			Thread.sleep(10);
		}
		assertEquals(LevelState.updateUser, level.gamestate);
		assertTrue(System.currentTimeMillis() - start >= 2900);
		// A further second of frames lets every bird reach scale 1, the ready sign leave to -200
		// and the sun start turning.
		for (int frame = 0; frame < 60; frame++) game.render();
		for (Birds bird : level.birds) assertEquals(1, bird.getScaleX(), 0.001f);
		assertEquals(-200, level.readyA.getY(), 0);
		assertTrue(level.sun.getRotation() > 0);

		batch.textures.clear();
		game.render();
		assertEquals(0, batch.count(level.ready));
		// 63 cells less 16 holes leaves 47 birds drawn in the five bird textures, over 47 grid
		// tiles.
		assertEquals(47, birdsDrawn());
		// holes hold texture5 and are not drawn: only the button is
		assertEquals(1, batch.count(level.texture5));
		assertEquals(1, batch.count(level.back3));
		assertEquals(1, batch.count(level.back4));
		assertEquals(1, batch.count(level.back5));
		assertEquals(47, batch.count(level.grid1) + batch.count(level.gridsup) + batch.count(level.gridsup2)
				+ batch.count(level.gridlado) + batch.count(level.gridlado2) + batch.count(level.gridbaixo)
				+ batch.count(level.gridcima) + batch.count(level.gridinf) + batch.count(level.gridinf2));
		assertEquals(1, batch.count(level.grid2));
	}

	@Test
	public void newBoardHasNoTwoNeighboursAlikeAndHolesHoldEliminado() {
		int holes = 0;
		for (int i = 0; i < 63; i++) {
			Tipos type = level.birds.get(i).Type();
			if (level.tiles.get(i) == 0) {
				assertEquals(Tipos.Eliminado, type);
				holes++;
				continue;
			}
			assertTrue(level.birds.get(i).isAlive());
			// The column check keeps the right neighbour in the same row and the upper neighbour
			// inside the board; each pair is seen once.
			if (i % 7 < 6 && level.tiles.get(i + 1) == 1) assertNotEquals(type, level.birds.get(i + 1).Type());
			if (i + 7 < 63 && level.tiles.get(i + 7) == 1) assertNotEquals(type, level.birds.get(i + 7).Type());
		}
		assertEquals(16, holes);
	}

	@Test
	public void clickSelectsABirdAndAFarClickMovesTheSelection() {
		play();
		clickBird(7);
		assertTrue(level.selector);
		// The selector frame copies the clicked bird's corner. Cell 30 is not next to cell 7, so
		// clicking it moves the selection instead of swapping, and nothing moves.
		assertEquals(level.birds.get(7).getX(), level.sx, 0);
		assertEquals(level.birds.get(7).getY(), level.sy, 0);
		clickBird(30);
		assertTrue(level.selector);
		assertEquals(30, level.index);
		assertEquals(level.birds.get(30).getY(), level.sy, 0);
		assertFalse(moving());
	}

	@Test
	public void swapThatMakesARunRemovesItAndRefills() {
		play();
		pattern();
		// Cell 9 is the cell above cell 2, so swapping them brings blue into cell 2 and makes
		// cells 0, 1 and 2 a blue run in row 0.
		level.birds.get(0).setType(Tipos.Azul);
		level.birds.get(1).setType(Tipos.Azul);
		level.birds.get(9).setType(Tipos.Azul);
		Birds first = level.birds.get(0);
		clickBird(2);
		clickBird(9);
		// A second click on an adjacent bird that makes a run goes straight to updateRemove.
		assertEquals(LevelState.updateRemove, level.gamestate);
		assertTrue(settle().containsAll(EnumSet.of(LevelState.updateRemove, LevelState.updateCair, LevelState.updateNovas,
				LevelState.updateAfter, LevelState.updateCombine)));
		// removed, carried up its column to the top playable row and dropped in again
		assertSame(first, level.birds.get(49));
	}

	@Test
	public void birdsFallPastTheHoleAboveCell37() {
		play();
		pattern();
		level.birds.get(36).setType(Tipos.Azul);
		// Cells 30 and 37 are column neighbours in column 2. The bird from cell 51, two rows above
		// 37, is expected to end in 37.
		Birds above = level.birds.get(51);
		clickBird(30);
		clickBird(37);
		settle();
		assertSame(above, level.birds.get(37));
	}

	@Test
	public void swapThatMakesNoRunBouncesBack() {
		play();
		pattern();
		Birds first = level.birds.get(0);
		clickBird(0);
		clickBird(1);
		// After 11 frames the first bird is near x 130, one cell pitch right of 40 and so in cell
		// 1's place, before it bounces back.
		for (int frame = 0; frame < 11; frame++) game.render();
		assertEquals(130, first.getX(), 2);
		settle();
		assertSame(first, level.birds.get(0));
		// The bounce must restore every playable type of the pattern.
		for (int i = 0; i < 63; i++)
			if (level.tiles.get(i) == 1) assertEquals(Tipos.values()[(2 * (i / 7) + i % 7) % 5], level.birds.get(i).Type());
	}

	@Test
	public void aClickOnNoBirdSelectsAndSwapsNothing() {
		play();
		clickBird(7);
		// (700, 1000) hits no bird, so nothing moves. (40, 40) lies below the first row, which
		// starts at y 120, and the click there clears the selection.
		click(700, 1000);
		assertFalse(moving());
		click(40, 40);
		assertFalse(level.selector);
	}

	@Test
	public void buttonClearsRowFourWithParticlesAndRefills() {
		play();
		click(40, 40);
		assertEquals(LevelState.updateRemove, level.gamestate);
		// Exactly the playable cells of row 4 (cells 28 to 34) are set moving, and no others.
		for (int i = 0; i < 63; i++) assertEquals(i / 7 == 4 && level.tiles.get(i) == 1, level.birds.get(i).isActions());
		game.render();
		// Particles are drawn from vertex arrays, which the recording batch only counts; after
		// settling, no effect is left running.
		assertTrue(batch.sprites > 0);
		settle();
		batch.sprites = 0;
		game.render();
		assertEquals(0, batch.sprites);
	}

	@Test
	public void aTouchOnTheButtonPlaysItsPress() {
		play();
		// Screen (20, 620) is world (40, 40). A stage touch there shrinks the button to 0.8 over
		// 0.2 s.
		level.stage.touchDown(20, 620, 0, 0);
		level.stage.act(0.2f);
		assertEquals(0.8f, level.butao.getScaleX(), 0.001f);
	}
}
