/*
 * Declares the Facebook login, posting and connection-check calls that a platform class supplies.
 */
package com.lorlevik.handler;

public interface FacebookInterface {
	public void tryToLogInFB();
	public void tryToPostFB();
	public boolean fbconnected();
}
