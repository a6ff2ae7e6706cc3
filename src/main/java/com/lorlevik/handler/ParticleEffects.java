package com.lorlevik.handler;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;

/**
 * Bursts of particles/efeito.p, taken from a pool and given back once they are complete.
 */
public class ParticleEffects {

	private ParticleEffect efeito = new ParticleEffect();
	private ParticleEffectPool pool;
	private Array<PooledEffect> ativos = new Array<PooledEffect>();

	public ParticleEffects() {
		efeito.load(Gdx.files.internal("particles/efeito.p"), Gdx.files.internal("particles"));
		pool = new ParticleEffectPool(efeito, 1, 63);
	}

	public void Activate(float x, float y) {
		PooledEffect efeito = pool.obtain();
		efeito.setPosition(x, y);
		ativos.add(efeito);
	}

	/**
	 * Draws and advances each running effect, and frees those that have finished.
	 */
	public void draw(SpriteBatch batch, float delta) {
		for (int i = ativos.size - 1; i >= 0; i--) {
			PooledEffect efeito = ativos.get(i);
			efeito.draw(batch, delta);
			if (efeito.isComplete()) {
				efeito.free();
				ativos.removeIndex(i);
			}
		}
	}

	/**
	 * Releases the textures of the effect that the pool copies.
	 */
	public void dispose() {
		efeito.dispose();
	}
}
