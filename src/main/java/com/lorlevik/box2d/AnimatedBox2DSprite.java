package com.lorlevik.box2d;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Fixture;
import net.dermetfan.gdx.graphics.g2d.AnimatedSprite;

/**
 * {@link Box2DSprite} that draws the current frame of an
 * {@link AnimatedSprite} at a fixture's or body's position.
 * 
 */
public class AnimatedBox2DSprite extends Box2DSprite {
    /**
     * super copies this sprite's frame only once. update must copy each new frame back in through
     * setRegion, or the first frame stays on screen.
     */
    private AnimatedSprite animatedSprite;

    /**
     * Instantiate a new {@link AnimatedBox2DSprite} with the given
     * {@link AnimatedSprite}.
     */
    public AnimatedBox2DSprite(AnimatedSprite animatedSprite) {
        super(animatedSprite);

        this.animatedSprite = animatedSprite;
    }

    /**
     * Draw this sprite at a {@link Fixture}s position, width, height and
     * rotation.
     * 
     * @param batch
     *            The sprite batch to use for drawing.
     * @param fixture
     *            The fixture to use for positioning.
     */
    @Override
    public void draw(SpriteBatch batch, Fixture fixture) {
        // Each auto-updating draw advances the animation. If the same instance is drawn for a body
        // and for its fixtures, it advances several times per frame.
        if (animatedSprite.isAutoUpdate())
            update();

        super.draw(batch, fixture);
    }

    /**
     * Draw this sprite at a {@link Body}s position and rotation.
     * 
     * @param batch
     *            The sprite batch to use for drawing.
     * @param body
     *            The body to use for positioning.
     */
    @Override
    public void draw(SpriteBatch batch, Body body) {
        if (animatedSprite.isAutoUpdate())
            update();

        super.draw(batch, body);
    }

    /**
     * Update the animation with the raw delta time value from libGDX.
     */
    public void update() {
        // Uses the time since the last rendered frame.
        update(Gdx.graphics.getDeltaTime());
    }

    /**
     * Update the animation with the specified delta time.
     * 
     * @param delta
     *            The time passed since the last update.
     */
    public void update(float delta) {
        animatedSprite.update(delta);
        // Copies the animated sprite's current frame region into this sprite, which is what the
        // inherited draw renders.
        setRegion(animatedSprite);
    }

    /**
     * @return the animatedSprite
     */
    public AnimatedSprite getAnimatedSprite() {
        return animatedSprite;
    }

    /**
     * @param animatedSprite
     *            the animatedSprite to set
     */
    public void setAnimatedSprite(AnimatedSprite animatedSprite) {
        // The new sprite's frame is only shown after the next update.
        this.animatedSprite = animatedSprite;
    }

    /**
     * These controls only change the wrapped AnimatedSprite. The drawn region follows on the next
     * update.
     */
    public void play() {
        animatedSprite.play();
    }

    public void pause() {
        animatedSprite.pause();
    }

    public void stop() {
        animatedSprite.stop();
    }

    public void setTime(float time) {
        animatedSprite.setTime(time);
    }

    public float getTime() {
        return animatedSprite.getTime();
    }

    public Animation getAnimation() {
        return animatedSprite.getAnimation();
    }

    public void setAnimation(Animation animation) {
        animatedSprite.setAnimation(animation);
    }

    public boolean isPlaying() {
        return animatedSprite.isPlaying();
    }

    public void setPlaying(boolean playing) {
        animatedSprite.setPlaying(playing);
    }

    public boolean isAutoUpdate() {
        return animatedSprite.isAutoUpdate();
    }

    public void setAutoUpdate(boolean autoUpdate) {
        animatedSprite.setAutoUpdate(autoUpdate);
    }
}
