/*
 * Large backdrop that adds itself to the stage and spins about its centre forever.
 */
package com.lorlevik.actors;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class SolActor extends Actor {

    Texture texture;
    public SolActor(Texture t, Stage s) {
        s.addActor(this);
        texture = t;
        this.setPosition(-450, -600);
        this.setHeight(1480);
        this.setWidth(1480);
        this.setScale(1);
        // A backdrop over the whole world: touches pass through it to the actors below.
        this.setTouchable(Touchable.disabled);
        // Origin at half the 1480 size; with the offset position, the centre sits at world (290,
        // 140).
        this.setOrigin(740, 740);
        // One full turn every 60 s, 6 degrees per second, repeated forever.
        this.addAction(Actions.forever(Actions.rotateBy(360f,60f)));
    }

    public void draw(SpriteBatch batch){
        // Stretches a fixed 1280 by 1280 pixel source region over the 1480 square.
        batch.draw(texture,this.getX(),this.getY(),this.getOriginX(),this.getOriginY(),this.getWidth(), this.getHeight(),this.getScaleX(),this.getScaleY(),this.getRotation(), 0, 0, 1280, 1280,false,false);
    }
}
