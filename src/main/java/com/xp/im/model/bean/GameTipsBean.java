/*
 * Declares an empty class with no fields or methods.
 */
package com.xp.im.model.bean;

public class GameTipsBean {}
