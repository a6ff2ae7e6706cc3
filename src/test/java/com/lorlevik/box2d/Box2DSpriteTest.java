/*
 * Checks where Box2DSprite puts sprites over fixtures and bodies, with a RecordingBatch catching
 * the draw calls. Each test builds a zero-gravity world and a 4 x 2 texture, hangs a sprite on a
 * fixture's or a body's user data, and calls Box2DSprite.draw(batch, world). The expected calls
 * are then matched by their leading numbers in any order. The last test drives
 * AnimatedBox2DSprite's clock through automatic and manual updates.
 */
package com.lorlevik.box2d;

import static org.junit.Assert.*;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.ChainShape;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.EdgeShape;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;
import com.badlogic.gdx.physics.box2d.World;
import com.lorlevik.HeadlessGdx;
import com.lorlevik.RecordingBatch;
import net.dermetfan.gdx.graphics.g2d.AnimatedSprite;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class Box2DSpriteTest {

	private World world;
	private RecordingBatch batch;
	private Texture texture;

	@BeforeClass
	public static void startGdx() {
		HeadlessGdx.start();
	}

	@Before
	public void newWorld() {
		world = new World(new Vector2(0, 0), true);
		batch = new RecordingBatch();
		// At 4 x 2, splitting by 2 x 2 gives exactly two frames in one row.
		texture = new Texture(new Pixmap(4, 2, Pixmap.Format.RGBA8888));
	}

	private Body body(float x, float y, float angle) {
		BodyDef def = new BodyDef();
		def.position.set(x, y);
		def.angle = angle;
		return world.createBody(def);
	}

	/** Puts the sprite on a new fixture of the shape, on a body at (x, y) turned by angle. */
	private void fixtureSprite(Shape shape, float x, float y, float angle, Box2DSprite sprite) {
		// The sprite goes on the fixture, not the body, so it is sized to that fixture alone.
		body(x, y, angle).createFixture(shape, 1).setUserData(sprite);
	}

	/** Fails unless one draw call begins with the expected values. */
	private void assertDrawn(float... expected) {
		// Compares only the first expected.length numbers, within 0.001, so a test may check just
		// a prefix such as position, origin and size.
		for (float[] drawn : batch.values) {
			boolean same = true;
			for (int i = 0; i < expected.length; i++) same &= Math.abs(expected[i] - drawn[i]) < 0.001f;
			if (same) return;
		}
		fail("no draw at " + java.util.Arrays.toString(expected));
	}

	@Test
	public void drawsEachFixtureSpriteOverItsShapesBox() {
		CircleShape circle = new CircleShape();
		circle.setRadius(1);
		circle.setPosition(new Vector2(2, 0));
		// The circle's box centre (2, 0) on a body at (10, 5) turned 90° lands at world (10, 7),
		// so the 2 x 2 sprite starts at (9, 6) with rotation 90.
		fixtureSprite(circle, 10, 5, MathUtils.PI / 2, new Box2DSprite(texture));
		PolygonShape box = new PolygonShape();
		box.setAsBox(2, 1);
		// Half-extents 2 and 1 give a 4 x 2 box centred on the body, drawn from (-2, -1) with its
		// origin at (2, 1).
		fixtureSprite(box, 0, 0, 0, new Box2DSprite(texture));
		EdgeShape edge = new EdgeShape();
		edge.set(-1, 0, 3, 2);
		// The edge's 4 x 2 box is centred at (1, 1), so the sprite starts at (-1, 0).
		fixtureSprite(edge, 0, 0, 0, new Box2DSprite(texture));
		ChainShape chain = new ChainShape();
		chain.createChain(new float[] {0, 0, 2, 3, 4, 1});
		// The chain's 4 x 3 box is centred at local (2, 1.5), and the body at (1, 1) moves that to
		// (3, 2.5); minus half the size, the sprite starts at (1, 1).
		fixtureSprite(chain, 1, 1, 0, new Box2DSprite(texture));

		Box2DSprite.draw(batch, world);

		// x, y, origin x and y, width, height, scale x and y, rotation in degrees
		assertEquals(4, batch.values.size);
		assertDrawn(9, 6, 1, 1, 2, 2, 1, 1, 90);
		assertDrawn(-2, -1, 2, 1, 4, 2, 1, 1, 0);
		assertDrawn(-1, 0, 2, 1, 4, 2, 1, 1, 0);
		assertDrawn(1, 1, 2, 1.5f, 4, 3, 1, 1, 0);
	}

	@Test
	public void drawsABodySpriteOverAllItsFixtures() {
		// The fixtures together span local (-1, -1) to (4, 1): 5 x 2 with centre (1.5, 0), which
		// is world (2.5, 1). The expected x of 0.5 is 2.5 - 2.5 plus the sprite's own position
		// 0.5, which acts as an offset.
		Body body = body(1, 1, 0);
		PolygonShape box = new PolygonShape();
		box.setAsBox(1, 1);
		body.createFixture(box, 1);
		CircleShape circle = new CircleShape();
		circle.setRadius(1);
		circle.setPosition(new Vector2(3, 0));
		body.createFixture(circle, 1);
		Box2DSprite sprite = new Box2DSprite(texture);
		sprite.setPosition(0.5f, 0);
		body.setUserData(sprite);

		Box2DSprite.draw(batch, world);

		// There is only one call because the fixtures carry no user data and only the body's
		// sprite draws.
		assertEquals(1, batch.values.size);
		assertDrawn(0.5f, 0, 2.5f, 1, 5, 2, 1, 1, 0);
	}

	@Test
	public void keepsItsOwnSizeAndOriginWhenAsked() {
		PolygonShape box = new PolygonShape();
		box.setAsBox(2, 1);
		Box2DSprite sprite = new Box2DSprite(texture);
		sprite.setSize(6, 8);
		sprite.setOrigin(3, 4);
		// With width adjusting off, the sprite keeps its own width 6, and with useOriginY it keeps
		// origin y 4. Its height still follows the box (2), and origin x stays at the box centre
		// (2).
		sprite.setAdjustWidth(false);
		sprite.setUseOriginY(true);
		fixtureSprite(box, 0, 0, 0, sprite);

		Box2DSprite.draw(batch, world);

		assertDrawn(-2, -1, 2, 4, 6, 2);
	}

	@Test
	public void animatedSpriteShowsTheFrameOfItsTime() {
		TextureRegion[] frames = TextureRegion.split(texture, 2, 2)[0];
		AnimatedBox2DSprite sprite = new AnimatedBox2DSprite(new AnimatedSprite(new Animation(0.5f, frames)));
		PolygonShape box = new PolygonShape();
		box.setAsBox(1, 1);
		fixtureSprite(box, 0, 0, 0, sprite);

		Box2DSprite.draw(batch, world);
		// One draw advances the animation by the headless delta time of 1/60 s.
		assertEquals(1 / 60f, sprite.getTime(), 0.0001f);

		sprite.setAutoUpdate(false);
		// With auto update off, draw leaves the time alone; update(0.5) then reaches the second
		// frame, which starts at texture x 2.
		Box2DSprite.draw(batch, world);
		assertEquals(1 / 60f, sprite.getTime(), 0.0001f);
		sprite.update(0.5f);
		assertEquals(2, sprite.getRegionX());

		sprite.pause();
		// While paused, update adds nothing. stop rewinds to 0, and after play, 0.1 s is still
		// inside the first frame.
		sprite.update(0.5f);
		assertEquals(0.5f + 1 / 60f, sprite.getTime(), 0.0001f);
		sprite.stop();
		assertEquals(0, sprite.getTime(), 0);
		sprite.play();
		sprite.update(0.1f);
		assertEquals(0, sprite.getRegionX());
	}
}
