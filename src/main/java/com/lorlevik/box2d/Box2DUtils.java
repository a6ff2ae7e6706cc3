/*
 * Computes axis-aligned boxes of Box2D shapes, fixtures and bodies in the body's local
 * coordinates, and derives widths, heights, minimum corners and a fixture's world-space centre
 * from them. Every public method rebuilds its box from scratch: bounds starts an inverted {minX,
 * minY, maxX, maxY} array and widens it point by point through include, and the body version
 * merges each fixture's box the same way. One static scratch vector is shared by every vertex
 * read, so these methods must run on one thread at a time.
 */
package com.lorlevik.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.ChainShape;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.EdgeShape;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;

/**
 * Sizes and places of fixtures and bodies for {@link Box2DSprite}: the axis-aligned box around
 * their shapes, in the body's own coordinates.
 */
public class Box2DUtils {

    /**
     * Each vertex read writes into this vector, which saves an allocation per vertex; bounds
     * copies out only its numbers and never returns the vector.
     */
    private static final Vector2 vertex = new Vector2();

    /**
     * @return min x, min y, max x and max y of the shape in its body's coordinates
     */
    private static float[] bounds(Shape shape) {
        // Min starts at MAX_VALUE and max at -MAX_VALUE, so the first included point sets both
        // corners at once.
        float[] box = {Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE};
        switch (shape.getType()) {
        case Circle:
            // A circle covers the square of side 2r around its local centre; for example, centre
            // (2, 0) with radius 1 gives (1, -1) to (3, 1).
            Vector2 center = ((CircleShape) shape).getPosition();
            float radius = shape.getRadius();
            include(box, center.x - radius, center.y - radius);
            include(box, center.x + radius, center.y + radius);
            break;
        case Polygon:
            PolygonShape polygon = (PolygonShape) shape;
            // Polygon vertices are already in body coordinates, so each is included as read.
            for (int i = 0; i < polygon.getVertexCount(); i++) {
                polygon.getVertex(i, vertex);
                include(box, vertex.x, vertex.y);
            }
            break;
        case Edge:
            ((EdgeShape) shape).getVertex1(vertex);
            include(box, vertex.x, vertex.y);
            ((EdgeShape) shape).getVertex2(vertex);
            include(box, vertex.x, vertex.y);
            break;
        case Chain:
            ChainShape chain = (ChainShape) shape;
            // A chain takes every vertex, so (0, 0), (2, 3), (4, 1) gives 0..4 by 0..3.
            for (int i = 0; i < chain.getVertexCount(); i++) {
                chain.getVertex(i, vertex);
                include(box, vertex.x, vertex.y);
            }
            break;
        }
        return box;
    }

    private static float[] bounds(Body body) {
        // A body with no fixtures keeps the inverted box, and its width -MAX_VALUE - MAX_VALUE
        // overflows to negative infinity.
        float[] box = {Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE};
        // Both corners of each fixture's box are merged; a ±1 square plus a radius-1 circle at (3,
        // 0) gives (-1, -1) to (4, 1), so 5 x 2.
        for (Fixture fixture : body.getFixtureList()) {
            float[] shape = bounds(fixture.getShape());
            include(box, shape[0], shape[1]);
            include(box, shape[2], shape[3]);
        }
        return box;
    }

    /**
     * Widens the box so it contains (x, y); each axis is checked on its own.
     */
    private static void include(float[] box, float x, float y) {
        box[0] = Math.min(box[0], x);
        box[1] = Math.min(box[1], y);
        box[2] = Math.max(box[2], x);
        box[3] = Math.max(box[3], y);
    }

    public static float getWidth(Fixture fixture) {
        float[] box = bounds(fixture.getShape());
        return box[2] - box[0];
    }

    public static float getHeight(Fixture fixture) {
        float[] box = bounds(fixture.getShape());
        return box[3] - box[1];
    }

    /**
     * @return the centre of the fixture's box in world coordinates
     */
    public static Vector2 getPosition(Fixture fixture) {
        float[] box = bounds(fixture.getShape());
        // The local centre goes through the body's transform, so rotation counts: centre (2, 0) on
        // a body at (10, 5) turned 90° lands at (10, 7). It is copied into a new Vector2 so the
        // caller owns it.
        return new Vector2(fixture.getBody().getWorldPoint(new Vector2((box[0] + box[2]) / 2f, (box[1] + box[3]) / 2f)));
    }

    public static float getWidth(Body body) {
        float[] box = bounds(body);
        return box[2] - box[0];
    }

    public static float getHeight(Body body) {
        float[] box = bounds(body);
        return box[3] - box[1];
    }

    /**
     * The local left edge, relative to the body's origin, not a world position.
     */
    public static float getMinX(Body body) {
        return bounds(body)[0];
    }

    public static float getMinY(Body body) {
        return bounds(body)[1];
    }
}
