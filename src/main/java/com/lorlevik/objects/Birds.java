/*
 * Draws and animates one tile of a grid board as a scene2d Actor. The constructor maps column and
 * row to a screen position on a 90-pixel grid, starts the tile at scale 0 and adds it to the
 * stage, so AnimateIntro is needed before it shows. Animation methods only queue actions. The swap
 * and drop runnables set the public swapDone and dropDone flags when a move ends, and callers read
 * those flags to learn that the move finished.
 */
package com.lorlevik.objects;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;

import java.util.Random;

public class Birds extends Actor {

	private int column;

	private Tipos lastType;

	private int row;

	private Tipos type;

	private Texture texture;

	public boolean swapDone = false;

	public boolean dropDone = false;

	public Birds(Texture t, Stage st, Vector2 size, int c, int r, Tipos tipo) {
		column = c;
		row = r;
		type = tipo;
		texture = t;

		// Cell (c, r) sits at x = c*90+40 and y = r*90+120; for example, column 2, row 3 lands at
		// (220, 390).
		setPosition(c * 90 + 40, r * 90 + 120);
		setOrigin(size.x / 2, size.y / 2);
		setScale(0);

		setHeight(size.y);
		setWidth(size.x);

		st.addActor(this);
	}

	public int Row() {
		return row;
	}

	public void setRow(int x) {
		row = x;
	}

	public void setColumn(int x) {
		column = x;
	}

	public void setLastType(Tipos x) {
		lastType = x;
	}

	public Tipos getLastType() {
		return lastType;
	}

	public void setType(Tipos x) {
		type = x;
	}

	public int Column() {
		return column;
	}

	public Tipos Type() {
		return type;
	}

	/**
	 * The bounds test is strict, so a point exactly on an edge misses; a miss returns (-10, -10)
	 * in place of the column and row.
	 */
	public Vector2 getPos(float x2, float y2) {
		if ((x2 > getX() && x2 < (getX() + getWidth())
				&& (y2 > getY()) && y2 < (getY() + getHeight())))
			return new Vector2(column, row);
		else
			return new Vector2(-10, -10);
	}

	/**
	 * Nulo, Remo and Eliminado count as not alive; every other type, Bomba included, is alive.
	 */
	public boolean isAlive() {
		if (type == Tipos.Nulo || type == Tipos.Remo || type == Tipos.Eliminado)
			return false;
		return true;
	}

	public Vector2 Posicao() {
		return new Vector2(getX(), getY());
	}

	public boolean isActions() {
		if (getActions().size > 0)
			return true;
		return false;
	}

	/**
	 * Each call adds another listener, so after two calls a single touch runs AnimateSelect twice.
	 */
	public void click() {
		addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				AnimateSelect();
				return true;
			}
		});
	}

	public void swapTexture(Texture t) {
		texture = t;
	}

	public void draw(SpriteBatch batch) {

		batch.draw(texture, getX(), getY(), getOriginX(), getOriginY(),
				getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation(),
				0, 0, texture.getWidth(), texture.getHeight(), false, false);

	}

	public void AnimateIntro() {
		addAction(parallel(scaleTo(1, 1, randFloat(0.22f, 0.95f),
				Interpolation.swing), fadeIn(0.05f)));
	}
	
	/**
	 * Returns swapDone as it is now; the runnable sets swapDone true only when the 0.2 second move
	 * ends, so callers poll swapDone.
	 */
	public boolean AnimateSwap(float x, float y) {
		addAction(sequence(moveTo(x, y, 0.2f), run(new Runnable() {
			@Override
			public void run() {
				swapDone = true;
			}
		}

		)));
		
		return swapDone;
	}
	
	/**
	 * Moves out and back, 0.4 seconds in total, before setting swapDone.
	 */
	public boolean AnimateSwapFailed(float x,float y,float x2,float y2) {
		addAction(sequence(
				moveTo(x,y, 0.2f), 
				moveTo(x2,y2, 0.2f), 
				run(new Runnable() {
			@Override
			public void run() {
				swapDone = true;
			}} )));
		return swapDone;
	}

	public void AnimateSelect() {
		System.out.print(""+type);
		addAction(sequence(scaleTo(0.8f, 0.8f, 0.2f), scaleTo(1, 1, 0.2f)));

	}

	/**
	 * Jumps above the board to y = (row+1)*90+840, then falls to its cell at y = row*90+120 over
	 * 0.04*(row+1) seconds. For row 2 it starts at 1110 and lands at 300 in 0.12 s. swapDone is
	 * cleared at once, not when the fall ends.
	 */
	public void AnimateRespawn() {
		float time = 0.04f * (row +1);
		addAction(sequence(
				moveTo(getX(), (row +1) * 90 + 840),
				scaleTo(1, 1, 0.04f, Interpolation.elastic),
				scaleTo(1, 1), 
				moveTo(getX(), row * 90 +120, time, Interpolation.circleOut)
				));
		swapDone = false;
	}

	/**
	 * Returns dropDone as it stands; it becomes true only after the half-second move.
	 */
	public boolean AnimateDrop(float x, float y) {
		addAction(
				sequence(
						moveTo(x, y,0.5f), 
						run(new Runnable() {
							public void run() {
								dropDone = true;
							}
						}

				)));
		return dropDone;
	}

	public void Highlight() {
	}

	/**
	 * Waits 0.1 s, then shrinks to nothing over 0.2 s, then sets type to Nulo, so isAlive stays
	 * true until the shrink ends.
	 */
	public void AnimateRemove() {
		addAction(sequence(delay(0.1f), scaleTo(0, 0, 0.2f, Interpolation.exp5), run(new Runnable() {
			public void run() {
				type =Tipos.Nulo;
			}
		})));
	}

	/**
	 * Builds a new Random on each call and returns a value in [min, max); AnimateIntro uses it to
	 * give each tile its own grow time.
	 */
	public static float randFloat(float min, float max) {

		Random rand = new Random();
		return rand.nextFloat()*(max-min) + min;

	}

	public static enum Tipos {
		Azul, Vermelho, Amarelo, Rosa, Verde, Nulo, Remo, Eliminado, Bomba;
	}

}
