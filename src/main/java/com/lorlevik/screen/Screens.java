/*
 * Base for screens that maps libGDX's Screen callbacks onto five abstract hooks: show calls
 * createScreen, hide calls cleanScreen, and dispose calls cleaner before it frees the stage and
 * the batch. Each render clears to black, then runs update, stage.act and draw in that order, so a
 * screen's logic sees this frame's delta before its actors move and before anything is drawn. The
 * constructor makes the stage the input processor, so the screen built last takes the input.
 */
package com.lorlevik.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.FitViewport;

/**
 * Base of the game's screens: a 720 x 1280 world seen through oCam, a stage on the same camera
 * that takes the input, and the batch the screen draws with.
 */
public abstract class Screens implements Screen {

	public static final float SCREEN_WIDTH = 720;
	public static final float SCREEN_HEIGHT = 1280;

	protected OrthographicCamera oCam;
	protected Stage stage;
	protected SpriteBatch batcher;

	public Screens() {
		oCam = new OrthographicCamera();
		batcher = new SpriteBatch();
		stage = new Stage(new FitViewport(SCREEN_WIDTH, SCREEN_HEIGHT, oCam), batcher);
		Gdx.input.setInputProcessor(stage);
	}

	public abstract void createScreen();

	public abstract void draw(float delta);

	public abstract void update(float delta);

	public abstract void cleanScreen();

	public abstract void cleaner();

	@Override
	public void show() {
		createScreen();
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		update(delta);
		stage.act(delta);
		draw(delta);
	}

	@Override
	public void resize(int width, int height) {
		// Passing true recentres the camera on the 720 x 1280 world after each resize.
		stage.getViewport().update(width, height, true);
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void hide() {
		cleanScreen();
	}

	@Override
	public void dispose() {
		cleaner();
		stage.dispose();
		batcher.dispose();
	}
}
