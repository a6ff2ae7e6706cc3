package com.lorlevik.handler;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * Score label actor; every instance loads its own copy of the font, so setScale affects only this
 * label.
 */
public class Text extends Actor {

	public BitmapFont font = new BitmapFont (Gdx.files.internal("calibri.fnt"),false);
	public Label fps;
	public Image img;
	public int myScore;

	/**
	 * Large score label; the second constructor's extra int only picks this smaller two-line
	 * layout.
	 */
	public Text(int Score){
		font.setScale(2.5f);
		this.myScore = Score;
		fps = new Label(myScore+"", new Label.LabelStyle(font,Color.WHITE));
		fps.setAlignment(2); // top
		fps.setSize(180, 180);
		fps.setPosition(460,602);
		font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);

	}

	public Text(int Score, int i){
		font.setScale(1);
		this.myScore = Score;
		fps = new Label("Score\n"+myScore, new Label.LabelStyle(font,Color.WHITE));
		fps.setAlignment(2); // top
		fps.setSize(180, 180);
		fps.setPosition(500,495);
		font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
	}

	/**
	 * Stage.addActor first detaches the label from any parent, so repeated calls don't add
	 * duplicates.
	 */
	public void img(Stage stage){
		fps.setText(myScore+"");
		stage.addActor(fps);
	}



	public void img3(Stage stage){
		fps.setText("Kills:"+myScore+"");
		stage.addActor(fps);
	}

	public void img4(Stage stage,int best){
		fps.setText("Your Score:"+myScore+"\nBest Score:"+best);
		stage.addActor(fps);
	}

	/**
	 * The myScore parameter shadows the field, which stays unchanged.
	 */
	public void img2(Stage stage,int posx, int posy, int myScore){
		fps.setText("Best Score\n"+myScore);
		fps.setAlignment(2); // top
		fps.setPosition(posx, posy);
		stage.addActor(fps);
	}

	public void eliminar(Stage stage){
		fps.setText("");
		stage.addActor(fps);
	}

	/**
	 * Changes only the field; the label shows it after the next img, img3 or img4 call.
	 */
	public void update(int Score){
		this.myScore = Score;
	}

}
