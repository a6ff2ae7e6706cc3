package com.lorlevik;

import com.badlogic.gdx.Game;
import com.lorlevik.screen.LevelScreen;

/**
 * The game: it opens on the level.
 */
public class MainGame extends Game {

	@Override
	public void create() {
		setScreen(new LevelScreen());
	}
}
