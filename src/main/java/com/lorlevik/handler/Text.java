/*
 * Wraps a scene2d Label that shows a score, drawn with a bitmap font loaded from calibri.fnt. Each
 * constructor fixes one layout, setting the font scale, the first text and the position. The img
 * methods then rewrite the text, from myScore or from a passed value, and add the label to a
 * stage. update() only stores the new score, so the label changes only on the next img call.
 */
package com.lorlevik.handler;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Align;

public class Text extends Actor {

	/**
	 * This initializer runs for every Text object, so each instance loads its own copy of the
	 * font.
	 */
	public BitmapFont font = new BitmapFont (Gdx.files.internal("calibri.fnt"),false);
	public Label label;
	public Image img;
	public int myScore;

	public Text(int Score){
		font.setScale(2.5f);
		this.myScore = Score;
		label = new Label(myScore+"", new Label.LabelStyle(font,Color.WHITE));
		label.setAlignment(Align.top);
		label.setSize(180, 180);
		label.setPosition(460,602);
		font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);

	}

	/**
	 * The int i argument only selects this smaller layout, with scale 1 and a "Score" heading; its
	 * value is never read.
	 */
	public Text(int Score, int i){
		font.setScale(1);
		this.myScore = Score;
		label = new Label("Score\n"+myScore, new Label.LabelStyle(font,Color.WHITE));
		label.setAlignment(Align.top);
		label.setSize(180, 180);
		label.setPosition(500,495);
		font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
	}

	public void img(Stage stage){
		label.setText(myScore+"");
		stage.addActor(label);
	}



	public void img3(Stage stage){
		label.setText("Kills:"+myScore+"");
		stage.addActor(label);
	}

	public void img4(Stage stage,int best){
		label.setText("Your Score:"+myScore+"\nBest Score:"+best);
		stage.addActor(label);
	}

	/**
	 * The myScore parameter hides the field, so the label shows the argument and the stored score
	 * stays unchanged.
	 */
	public void img2(Stage stage,int posx, int posy, int myScore){
		label.setText("Best Score\n"+myScore);
		label.setAlignment(Align.top);
		label.setPosition(posx, posy);
		stage.addActor(label);
	}

	public void eliminar(Stage stage){
		label.setText("");
		stage.addActor(label);
	}

	public void update(int Score){
		this.myScore = Score;
	}

}
