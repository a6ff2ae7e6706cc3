/*
 * Walks one Text through each text it can show on a stage, checking font scale, label content and
 * position.
 */
package com.lorlevik.handler;

import static org.junit.Assert.*;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.lorlevik.HeadlessGdx;
import org.junit.BeforeClass;
import org.junit.Test;

public class TextTest {

	@BeforeClass
	public static void startGdx() {
		HeadlessGdx.start();
	}

	@Test
	public void labelsShowTheScoreOnTheStage() {
		Stage stage = new Stage(new FitViewport(720, 1280));
		Text text = new Text(7);
		// The one-argument constructor scales the font by 2.5; the two-argument one with 1 gives
		// scale 1 and starts at "Score\n5".
		assertEquals(2.5f, text.font.getScaleX(), 0);
		text.img(stage);
		assertTrue(stage.getActors().contains(text.label, true));
		assertEquals("7", text.label.getText().toString());
		assertTrue(text.label.getPrefWidth() > 0);

		// update changes the score but not the label; the text changes only when an img method
		// rewrites it: img3 shows kills, img4 this and the best score, and img2 the best score at
		// x 10.
		text.update(3);
		assertEquals("7", text.label.getText().toString());
		text.img3(stage);
		assertEquals("Kills:3", text.label.getText().toString());
		text.img4(stage, 8);
		assertEquals("Your Score:3\nBest Score:8", text.label.getText().toString());
		text.img2(stage, 10, 20, 9);
		assertEquals("Best Score\n9", text.label.getText().toString());
		assertEquals(10, text.label.getX(), 0);
		assertEquals(3, text.myScore);
		// eliminar empties the text but leaves the label on the stage as its only actor.
		text.eliminar(stage);
		assertEquals("", text.label.getText().toString());
		assertEquals(1, stage.getActors().size);

		Text small = new Text(5, 1);
		assertEquals(1, small.font.getScaleX(), 0);
		assertEquals("Score\n5", small.label.getText().toString());
	}
}
