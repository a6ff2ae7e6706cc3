package com.lorlevik.desktop;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.lorlevik.MainGame;

/**
 * Starts the game in a desktop window of the 720 x 1280 world's shape, at half its size.
 */
public class DesktopLauncher {

	public static void main(String[] args) {
		LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
		config.title = "Lorlevik";
		config.width = 360;
		config.height = 640;
		new LwjglApplication(new MainGame(), config);
	}
}
