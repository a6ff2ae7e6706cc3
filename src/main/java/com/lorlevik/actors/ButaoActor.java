/*
 * Scene2d button that adds itself to the given stage, shrinks and regrows about its centre when
 * touched, and raises the public seguir flag once that press has played out. seguir reads false
 * from construction and from the start of each press, and true after the 0.4 s sequence ends.
 */
package com.lorlevik.actors;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class ButaoActor extends Actor {

    Texture texture;
    public Boolean seguir;

    public ButaoActor(Texture t, Stage s, Vector2 position, Vector2 size) {
        texture = t;
        this.setPosition(position.x,position.y);
        // Half the size as origin keeps scaling centred; a 200 by 100 button scales about (100,
        // 50).
        this.setOrigin(size.x/2,size.y/2);
        this.setScale(1);
        this.setHeight(size.y);
        this.setWidth(size.x);
        click();
        seguir = false;
        s.addActor(this);
    }

    public void draw(SpriteBatch batch){
        // Stretches the whole texture over the actor's bounds, applying scale and rotation about
        // the origin.
        batch.draw(texture,this.getX(),this.getY(),this.getOriginX(),this.getOriginY(),this.getWidth(), this.getHeight(),this.getScaleX(),this.getScaleY(),this.getRotation(), 0, 0, texture.getWidth(), texture.getHeight(),false,false);
    }
    public void click(){
        this.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                animation();
                System.out.print("butao clicked");
                // Returning true marks the touch as handled by this listener.
                return true;
            }
        });
    }

    public void animation(){

        // The running press, if any, is dropped and seguir cleared first, so a press during a
        // running animation reads false until the new sequence has finished.
        this.clearActions();
        seguir = false;
        // 0.2 s down to 80 % and 0.2 s back to full size; the last action sets seguir and returns
        // true, so the sequence completes right away.
        this.addAction(Actions.sequence(Actions.scaleTo(0.8f,0.8f,0.2f), Actions.scaleTo(1f,1f,0.2f),new Action() {
            @Override
            public boolean act(float delta) {
                seguir = true;
                return true;
            }
        }));
    }
}
