/*
 * Declares the platform calls the game uses for Google sign-in and sign-out, achievements,
 * leaderboard scores, sign-in status and rating the game.
 */
package com.lorlevik.handler;

public interface GoogleInterface {
	public void loginGoogle();
	public void logoutGoogle();
	public void unlockAchievement(String achievement);
	public void setAchievementIncrement(String achievement,int i);
	public void submitScore (String leaderboard,int score );
	public void showAchievements();
	public void showLeaderboards();
	public boolean getSignedIn();
	public void rateGame();
}
