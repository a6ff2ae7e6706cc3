/*
 * Holds the game's state machine, score and player, starting in READY. Update routes each frame's
 * delta to the handler for the current state, and start or ready switch between RUNNING and READY.
 * The is-methods let the renderer choose what to draw.
 */
package com.lorlevik.game;

import com.lorlevik.objects.Enemy;
import com.lorlevik.objects.Persa;

public class GameWorld {
	
	private Persa player;
	private Enemy enemy;
	private int score = 0;
	private GameState currentState;
	private GameRenderer renderer;
	
	public GameWorld() {
		currentState = GameState.READY;
	}
	
	public void update(float delta){
		// Each state has its own handler, so a frame runs exactly one of them.
		switch (currentState){
		case READY:
			updateReady(delta);
			break;
		case RUNNING:
			updateRunning(delta);
			break;
		case GAMEOVER:
			updateGameOver(delta);
			break;
		case PAUSE:
			updatePause(delta);
			break;
		}
	}
	
	public void updateRunning(float delta){
		
	}
	
	public void updateReady(float delta){
		
	}
	
	public void updatePause(float delta){
		
	}
	public void updateGameOver(float delta){
		
	}
	
	public Persa getPlayer(){
		return player;
	}
	
	public int getScore(){
		return score;
	}
	
	public void addScore(int increment){
		// Increments are added as given, so a negative value lowers the score.
		score += increment;
	}
	
	public void start(){
		currentState = GameState.RUNNING;
	}
	
	public void ready() {
		currentState = GameState.READY;
	}
	
	public void atack(int direction){
		// Input counts only while READY; codes 0 to 3 each print one direction word and any other
		// code prints nothing.
		if(isReady()) {
			if(direction == 0)
				System.out.print("Cima");
			else
			if(direction == 1)
				System.out.print("Baixo");
			else
			if(direction == 2)
				System.out.print("Esquerda");
			else
			if(direction == 3)
				System.out.print("Direita");
		}
	}
	
	public boolean isRunning(){
		return currentState == GameState.RUNNING;
		}
	
	public boolean isGameOver(){
		return currentState == GameState.GAMEOVER;
		}
	
	public boolean isReady(){
		return currentState == GameState.READY;	
	}
	
	public boolean isPause(){
		return currentState == GameState.PAUSE;
	}
	
	public void setRenderer(GameRenderer renderer){
		this.renderer = renderer;
	}
		
	public enum GameState	{
		
		READY, RUNNING, GAMEOVER, PAUSE;
		
	}
	
}
