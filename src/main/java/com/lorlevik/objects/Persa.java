/*
 * Keeps a character's position and its alive and fallen flags next to a Spriter Player animation.
 * The constructor flips the animation horizontally and places it at the start point. update()
 * advances the animation and then moves it to the stored position, so a setPos takes effect on the
 * next update. Most other methods pass straight through to the Player.
 */
package com.lorlevik.objects;

import com.badlogic.gdx.math.Vector2;
import com.brashmonkey.spriter.Player;

public class Persa {

	private int width = 0;

	private int height = 0;

	private Vector2 position;

	private boolean isAlive;

	private boolean isFall;

	private Player animation;

	public Persa(float x, float y, Player anima) {
		position = new Vector2(x, y);
		isAlive = true;
		isFall = false;
		this.animation = anima;
		this.animation.flipX();
		this.animation.setPosition(x, y);

	}

	public Player draw() {
		return animation;
	}

	public void setSpeed(int speed) {
		animation.speed = speed;
	}

	public int getSpeed() {
		return animation.speed;
	}

	public void setAnimation(int id) {
		this.animation.setAnimation(id);
	}

	public int getAnimation() {
		return this.animation.getAnimation().id;
	}

	public String getAnimationName() {
		return this.animation.getAnimation().name;
	}

	public void setScale(float scale) {
		this.animation.setScale(scale);
	}

	public int Time() {
		return this.animation.getTime();
	}

	public void update() {
		this.animation.update();
		this.animation.setPosition(getX(), getY());
	}

	public float PivotX() {
		return this.animation.getPivotX();
	}

	public float PivotY() {
		return this.animation.getPivotY();
	}

	/**
	 * Keeps the caller's vector itself, so later changes the caller makes to it move the character
	 * on the next update.
	 */
	public void setPos(Vector2 pos) {
		position = pos;
	}

	public float getX() {
		return position.x;
	}

	public float getY() {
		return position.y;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public void dead() {
		isAlive = false;
	}

	public void fall() {
		isFall = true;
	}

	/**
	 * Undoes both dead() and fall().
	 */
	public void restart() {
		isAlive = true;
		isFall = false;
	}

	public boolean isAlive() {
		return isAlive;
	}

	public boolean isCaido() {
		return isFall;
	}

}
