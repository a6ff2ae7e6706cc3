/*
 * Declares a class with no members, so it holds no state or behavior.
 */
package com.lorlevik.objects;

public class Enemy {

}
