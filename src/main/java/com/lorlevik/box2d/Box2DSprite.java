package com.lorlevik.box2d;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;

/**
 * Extension of {@link Sprite} that adds useful functions for automatically
 * setting the rectangle and width and height for a fixture.
 * <p>
 * {@link Body} is also supported. You can use
 * {@link #draw(SpriteBatch, Body)} in your rendering cycle or use
 * {@link #draw(SpriteBatch, World)} if you want to draw all bodies with their
 * {@link Box2DSprite}.
 * 
 */
public class Box2DSprite extends Sprite {
    /**
     * Shared by all instances and reused by draw(batch, world). World.getBodies clears and refills
     * it on each call, so nothing is allocated per frame.
     */
    private static Array<Body> tmpBodies = new Array<Body>(0);
    /**
     * Separate from the Box2D body and fixture user data that draw(batch, world) uses to find
     * sprites. Drawing never reads it.
     */
    private Object userData;

    /**
     * When true, the drawn size follows the physics shape. When false, this sprite's own width or
     * height is used.
     */
    private boolean adjustWidth = true;
    private boolean adjustHeight = true;

    /**
     * When false, rotation is about the centre of the drawn size. When true, this sprite's origin
     * is used.
     */
    private boolean useOriginX = false;
    private boolean useOriginY = false;

    /**
     * Instantiate a new {@link Box2DSprite} with the given {@link Texture}.
     */
    public Box2DSprite(Texture texture) {
        // The filter set below changes the Texture object itself, so every sprite and region
        // sharing it becomes linearly filtered.
        super(texture);

        // default texture filtering to linear
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    }

    /**
     * Instantiate a new {@link Box2DSprite} with the given {@link Sprite}.
     */
    public Box2DSprite(Sprite sprite) {
        // Unlike the Texture constructor, this leaves the texture's filtering unchanged.
        super(sprite);
    }

    /**
     * Draw all bodies with {@link Box2DSprite}s from world
     * 
     * @param batch
     *            The sprite batch to use for drawing.
     * @param world
     *            The world to use for drawing.
     */
    public static void draw(SpriteBatch batch, World world) {
        world.getBodies(tmpBodies);

        // A body holding a Box2DSprite is drawn once, and each fixture holding one is drawn again.
        // The same instance may therefore be drawn several times per call.
        for (Body body : tmpBodies) {
            // execute body userdata
            if (body.getUserData() instanceof Box2DSprite) {
                ((Box2DSprite) body.getUserData()).draw(batch, body);
            }

            // execute fixtures userdata
            for (Fixture fixture : body.getFixtureList()) {
                if (fixture.getUserData() instanceof Box2DSprite) {
                    ((Box2DSprite) fixture.getUserData()).draw(batch, fixture);
                }
            }
        }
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
    public void draw(SpriteBatch batch, Fixture fixture) {
        // The tint stays set on the batch, so later draws on it keep this colour.
        batch.setColor(getColor());
        // This sprite's x and y act as offsets from the fixture. Rotation is the body angle in
        // degrees plus this sprite's own rotation, e.g. PI/2 rad plus 10 gives 100 degrees.
        batch.draw(
                this,
                Box2DUtils.getPosition(fixture).x - Box2DUtils.getWidth(fixture) / 2f + getX(),
                Box2DUtils.getPosition(fixture).y - Box2DUtils.getHeight(fixture) / 2f + getY(),
                isUseOriginX() ? getOriginX() : Box2DUtils.getWidth(fixture) / 2f,
                isUseOriginY() ? getOriginY() : Box2DUtils.getHeight(fixture) / 2f,
                isAdjustWidth() ? Box2DUtils.getWidth(fixture) : getWidth(), isAdjustHeight() ? Box2DUtils
                        .getHeight(fixture) : getHeight(), getScaleX(), getScaleY(), fixture.getBody().getAngle() * MathUtils.radiansToDegrees
                        + getRotation());
    }

    /**
     * Draw this sprite at a {@link Body}s position and rotation.
     * 
     * @param batch
     *            The sprite batch to use for drawing.
     * @param body
     *            The body to use for positioning.
     */
    public void draw(SpriteBatch batch, Body body) {

        batch.setColor(getColor());

        // Built as min plus half size in body-local terms, then turned into world space by
        // getWorldPoint. For example, width 2 and min x -1 give a local centre x of 0.
        Vector2 center = new Vector2(Box2DUtils.getWidth(body) / 2f + Box2DUtils.getMinX(body),
                Box2DUtils.getHeight(body) / 2f + Box2DUtils.getMinY(body));

        batch.draw(
                this,
                body.getWorldPoint(center).x - Box2DUtils.getWidth(body) / 2f + getX(),
                body.getWorldPoint(center).y - Box2DUtils.getHeight(body) / 2f + getY(),
                isUseOriginX() ? getOriginX() : Box2DUtils.getWidth(body) / 2f, isUseOriginY() ? getOriginY() : Box2DUtils
                        .getHeight(body) / 2f, isAdjustWidth() ? Box2DUtils.getWidth(body) : getWidth(), isAdjustHeight() ? Box2DUtils
                        .getHeight(body) : getHeight(), getScaleX(), getScaleY(), body.getAngle() * MathUtils.radiansToDegrees + getRotation());
    }

    /**
     * @return the adjustWidth
     */
    public boolean isAdjustWidth() {
        return adjustWidth;
    }

    /**
     * @param adjustWidth
     *            the adjustWidth to set
     */
    public void setAdjustWidth(boolean adjustWidth) {
        this.adjustWidth = adjustWidth;
    }

    /**
     * @return the adjustHeight
     */
    public boolean isAdjustHeight() {
        return adjustHeight;
    }

    /**
     * @param adjustHeight
     *            the adjustHeight to set
     */
    public void setAdjustHeight(boolean adjustHeight) {
        this.adjustHeight = adjustHeight;
    }

    /**
     * @return the useOriginX
     */
    public boolean isUseOriginX() {
        return useOriginX;
    }

    /**
     * @param useOriginX
     *            set the useOriginX
     */
    public void setUseOriginX(boolean useOriginX) {
        this.useOriginX = useOriginX;
    }

    /**
     * @return the useOriginY
     */
    public boolean isUseOriginY() {
        return useOriginY;
    }

    /**
     * @param useOriginY
     *            set the useOriginY
     */
    public void setUseOriginY(boolean useOriginY) {
        this.useOriginY = useOriginY;
    }

    /**
     * Both go through setSize, so the other dimension is kept and the sprite geometry updates as
     * with setSize.
     */
    public void setWidth(float width) {
        setSize(width, getHeight());
    }

    public void setHeight(float height) {
        setSize(getWidth(), height);
    }

    /**
     * @return the user defined data
     */
    public Object getUserData() {
        return userData;
    }

    /**
     * @param userData
     *            the user defined data
     */
    public void setUserData(Object userData) {
        this.userData = userData;
    }
}
