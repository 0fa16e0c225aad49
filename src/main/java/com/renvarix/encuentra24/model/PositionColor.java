/*
 * Mutable pair of int values named green and orange; the no-arg constructor leaves both at 0.
 */
package com.renvarix.encuentra24.model;

public class PositionColor {
	private int green, orange;
	
	public PositionColor(int green, int orange){
		this.green = green;
		this.orange = orange;
	}
	
	public PositionColor() {
	}

	public int getGreen() {
		return green;
	}


	public int getOrange() {
		return orange;
	}


	public void setGreen(int green) {
		this.green = green;
	}


	public void setOrange(int orange) {
		this.orange = orange;
	}
}
