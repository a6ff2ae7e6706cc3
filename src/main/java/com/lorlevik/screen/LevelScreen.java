/*
 * Runs one match-three board of birds on a 7-by-9 grid, with cells stored row-major so index = row
 * * 7 + column and row 0 drawn lowest. The constructor builds the hole layout and border art,
 * deals a board with no two equal neighbours, and schedules timers for the intro animation and the
 * first state change. update advances a LevelState machine one step per call: a user swap or
 * power-up, then removal, falling, respawning one bird per call, a re-check for new runs, and back
 * to input. The count methods both measure runs and fill the shared birdsRemove list that
 * removeBirds consumes, so their call order decides what gets removed. draw only renders this
 * shared state.
 */
package com.lorlevik.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.utils.Timer;
import com.lorlevik.actors.ButaoActor;
import com.lorlevik.actors.ReadyActor;
import com.lorlevik.actors.SolActor;
import com.lorlevik.handler.ParticleEffects;
import com.lorlevik.objects.Birds;
import com.lorlevik.objects.Birds.Tipos;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;

public class LevelScreen extends Screens {

	/**
	 * One Birds object per cell. Swaps exchange both the list slots and Row/Column, so an index
	 * keeps naming the same cell.
	 */
	ArrayList<Birds> birds = new ArrayList<Birds>();
	/**
	 * Indices queued for removal. countBirdHorizontal, countBirdVertical and the power-up fill it
	 * as a side effect, and removeBirds empties it.
	 */
	ArrayList<Integer> birdsRemove = new ArrayList<Integer>();
	/**
	 * Per cell, 1 marks a playable cell and 0 a hole. A hole holds an Eliminado bird and is never
	 * drawn with a bird.
	 */
	ArrayList<Integer> tiles = new ArrayList<Integer>();
	/**
	 * Per cell, a code from 0 to 9 that picks which grid texture draw uses. Code 9 is drawn only
	 * where the cell is a hole.
	 */
	ArrayList<Integer> tilesrender = new ArrayList<Integer>();
	
	
	/**
	 * Indices of the first and second touched birds, or -1 when there is none.
	 */
	int index,index2;
	int numColumns = 7; int numRows = 9;
	/**
	 * Row and column of the highlighted bird. -10 lies outside every row and column.
	 */
	int selectorRow = -10, selectorColumn = -10;
	/**
	 * Reused counter. It mostly holds the number of birds with running actions, recounted from
	 * index 0 each time. In updateAfter it counts runs found.
	 */
	int contador = 0;
	/**
	 * Number of birds whose type is Nulo, counted in updateCair.
	 */
	int bloq = 0; 
	float TileWidth = 90; float TileHeight = 90;
	/**
	 * Screen position of the selector highlight, copied from the selected bird.
	 */
	float sx,sy;
	
	/**
	 * True while the highlight is drawn.
	 */
	boolean selector  = false;
	/**
	 * True once a first bird is selected, so the next touch is treated as the swap partner.
	 */
	boolean match = false;
	
	
	/**
	 * Current step of the state machine, read by update and draw. Timers set in the constructor
	 * also write it.
	 */
	LevelState gamestate = LevelState.updateInicio;
	
	
	ParticleEffects effects = new ParticleEffects();
	
	
	/**
	 * Steps of update's loop. updateInicio shows the ready banner. updateCombine scans for
	 * possible moves and then hands over to updateUser. updateUser starts updateRemove, which
	 * leads to updateCair, updateNovas and updateAfter. updateAfter returns to updateRemove or
	 * updateCombine.
	 */
	public static enum LevelState{
		updateInicio,
		updateUser, //User Input
		updateRemove, //Match
		updateCair, 
		updateNovas,
		updateAfter, //AfterMatch
		updateActions,
		updateCombine,
		updateCairNovas
	}
	
	/**
	 * Set by the power-up button and cleared on entering updateNovas or updateUser. While it is
	 * set, updateCair does not restart actions.
	 */
	boolean powerup = false;

	Texture ready = new Texture(Gdx.files.internal("ready.png"));
	Texture texture  = new Texture(Gdx.files.internal("azul.png"));
	Texture texture2 = new Texture(Gdx.files.internal("vermelho.png"));
	Texture texture3 = new Texture(Gdx.files.internal("verde.png"));
	Texture texture4 = new Texture(Gdx.files.internal("amarelo.png"));
	Texture texture5 = new Texture(Gdx.files.internal("options.png"));
	Texture texture6 = new Texture(Gdx.files.internal("rosa.png"));

	Texture back1 = new Texture(Gdx.files.internal("fundomenu.png"));
	Texture back2 = new Texture(Gdx.files.internal("cenariojogo.png"));
	Texture back3 = new Texture(Gdx.files.internal("fundosol.png"));
	Texture back4 = new Texture(Gdx.files.internal("top.png"));
	Texture back5 = new Texture(Gdx.files.internal("bottom.png"));
	
	Texture gridinf = new Texture(Gdx.files.internal("tiles/gridcantoinferior.png"));
	Texture gridinf2 = new Texture(Gdx.files.internal("tiles/gridcantoinferiores.png"));
	Texture gridsup = new Texture(Gdx.files.internal("tiles/gridcantosuperior.png"));
	Texture gridsup2 = new Texture(Gdx.files.internal("tiles/gridcantosuperiores.png"));
	Texture gridlado = new Texture(Gdx.files.internal("tiles/gridladodir.png"));
	Texture gridlado2 = new Texture(Gdx.files.internal("tiles/gridladoes.png"));
	Texture gridbaixo = new Texture(Gdx.files.internal("tiles/gridinferior.png"));
	Texture gridcima = new Texture(Gdx.files.internal("tiles/gridsuperior.png"));
	Texture grid1 = new Texture(Gdx.files.internal("tiles/griddentro.png"));
	Texture grid2 = new Texture(Gdx.files.internal("tiles/griddentro2.png"));
	
	ButaoActor butao;
	SolActor sun;
	ReadyActor readyA;

	
	public LevelScreen() {
		
			texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
			texture2.setFilter(TextureFilter.Linear, TextureFilter.Linear);
			texture3.setFilter(TextureFilter.Linear, TextureFilter.Linear);
			texture4.setFilter(TextureFilter.Linear, TextureFilter.Linear);
			texture6.setFilter(TextureFilter.Linear, TextureFilter.Linear);
			back2.setFilter(TextureFilter.Linear, TextureFilter.Linear);
			
			gridinf.setFilter(TextureFilter.Linear, TextureFilter.Linear);
			gridinf2.setFilter(TextureFilter.Linear, TextureFilter.Linear);
			gridsup.setFilter(TextureFilter.Linear, TextureFilter.Linear);
			gridsup2.setFilter(TextureFilter.Linear, TextureFilter.Linear);
			gridlado.setFilter(TextureFilter.Linear, TextureFilter.Linear);
			gridlado2.setFilter(TextureFilter.Linear, TextureFilter.Linear);
			gridbaixo.setFilter(TextureFilter.Linear, TextureFilter.Linear);
			gridcima.setFilter(TextureFilter.Linear, TextureFilter.Linear);
			grid1.setFilter(TextureFilter.Linear, TextureFilter.Linear);
			grid2.setFilter(TextureFilter.Linear, TextureFilter.Linear);

			
			butao = new ButaoActor(texture5, stage, new Vector2 (0,0), new Vector2(80,80));
			
			
			//TileMap
			for(int i=0;i<numColumns * numRows;i++) {
				// All 63 cells start playable with render code 0. The calls below mark the edges
				// and holes.
				tiles.add(1); tilesrender.add(0);
			}
		
			//Lateral
				//es
			tilesrender.set(7, 4);   tilesrender.set(14, 4);  tilesrender.set(21, 4);    tilesrender.set(28, 4);   tilesrender.set(35, 4);   tilesrender.set(42, 4); 
			tilesrender.set(49, 4);   tilesrender.set(12, 4);  tilesrender.set(19, 4);    tilesrender.set(26, 4);   tilesrender.set(33, 4);   tilesrender.set(40, 4); 
			tilesrender.set(47, 4);   tilesrender.set(54, 4);
				//dir
			tilesrender.set(10, 3); tilesrender.set(17, 3);tilesrender.set(24, 3);tilesrender.set(31, 3);tilesrender.set(38, 3);
			tilesrender.set(45, 3); tilesrender.set(52, 3);tilesrender.set(13, 3);tilesrender.set(20, 3);tilesrender.set(27, 3); 
			tilesrender.set(34, 3); tilesrender.set(41, 3);tilesrender.set(48, 3); tilesrender.set(55, 3);
			
			// These corner codes overwrite the side codes set above for cells 49, 52, 54 and 55,
			// so the order of these calls matters.
			tilesrender.set(49, 1); tilesrender.set(52, 2); tilesrender.set(54, 1);  tilesrender.set(55, 2);
			
			tilesrender.set(0, 7);     tilesrender.set(1, 5);            tilesrender.set(2, 5);          tilesrender.set(3, 8);            tilesrender.set(5, 7);                      tilesrender.set(6, 8);  
			
			// Cell 44 gets code 9, the only code drawn on a hole, and is made a hole below.
			tilesrender.set(50, 6);  tilesrender.set(51, 6);           tilesrender.set(44, 9);        
			
			// Holes are every column-4 cell in rows 0 to 7 (4, 11 … 53), all of row 8 (56 to 62),
			// and cell 44 at row 6, column 2.
			tiles.set(4, 0); tiles.set(11, 0); tiles.set(18, 0); tiles.set(25, 0); tiles.set(32, 0); tiles.set(39, 0); tiles.set(46, 0); tiles.set(53, 0);
			tiles.set(60, 0); tiles.set(61, 0); tiles.set(62, 0); tiles.set(56, 0); tiles.set(57, 0); tiles.set(58, 0); tiles.set(44, 0); tiles.set(59, 0);

		
		for(int row = 0; row < numRows; row++) {
			for(int column = 0; column< numColumns; column++) {
				// Birds are created row by row, which gives the row-major index. The yellow
				// texture and type set here are replaced in the next loop.
				birds.add(new Birds(texture4, stage, new Vector2 (TileWidth, TileHeight), column, row, randType(1,5)));
			}
		}
		
		// re-roll each playable bird until it starts without a match
		for(int i=0;i<birds.size();i++) {
			if(tiles.get(i) == 1) {
				// A count of 2 already rejects a type, so no cell starts next to an equal bird in
				// its row or column. A cell has at most four neighbours, so at least one of the
				// five types can pass.
				do{
					birds.get(i).setType(randType(1,5));
				}while(countBirdVertical(i) >= 2 || countBirdHorizontal(i) >= 2);
			}else birds.get(i).setType(Birds.Tipos.Eliminado);
			
			// Also runs for holes, which gives Eliminado birds their texture.
			textureVerify(i);
		}
		
		// Birds play their intro at 2 s. The state is set to updateInicio at 0.5 s and to
		// updateCombine at 3 s, which hides the ready banner and starts play.
		float delay = 2; 
		Timer.schedule(new Timer.Task(){
		    @Override
		    public void run() {
		    	for(int i = 0; i<birds.size();i++) {
		    		birds.get(i).AnimateIntro();
		    	}
		    }
		}, delay);
		
		
		sun = new SolActor(back3, stage);
		readyA = new ReadyActor(ready, stage);
	
		
		float delay2 = 0.5f; 
		Timer.schedule(new Timer.Task(){
		    @Override
		    public void run() {
		    	gamestate = LevelState.updateInicio;
		    }
		}, delay2);
		
		float delay3 = 3; 
		Timer.schedule(new Timer.Task(){
		    @Override
		    public void run() {
		    	gamestate = LevelState.updateCombine;
		    }
		}, delay3);
	
	}

	@Override 
	public void createScreen() { 

	}
	
	@Override
	public void draw(float delta) {
		oCam.update();
	
		batcher.setProjectionMatrix(oCam.combined); 
		batcher.begin();
		// Layers are drawn back to front: background, sun, grid, selector, birds, particles,
		// button, top and bottom bars, and the ready banner last.
		batcher.draw(back1, 0,0);
		sun.draw(batcher);
		
		
		// con walks the cells in the same row-major order as birds and tiles. Each cell sits at x
		// = column * 90 + 40, y = row * 90 + 120, so column 2, row 3 is drawn at (220, 390).
		int con = 0;
		//DRAW TILEMAP
		for(int row = 0; row < numRows; row++) {
			for(int column = 0; column < numColumns; column++) {
				
				if(tilesrender.get(con) == 0) {
					if(tiles.get(con) == 1)	batcher.draw(grid1,column * TileWidth + 40, row * TileHeight + 120);
				}
				else if(tilesrender.get(con) == 1) {
					if(tiles.get(con) == 1) batcher.draw(gridsup,column * TileWidth + 40, row * TileHeight + 120);
				}
				else if(tilesrender.get(con) == 2) {
					if(tiles.get(con) == 1) batcher.draw(gridsup2,column * TileWidth + 40, row * TileHeight + 120);
				}
				else if(tilesrender.get(con) == 3) {
					if(tiles.get(con) == 1) batcher.draw(gridlado,column * TileWidth + 40, row * TileHeight + 120);
				}
				else if(tilesrender.get(con) == 4) {
					if(tiles.get(con) == 1) batcher.draw(gridlado2,column * TileWidth + 40, row * TileHeight + 120);
				}
				else if(tilesrender.get(con) == 5) {
					if(tiles.get(con) == 1) batcher.draw(gridbaixo,column * TileWidth + 40, row * TileHeight + 120);
				}
				else if(tilesrender.get(con) == 6) {
					if(tiles.get(con) == 1) batcher.draw(gridcima,column * TileWidth + 40, row * TileHeight + 120);
				}
				else if(tilesrender.get(con) == 7) {
					if(tiles.get(con) == 1) batcher.draw(gridinf,column * TileWidth + 40, row * TileHeight + 120);
				}
				else if(tilesrender.get(con) == 8) {
					if(tiles.get(con) == 1) batcher.draw(gridinf2,column * TileWidth + 40, row * TileHeight + 120);
				}
				else if(tilesrender.get(con) == 9) {
					// Code 9 is the one case drawn on a hole rather than on a playable cell.
					if(tiles.get(con) == 0) batcher.draw(grid2,column * TileWidth + 40, row * TileHeight + 120);
				}
				
				con++;
			}
		}
		
		
		if(selector) batcher.draw(texture5, sx, sy, TileWidth, TileHeight);
		
		for(int i = 0; i<birds.size();i++) {
		// Birds on holes are never drawn, and birds at y 870 or above are skipped.
		if(tiles.get(i) == 1 && birds.get(i).getY() < 870) birds.get(i).draw(batcher);
		}	
		
		effects.draw(batcher, delta);
				
		butao.draw(batcher);
		batcher.draw(back4, 0,930);
		batcher.draw(back5, 0,-30);
		if(gamestate == LevelState.updateInicio) readyA.draw(batcher);

		batcher.end();
	}

	@Override
	public void update(float delta) {
		if(gamestate == LevelState.updateRemove) {
			System.out.print("A remover");
			for(int i=0;i < birds.size();i++) {
					textureVerify(i);
                    // Resetting at index 0 makes contador count only this pass. textureVerify
                    // first refreshes each bird's texture from its type.
                    if(i == 0) contador=0;
                    if(birds.get(i).isActions()) contador++;
			}
			
			// Nothing happens until no bird has a running action. Then every live run longer than
			// two is queued and animated away. Any cell without such a run sets updateCair, so the
			// state moves on within the same pass.
			if(contador == 0) { for(int i=0;i < birds.size();i++) {
					// removeBirds uses birdsRemove as these counts leave it. When the horizontal
					// count of a live bird is over 2, the vertical count is skipped, so only the
					// row run is queued. Runs of holes (Eliminado) are not removed.
					if(((countBirdHorizontal(i) > 2 && birds.get(i).isAlive()) || (countBirdVertical(i) > 2 && birds.get(i).isAlive()))) {
		                System.out.print(" \n Remove birds \n");
			            removeBirds();
					}else gamestate = LevelState.updateCair;                                                    
				}
			}
		}else if(gamestate == LevelState.updateCair) {
			// On each call, every Nulo gap swaps with the live bird one row up (index + 7), so
			// birds fall one row per call while gaps rise. The loop stops 7 short so that index +
			// 7 stays on the board.
			for(int i=0;i < birds.size()-numColumns;i++) {  //Trocar de posicao para cima
				if(birds.get(i).Type() == Birds.Tipos.Nulo) {
					int y = 1;
					
					if(tiles.get(numColumns + i) == 1 && birds.get(numColumns + i).isAlive()) {
						swapDropBirds(i,numColumns + i);
					}
					// y ends as 1 plus the number of holes directly above the gap. For example,
					// gap 37 (row 5, column 2) sees hole 44 and then playable cell 51, so y = 2.
					for(int h = (numColumns + i); h < birds.size() ;h = h + numColumns) {
						if(tiles.get(h) == 0)  y++; if(tiles.get(h) == 1) break;
					}
					System.out.println("Y= " + y + "i=" + i);
					// When holes sit above and the cell above is Eliminado, the gap jumps over
					// them. For gap 37 it swaps with 37 + 2 * 7 = 51, provided 51 is below 56, its
					// tile is playable and its bird is alive.
					if((y*numColumns) + i < birds.size()-numColumns && y>1 && birds.get((y*numColumns) + i ).isAlive() && (birds.get(numColumns + i).Type() == Birds.Tipos.Eliminado) && tiles.get((y*numColumns) + i) == 1) {
						System.out.println("A trocar especial");
						swapDropBirds(i,(y*numColumns) + i);
					}
				}
			}
			
			for(int i = 0; i < birds.size();i++) { //Calculo de contador da quantidade de actions a ser feito
				if(i == 0) contador = 0;
				if(birds.get(i).isActions()) contador++;
			}
			for(int i = 0; i < birds.size();i++) { //Calculo dos bloqueados
				if(i == 0) bloq = 0;
				if(birds.get(i).Type() == Birds.Tipos.Nulo) bloq++;
			}
			System.out.println("contador: " + contador);
				// Once nothing animates but Nulo gaps remain, they become Remo so they can be
				// refilled, and every hole is set back to Eliminado. bloq still holds the old
				// count, so updateNovas starts on the next call, when the recount gives 0.
				if(contador == 0 && bloq > 0) {
					for(int i = 0; i < birds.size();i++) {
						if(birds.get(i).Type() == Birds.Tipos.Nulo) birds.get(i).setType(Birds.Tipos.Remo);
					}
				
					for(int i = 0; i < birds.size();i++) {
						if(tiles.get(i) == 0) birds.get(i).setType(Birds.Tipos.Eliminado);
						if(birds.get(i).Type() == Birds.Tipos.Nulo) birds.get(i).setType(Birds.Tipos.Remo);
						textureVerify(i);
					}
				}
				
			if(contador == 0 && bloq == 0) { 
				gamestate = LevelState.updateNovas;
			}
			
			
			System.out.println("Bloq: " + bloq);
			
			
			// When all 63 birds of the 7×9 board are animating outside a power-up, their first
			// action is restarted.
			if(contador == birds.size() && powerup != true) {
				for(int i = 0; i < birds.size();i++) {
					if(birds.get(i).isActions()) birds.get(i).getActions().first().reset();
				}
			}
				
		}else if(gamestate == LevelState.updateCairNovas) {
			
		}else if(gamestate == LevelState.updateNovas) {
			// powerup is cleared here, so updateCair's restart of actions stays off only during
			// the drop that follows a power-up.
			powerup = false;
			System.out.print("Novas");
			int j=0;
			// respawn one removed bird per update, starting from the end
			for(int i=birds.size()-1;i >= 0;i--) {
				// j counts respawns in this call. The break at j == 1 limits each call to one
				// bird, the highest-index Remo cell, so the board refills from the top over
				// several calls.
				if(i == birds.size()-1) j=0;
				
					if(birds.get(i).Type() == Birds.Tipos.Remo && tiles.get(i) == 1) {
						j++;
						// The bird is hidden at scale 0 and re-rolled with the same
						// no-equal-neighbour rule as the opening deal, then AnimateRespawn plays.
						do{
							birds.get(i).setScale(0);
			            	birds.get(i).setType(randType(1,5));          
			            }while(countBirdHorizontal(i) >= 2 || countBirdVertical(i) >= 2);
						birds.get(i).AnimateRespawn();
						 textureVerify(i);
						if(j == 1) break;
					}
				 
			}
			
			for(int i = 0; i < birds.size();i++) {
				if(i == 0) contador = 0;
				if(birds.get(i).isActions()) contador++;
			}
	
	            // Play moves on to updateAfter only when a call finds no Remo cell and no bird is
	            // animating.
	            if(contador == 0 && j == 0) {
	            	gamestate = LevelState.updateAfter;
	            }
		}else if(gamestate == LevelState.updateAfter) {
			System.out.print("After");
			// Here contador counts runs found. The break stops at the first live run longer than
			// two.
			contador = 0;
		
			for(int i=0;i < birds.size();i++) {
				if(countBirdHorizontal(i) > 2 && birds.get(i).isAlive()) {
	                System.out.print("\nParaRemove");
					contador++;
					gamestate = LevelState.updateRemove; break;
				}else if(countBirdVertical(i) > 2 && birds.get(i).isAlive()) {
	                System.out.print("\nParaRemove");
					contador++;
					gamestate = LevelState.updateRemove; break;
				}
			}
		
			if(contador == 0) gamestate = LevelState.updateCombine;
		}else if(gamestate == LevelState.updateCombine) {
			// Textures and scale are reset first, then the board is scanned for a move that would
			// make a run of three. Every outcome sets updateUser, so the scans only decide which
			// message is printed.
			int matchMH = 0; int combinador=0;
            System.out.print("A Combinar");
            for(int i = 0; i<birds.size();i++) {
            	textureVerify(i);
            	birds.get(i).setScale(1);
	    	}
            // Checks the row patterns X X _ X and X _ X X within one row (Row of i equals Row of i
            // + 3), for example types A A B A at columns 0 to 3. i stops at 58, so i + 3 reaches
            // at most 61.
            for(int i = 0; i < birds.size()-3 && combinador<=0 && i!=birds.size()-4 ;i++) {
            	  if((birds.get(i).Type() == birds.get(i+1).Type() && birds.get(i).Type() == birds.get(i+3).Type() && birds.get(i).Row() == birds.get(i+3).Row()) || (birds.get(i).Type() == birds.get(i+2).Type() && birds.get(i).Type() == birds.get(i+3).Type() && birds.get(i).Row() == birds.get(i+3).Row())) {
                	        System.out.print("\nCombinacao com H i=" + i );
                	        combinador++;
                	    	gamestate = LevelState.updateUser; break;
                	    }
            }
            // Bent pattern: the birds at j + 7 and j + 9 share a type and a row, and the bird at j
            // + 1 has the same type. That bird sits one row lower, under the gap at j + 8. The
            // loop ends before j reaches 41.
            for(int j = 0; j < birds.size()-(numColumns*3) && matchMH<=0 && j!=birds.size()-(numColumns*3)-1;j++) {
          	  		if((birds.get(numColumns+j).Type() == birds.get(j+2+numColumns).Type() && birds.get(numColumns+j).Type() == birds.get(j+1).Type() && birds.get(numColumns+j).Row() == birds.get(j+2+numColumns).Row() && birds.get(numColumns+j).Column() == birds.get(j+1).Column()-1)) {
          	  			System.out.print("\nCombinacao meio horizontal com i=" + j + "\n");
          	  			matchMH++;
              	    	gamestate = LevelState.updateUser; break;
          	  		}
            }
            if(combinador+matchMH==0)	gamestate = LevelState.updateUser;
		}else if(gamestate == LevelState.updateUser) {
    		powerup = false;
			if(Gdx.input.justTouched()) {
	           		// The touch is converted to stage coordinates before the button and the birds
	           		// are hit-tested.
	           		Vector2 pos = stage.screenToStageCoordinates(new Vector2(Gdx.input.getX(), Gdx.input.getY()));
	           		Vector2 getPos = new Vector2();
	           			    		
	           		// A touch strictly inside the button's rectangle triggers the power-up.
	           		if (pos.x > butao.getX() && pos.x < butao.getX() + butao.getWidth() && pos.y > butao.getY() && pos.y < butao.getY() + butao.getHeight()) {
	       				
	       				selector = false;
	       				
	       				// power up: clears row 4 and column 4
	       				for(int i=birds.size()-1; i>= 0; i--) {
	       					// With the holes set in the constructor, every column-4 cell is a
	       					// hole, so only the playable cells of row 4 are queued.
	       					if(tiles.get(i) == 1) {
		       					if(birds.get(i).Row() == 4) {
			       						effects.Activate(birds.get(i).getX(), birds.get(i).getY());
			               				birdsRemove.add(i);
			               		}else if(birds.get(i).Column() == 4) {
			               				effects.Activate(birds.get(i).getX(), birds.get(i).getY());
			               				birdsRemove.add(i);
			               			}	
	       						}
	       				}
	       				
	       				// removeBirds starts the removal animations at once. updateRemove then
	       				// waits for them to finish before the drop.
	       				powerup = true;
	       				removeBirds();
	       				gamestate = LevelState.updateRemove;
	    				}
	           		
	               		      
	           			// First touch: the first live bird whose getPos result has no -10 becomes
	           			// the selection, and its position feeds the highlight.
	           			if(!match) {
	           				index = -1;
	               			for(int i = 0; i<birds.size();i++) {
	               				getPos = birds.get(i).getPos(pos.x, pos.y);
	               				if(getPos.x == -10 || getPos.y == -10) {
	               					match = false;
	               				}else {
	               					if(birds.get(i).isAlive()) {
	               						index = i;
	               						System.out.print("i1= "+ index+"\n" );
	               						break;
	            				}}
	               			}if(index != -1) {
	               				int clickedRow = birds.get(index).Row();
	               				int clickedColumn = birds.get(index).Column();
	               				selectorRow = clickedRow;
	       						selectorColumn = clickedColumn;
	       						sx = birds.get(index).getX();
	       						sy = birds.get(index).getY();
	               				selector = true;
	               				match = true;
	               			}
	               		}else if (match) {
	               			// Second touch: the touched live bird is found the same way. A swap
	               			// happens only if it shares a column and is one row away, or shares a
	               			// row and is one column away.
	               			index2 = -1;
	               			for(int i = 0; i<birds.size();i++) {
	               				getPos = birds.get(i).getPos(pos.x, pos.y);
	               				if(getPos.x == -10 || getPos.y == -10) {
	               					match = false;
	               				}else {
	               					if(birds.get(i).isAlive()) {
	               						index2 = i;
	               						System.out.print("i2= "+ index2+ " Tipo:" + birds.get(i).getScaleX() + "\n");
	               						break;
	            				}}
	               			}if(index2 != -1) {
	               				int clickedRow = birds.get(index2).Row();
	       						int clickedColumn = birds.get(index2).Column();
	       						if(((clickedRow == selectorRow + 1 || clickedRow == selectorRow - 1) && clickedColumn == selectorColumn) ||
	       				    		   ((clickedColumn == selectorColumn + 1 || clickedColumn==selectorColumn - 1) && clickedRow == selectorRow)) {
	       				    	   // swapBirds runs first because the run counts read the list
	       				    	   // after the exchange.
	       				    	   swapBirds(index,index2);
	       				    	   
	       							
	       				    	   // If all four counts are 2 or less there is no run. swapBirds
	       				    	   // is called again to restore the list and Row/Column, and
	       				    	   // swapBirdsFailed plays the there-and-back animation.
	       				    	   if(countBirdHorizontal(index) <=2 && countBirdVertical(index) <=2 && countBirdHorizontal(index2) <=2 && countBirdVertical(index2) <=2) {
	       				    		   System.out.print("Diferente\n");
        				    		   swapBirds(index,index2);       				    		   
	       								swapBirdsFailed(index,index2);
	       							    selector = false; index=-1; index2=-1; match=false;
	       				    	   }else {
	       				    		   	System.out.print("Igual\n");
	       				    		   	// A run of three or more hands play to updateRemove, which
	       				    		   	// recounts the run and removes it.
	       				    		   	selector = false; index=-1; index2=-1; match=false;
		       				    	   	gamestate = LevelState.updateRemove;
	       				    	   }
	       					} else {
	       							// A touch that is not adjacent moves the selection to that
	       							// bird and keeps waiting for a partner.
	       							selectorRow = clickedRow;
	       							selectorColumn = clickedColumn;
	       							sx = birds.get(index2).getX();
	       							sy = birds.get(index2).getY();
	       							index = index2; 
	       							index2 = -1;
	       							match = true;
	       							selector = true;
	       							return;
	       						}
	           				
	               			}
	               		}
	       		}
			} 	
		}

@Override
public void cleanScreen() {
		
}

@Override
public void cleaner() {
		// Releases all 22 textures and the particle effects.
		for(Texture t : new Texture[] {ready, texture, texture2, texture3, texture4, texture5, texture6, back1, back2, back3, back4, back5,
				gridinf, gridinf2, gridsup, gridsup2, gridlado, gridlado2, gridbaixo, gridcima, grid1, grid2}) t.dispose();
		effects.dispose();
		}
		
		public static Tipos randType(int min, int max) {
		    Random rand = new Random();
		    // The range is inclusive: randType(1,5) yields 1 to 5. Any number outside 1 to 5 gives
		    // Nulo.
		    int randomNum = rand.nextInt((max - min) + 1) + min;
		    
		    if(randomNum == 1)  return Tipos.Azul;
		    else if(randomNum == 2) return Tipos.Vermelho;
		    else if(randomNum == 3) return Tipos.Verde;
		    else if(randomNum == 4) return Tipos.Amarelo;
		    else if(randomNum == 5) return Tipos.Rosa;
	
		    return Tipos.Nulo;
		  }
		
		/**
		 * Sets the bird's texture from its type. Nulo and Remo birds keep whatever texture they
		 * had, and Eliminado birds use the same texture as the button.
		 */
		public void textureVerify(int i) {
			if(birds.get(i).Type() == Birds.Tipos.Azul) birds.get(i).swapTexture(texture);
			if(birds.get(i).Type() == Birds.Tipos.Vermelho) birds.get(i).swapTexture(texture2);
			if(birds.get(i).Type() == Birds.Tipos.Verde) birds.get(i).swapTexture(texture3);
			if(birds.get(i).Type() == Birds.Tipos.Amarelo) birds.get(i).swapTexture(texture4);
			if(birds.get(i).Type() == Birds.Tipos.Rosa) birds.get(i).swapTexture(texture6);
			if(birds.get(i).Type() == Birds.Tipos.Eliminado) birds.get(i).swapTexture(texture5);
		}
		
		/**
		 * Returns true when cell i holds tipo on the given row. The row check stops runs at row
		 * ends: cell 7 (row 1, column 0) does not join cell 6, which is on row 0.
		 */
		public boolean sameBirdHorizontal(int i, Birds.Tipos tipo, int row) {
			if(i > birds.size()-1) return false;
			if(i < 0) return false;
			if (birds.get(i) == null ) return false;
			if(row < 0) return false;
			if(row  > numRows-1) return false;
			if(tipo == birds.get(i).Type() && birds.get(i).Row() == row ) {
				return true;
			}
			return false;
		}
		
		/**
		 * Vertical counterpart. Indices outside 0 to 62 end a run, and the Column check keeps the
		 * run within one column.
		 */
		public boolean sameBirdVertical(int i, Birds.Tipos tipo, int column) {
			if(i > (numRows * numColumns)-1) return false;
			if(i < 0) return false;
			if (birds.get(i) == null ) return false;
			if(tipo == birds.get(i).Type() && birds.get(i).Column() == column ) {
				return true;
			}
			return false;
		}
		
		/**
		 * Walks left and then right from index while sameBirdHorizontal holds, and returns the run
		 * length including the start. Each visited index is appended to birdsRemove. A length of 2
		 * or less clears the whole list, including entries left by earlier calls, so a later count
		 * can erase a run that was already recorded.
		 */
		public int countBirdHorizontal(int index) {
			int iA = index;
			int iB = index;
			Tipos tipo = birds.get(index).Type();
			int row = birds.get(index).Row();
			int tamanho = 1;
			
			if(index != -1) {
				birdsRemove.add(index);

				while(sameBirdHorizontal(iA - 1, tipo, row)) {
					iA--;
					tamanho++;
					birdsRemove.add(iA);
				}
				iA = index;
				while(sameBirdHorizontal((iB + 1), tipo, row)) {
					iB++;
					tamanho++;
					birdsRemove.add(iB);
				}
				
				if(tamanho <= 2) {
	               	birdsRemove.clear();
	            }
				return tamanho;
			}else return 1;
		}
		
		/**
		 * Same scheme, stepping by numColumns down and up the column, and adding to or clearing
		 * birdsRemove in the same way.
		 */
		public int countBirdVertical(int index) {
			int iA = index;
			int iB = index;
            Tipos tipo = birds.get(index).Type();
			int column = birds.get(index).Column();
			int tamanho = 1;
			
			if(index != -1) {
				
				birdsRemove.add(index);
				while(sameBirdVertical(iA - numColumns, tipo, column)) {
					iA = iA - numColumns;
					tamanho++;
					birdsRemove.add(iA);
				}   
				iA = index;
				while(sameBirdVertical((numColumns + iB), tipo, column)) {
					iB = iB + numColumns;
					tamanho++;
					birdsRemove.add(iB);
				}
				
					if(tamanho <=2) {
						birdsRemove.clear();
					}
					return tamanho;
			}else return 1;
		}
	
		/**
		 * Exchanges Row/Column and the list slots together so that index and grid cell stay in
		 * step. Each bird is then animated to its new cell at column * 90 + 40, row * 90 + 120.
		 * Calling it twice on the same pair restores the board.
		 */
		public void swapBirds(int i1, int i2) { 
			
			int colA = birds.get(i1).Column();
			int colB = birds.get(i2).Column();
			int rowA = birds.get(i1).Row();
			int rowB  = birds.get(i2).Row();
			
			
			birds.get(i1).setColumn(colB);
				birds.get(i1).setRow(rowB);
					
			birds.get(i2).setColumn(colA);
				birds.get(i2).setRow(rowA);
			
			
			Collections.swap(birds, i1, i2);
				
			birds.get(i1).AnimateSwap(colA * TileWidth + 40, rowA * TileHeight + 120);
			birds.get(i2).AnimateSwap(colB * TileWidth + 40, rowB * TileHeight + 120);
		}
		
		
/**
 * Leaves the board unchanged. The list is swapped only so that each bird gets the animation toward
 * the other's cell and back, then it is swapped back, and Row/Column are never touched.
 */
public void swapBirdsFailed(int i1, int i2) { 
			
			int colA = birds.get(i1).Column();
			int colB = birds.get(i2).Column();
			int rowA = birds.get(i1).Row();
			int rowB  = birds.get(i2).Row();
			
			
			Collections.swap(birds, i1, i2);
				
			birds.get(i1).AnimateSwapFailed(colA * TileWidth + 40, rowA * TileHeight + 120, colB * TileWidth + 40, rowB * TileHeight + 120);
			birds.get(i2).AnimateSwapFailed(colB * TileWidth + 40, rowB * TileHeight + 120, colA * TileWidth + 40, rowA * TileHeight + 120);
	
			Collections.swap(birds, i1, i2);
		}
		
		
		/**
		 * Same exchange as swapBirds but with the drop animation. updateCair uses it to trade a
		 * gap with a bird above.
		 */
		public void swapDropBirds(int i1, int i2) { 
			
			int colA = birds.get(i1).Column();
			int colB = birds.get(i2).Column();
			int rowA = birds.get(i1).Row();
			int rowB  = birds.get(i2).Row();
			
			
			birds.get(i1).setColumn(colB);
				birds.get(i1).setRow(rowB);
					
			birds.get(i2).setColumn(colA);
				birds.get(i2).setRow(rowA);
			
			
			Collections.swap(birds, i1, i2);
				
			birds.get(i1).AnimateDrop(colA * TileWidth + 40, rowA * TileHeight + 120);
			birds.get(i2).AnimateDrop(colB * TileWidth + 40, rowB * TileHeight + 120);
		}
		
public void removeBirds() {

		int i;															  //REMOVE DUPLICATOS ARRAYS
		// Duplicates arise because the row and column scans both add their starting cell. Removing
		// them keeps any bird's removal animation from starting twice.
		removeDuplicates(birdsRemove);
		
		System.out.print("Size: " + birdsRemove.size());
			
			for(i = 0; i < birdsRemove.size();i++) {
				birds.get(birdsRemove.get(i)).AnimateRemove();
			}
			birdsRemove.clear();
	}
	
	/**
	 * Stable, in-place removal of duplicates that keeps first occurrences. For example, [5, 6, 5,
	 * 7] compacts to [5, 6, 7], and the leftover tail is cut from the end.
	 */
	public static <T> void removeDuplicates(ArrayList<T> list)
	{
	    // Store unique items in result.
	    int size = list.size();
	    int out = 0;
	    // this Set will act as a filter for duplicate of values.
	    Set<T> encountered = new HashSet<T>();
	    int in = 0;
	    while (in < size){
	    	T t = list.get(in);
	        boolean first = encountered.add(t); 
	        if (first){
	        		list.set(out++, t);
	        }
	        in++;
	    }
	    // shorten arrayList
	    while(out < size){
	    	list.remove(--size);
	    }
	}
 
	/**
	 * Restarts the first action of every bird that has actions, as updateCair does when all 63
	 * birds are animating.
	 */
	public void clearActions() {
		for(int i = 0; i < birds.size();i++) {
			if(birds.get(i).isActions()) birds.get(i).getActions().first().reset();
		}
	}
}
