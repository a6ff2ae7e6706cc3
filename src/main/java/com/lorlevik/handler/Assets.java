/*
 * Holds one shared asset loader built around a libGDX AssetManager, reached through getInstance().
 * load() must run first to create the manager and register this object as its error listener.
 * updateLoading() is then polled, for example once per frame; each call advances loading, and once
 * loading is finished it logs how many assets are loaded and runs initTextures() a single time.
 * Load failures go to the error log rather than being thrown.
 */
package com.lorlevik.handler;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetErrorListener;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Disposable;

public class Assets implements Disposable, AssetErrorListener{

	public static TextureRegion player;

	public Sound sound;
	private static final String TAG = Assets.class.getName();
	private static final Assets myInstance = new Assets();
	private static final int SPRITE_COUNT = 2;

	public static Assets getInstance(){ 
		return myInstance;
	}

	private AssetManager assetManager; //Gerir os assets

	private boolean initialized = false;

	public void load(){
		assetManager = new AssetManager();
		assetManager.setErrorListener(this);
		
		initialized = false;
	}

	public boolean updateLoading(){

		boolean finished = assetManager.update();

		if(finished){
			
			Gdx.app.log(TAG, assetManager.getAssetNames().size + " Assets loaded.");

			// initTextures sets initialized, so later polls after loading finishes skip it until
			// load() resets the flag.
			if(!initialized){
				initTextures();
			}

		}
		return finished;
	}


	public void initTextures(){
		
		
		initialized = true;
	}

	@Override
	public void error(AssetDescriptor asset, Throwable throwable) {
		Gdx.app.error(TAG, "Couldn't load asset '" + asset.fileName + "'", throwable);
	}


	@Override
	public void dispose() {
		assetManager.dispose();
	}
}
