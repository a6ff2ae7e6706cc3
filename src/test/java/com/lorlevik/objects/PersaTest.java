/*
 * Loads persa.scml from the test resources into a Spriter Player and checks Persa as a wrapper
 * over it: the animation index and name, speed, scale, pivots, time, position, and its dead and
 * fallen flags. Each test starts from a new Persa built at (10, 20).
 */
package com.lorlevik.objects;

import static org.junit.Assert.*;

import com.badlogic.gdx.math.Vector2;
import com.brashmonkey.spriter.Player;
import com.brashmonkey.spriter.SCMLReader;
import org.junit.Before;
import org.junit.Test;

public class PersaTest {

	private Player player;
	private Persa persa;

	@Before
	public void loadPlayer() {
		SCMLReader reader = new SCMLReader(getClass().getResourceAsStream("/persa.scml"));
		player = new Player(reader.getData().getEntity(0));
		persa = new Persa(10, 20, player);
	}

	@Test
	public void wrapsThePlayersAnimationSpeedAndScale() {
		// The constructor mirrors the player horizontally, so flippedX is -1 and later scales come
		// out negative.
		assertEquals(-1, player.flippedX());
		assertEquals(10, player.getX(), 0);
		persa.setAnimation(1);
		assertEquals(1, persa.getAnimation());
		assertEquals("correr", persa.getAnimationName());
		persa.setSpeed(40);
		assertEquals(40, persa.getSpeed());
		persa.setScale(2);
		// mirrored by the constructor
		assertEquals(-2, player.getScale(), 0);
		assertEquals(player.getPivotX(), persa.PivotX(), 0);
		assertEquals(player.getPivotY(), persa.PivotY(), 0);
	}

	@Test
	public void updateAdvancesTheAnimationAndMovesItToThePosition() {
		persa.setSpeed(40);
		persa.setPos(new Vector2(30, 40));
		// setPos alone does not move the player; update advances the time by the speed (40) and
		// then applies the stored position.
		assertEquals(10, player.getX(), 0);
		persa.update();
		assertEquals(40, persa.Time());
		assertEquals(30, player.getX(), 0);
		assertEquals(40, player.getY(), 0);
	}

	@Test
	public void deadAndFallLastUntilRestart() {
		// dead and fall both hold until restart, which clears them together.
		persa.dead();
		persa.fall();
		assertFalse(persa.isAlive());
		assertTrue(persa.isCaido());
		persa.restart();
		assertTrue(persa.isAlive());
		assertFalse(persa.isCaido());
	}
}
