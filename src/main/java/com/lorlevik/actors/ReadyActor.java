/*
 * Banner that adds itself to the stage, drops in from above, holds, then slides out below.
 */
package com.lorlevik.actors;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class ReadyActor extends Actor {

    Texture texture;

    public ReadyActor(Texture t, Stage s) {
        s.addActor(this);
        texture = t;
        this.setPosition(0, 1300);
        this.setHeight(200);
        this.setWidth(720);
        this.setScale(1);
        this.setOrigin(360, 100);
        // It goes from y 1300 to y 540 in 0.5 s, waits 1.5 s, then reaches y −200; with height
        // 200, its top ends at y 0.
        this.addAction(Actions.sequence(Actions.moveTo(0, 540, 0.5f), Actions.delay(1.5f), Actions.moveTo(0,-200,0.5f)));
    }

    public void draw(SpriteBatch batch){
        batch.draw(texture,this.getX(),this.getY(),this.getOriginX(),this.getOriginY(),this.getWidth(), this.getHeight(),this.getScaleX(),this.getScaleY(), this.getRotation(),0, 0, 1280, 1280,false,false);
    }
}
