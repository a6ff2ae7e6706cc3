/*
 * Drives the button, play, ready and sun actors on a 720 x 1280 stage with hand-sized act steps,
 * and checks their scale, position or rotation at fixed moments. Each test gets a new stage and a
 * 1 x 1 texture, and touches enter through the stage's touchDown, as if from the 360 x 640 window
 * the headless setup reports.
 */
package com.lorlevik.actors;

import static org.junit.Assert.*;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.lorlevik.HeadlessGdx;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class ActorsTest {

	private Stage stage;
	private Texture texture;

	@BeforeClass
	public static void startGdx() {
		HeadlessGdx.start();
	}

	@Before
	public void newStage() {
		stage = new Stage(new FitViewport(720, 1280));
		texture = new Texture(new Pixmap(1, 1, Pixmap.Format.RGBA8888));
	}

	/** A press at a world point, through the stage as the input processor gets it. */
	private void touch(float x, float y) {
		// Halves x and flips y, because screen y grows downward: world (40, 40) becomes screen
		// (20, 620).
		stage.touchDown((int) (x / 2), (int) (640 - y / 2), 0, 0);
	}

	@Test
	public void butaoShrinksAndSpringsBackThenLetsGo() {
		ButaoActor butao = new ButaoActor(texture, stage, new Vector2(0, 0), new Vector2(80, 80));
		touch(40, 40);
		// At 0.2 s after the press the button has shrunk to 0.8, and at 0.4 s it is back at 1.
		// seguir turns true only on the following act, and a second touch clears it.
		stage.act(0.2f);
		assertEquals(0.8f, butao.getScaleX(), 0.001f);
		stage.act(0.2f);
		assertEquals(1f, butao.getScaleX(), 0.001f);
		assertFalse(butao.seguir);
		stage.act(0.01f);
		assertTrue(butao.seguir);
		touch(40, 40);
		assertFalse(butao.seguir);
	}

	@Test
	public void playPulsesAndReactsToTouchesOnlyAfterClick() {
		PlayActor play = new PlayActor(texture, stage, new Vector2(100, 100), new Vector2(75, 75));
		// The idle pulse peaks at 1.2 at 2.2 s and is back to 1 at 4.4 s. A touch before click()
		// must not produce the 0.8 press.
		stage.act(2.2f);
		assertEquals(1.2f, play.getScaleX(), 0.001f);
		stage.act(2.2f);
		assertEquals(1f, play.getScaleX(), 0.001f);
		touch(175, 175);
		stage.act(0.2f);
		assertNotEquals(0.8f, play.getScaleX(), 0.001f);
		play.click();
		touch(175, 175);
		stage.act(0.2f);
		assertEquals(0.8f, play.getScaleX(), 0.001f);
	}

	@Test
	public void readySlidesInHoldsAndLeaves() {
		ReadyActor ready = new ReadyActor(texture, stage);
		// Half a second in, the sign has slid to y 540; it holds there until 2 s, and by 2.5 s it
		// has left to -200.
		stage.act(0.5f);
		assertEquals(540, ready.getY(), 0.001f);
		stage.act(1.5f);
		assertEquals(540, ready.getY(), 0.001f);
		stage.act(0.5f);
		assertEquals(-200, ready.getY(), 0.001f);
	}

	@Test
	public void solTurnsOnceAMinute() {
		SolActor sol = new SolActor(texture, stage);
		// 15 s gives a quarter turn of 90°. After 75 s in all the rotation is 360 + 90 = 450, so
		// it keeps adding rather than wrapping.
		stage.act(15);
		assertEquals(90, sol.getRotation(), 0.001f);
		stage.act(45);
		stage.act(15);
		assertEquals(450, sol.getRotation(), 0.001f);
	}
}
