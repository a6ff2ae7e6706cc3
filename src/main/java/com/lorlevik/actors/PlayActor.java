/*
 * Play button that adds itself to the stage and pulses between scale 1 and 1.2 without end.
 * click() installs a touch listener, and animation() plays a short squeeze on top of the pulse.
 */
package com.lorlevik.actors;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class PlayActor extends Actor {

    Texture texture;

    public PlayActor(Texture t,Stage s, Vector2 position, Vector2 origin){
        texture = t;
       this.setPosition(position.x,position.y);
        this.setOrigin(origin.x,origin.y);
        this.setScale(1);
        this.setHeight(150);
        this.setWidth(150);
        // scaleBy is relative: +0.2 over 2.2 s, then −0.2 over 2.2 s, so scale runs 1 → 1.2 → 1 in
        // a 4.4 s loop.
        this.addAction(Actions.forever(Actions.sequence(Actions.scaleBy(0.2f,0.2f,2.2f),Actions.scaleBy(-0.2f,-0.2f,2.2f))));
        s.addActor(this);
    }

    public void draw(SpriteBatch batch){
        batch.draw(texture,this.getX(),this.getY(),this.getOriginX(),this.getOriginY(),this.getWidth(), this.getHeight(),this.getScaleX(),this.getScaleY(), this.getRotation(),0, 0, texture.getWidth(), texture.getHeight(),false,false);
    }


    /**
     * The constructor does not call this, so touches do nothing until it has run.
     */
    public void click() {
        this.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                animation();
                return true;
            }
        });
    }
    public void animation(){

        // This is added beside the endless pulse rather than replacing it, so both change the
        // scale during the 0.4 s squeeze.
        this.addAction(Actions.sequence(Actions.scaleTo(0.8f,0.8f,0.2f), Actions.scaleTo(1f,1f,0.2f)));
    }

}
