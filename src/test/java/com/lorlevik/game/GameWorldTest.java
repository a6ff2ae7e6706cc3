/*
 * Checks GameWorld's state changes, its running score and what atack prints. atackOutput swaps
 * System.out for a byte buffer around the calls and restores it in finally, so a call that throws
 * cannot leave later output redirected.
 */
package com.lorlevik.game;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.Test;

public class GameWorldTest {

	private static String atackOutput(GameWorld world, int... directions) {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		try {
			for (int direction : directions) world.atack(direction);
		} finally {
			System.setOut(out);
		}
		return printed.toString();
	}

	@Test
	public void startsReadyRunsAndGoesBackToReady() {
		GameWorld world = new GameWorld();
		assertTrue(world.isReady());
		world.start();
		assertTrue(world.isRunning());
		assertFalse(world.isReady() || world.isGameOver() || world.isPause());
		world.ready();
		assertTrue(world.isReady());
	}

	@Test
	public void scoreAddsEachIncrement() {
		GameWorld world = new GameWorld();
		world.addScore(5);
		// Negative increments subtract: 5 + (-2) gives 3.
		world.addScore(-2);
		assertEquals(3, world.getScore());
	}

	@Test
	public void atackNamesEachDirectionOnlyWhenReady() {
		GameWorld world = new GameWorld();
		// In the ready state, directions 0 to 3 print Cima, Baixo, Esquerda and Direita with no
		// separator, and 4 prints nothing; once running, none of them print.
		assertEquals("CimaBaixoEsquerdaDireita", atackOutput(world, 0, 1, 2, 3, 4));
		world.start();
		assertEquals("", atackOutput(world, 0, 1, 2, 3));
	}
}
