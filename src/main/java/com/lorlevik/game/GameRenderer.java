/*
 * Draws one frame with a shared sprite batch: the background always, then the layer for the
 * world's current state. It reads state from the world but never changes it, and it owns only the
 * background texture it loads.
 */
package com.lorlevik.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.lorlevik.objects.Enemy;
import com.lorlevik.objects.Persa;

public class GameRenderer {

	private GameWorld myWorld;
	
	private Persa player;
	private Enemy enemy;
	
	private Texture background;
	private TextureRegion playerRegion;
	
	private SpriteBatch batcher;
	
	public GameRenderer(GameWorld world, SpriteBatch batch) {
		myWorld = world;
		
		batcher = batch;
		
		// The player reference is taken once here, so a later change to the world's player field
		// is not seen.
		initGameObjects();
		initAssets();
	}
	
	public void initGameObjects(){
		player = myWorld.getPlayer(); 
	}
	
	public void initAssets(){
		background = new Texture(Gdx.files.internal("background.png"));
	}
	
	public void render(float delta, float runTime){
		
		// Every draw call must sit between begin and end; the background goes first so state
		// layers paint over it.
		batcher.begin();
			drawBackground();	
		
			// Only the first matching state is drawn, so one frame never mixes layers.
			if (myWorld.isReady()) {
				drawReady();
			} else if (myWorld.isRunning()) {
				drawPlayer();
				drawEnemy();
				drawTimeBar();
				drawScore();
				drawHUD();
			} else if (myWorld.isGameOver()) {
				drawBackOpacyMenu();
				drawGameOver();
				drawHighScore();
			} else if (myWorld.isPause()) {
				drawBackOpacyMenu();
				drawPause();
			}
		batcher.end();
	}
	
	public void drawPlayer() {
		
	}
	
	public void drawEnemy() {
		
	}
	
	public void drawTutorial() {
		
	}
	
	public void drawParticleEffects() {
		
	}
	
	public void drawReady() {
		
	}
	
	public void drawPause() {
		
	}
	
	public void drawBackground() {
		// Drawn at the origin at the texture's own pixel size, unscaled.
		batcher.draw(background, 0, 0);
	}
	
	public void drawGameOver() {
		
	}
	
	public void drawScore() {
		
	}
	
	public void drawHighScore() {
		
	}
	
	public void drawTimeBar() {
		
	}
	
	public void drawHUD() {
		
	}
	
	public void drawBackOpacyMenu() {
		
	}
	
	public void dispose() {
		// The batch came from the caller and is left open.
		background.dispose();
	}
	
}
