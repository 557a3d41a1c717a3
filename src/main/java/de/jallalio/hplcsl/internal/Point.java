package de.jallalio.hplcsl.internal;

/**
 * A point of a {@link de.jallalio.hplcsl.TimeSeries}: a time in minutes and the value at
 * that time.
 */
public class Point {
	private double x;
	private double y;
	
	/**
	 * @param x the time in minutes.
	 * @param y the value at that time.
	 */
	public Point(double x, double y) {
		this.x = x;
		this.y = y;
	}
	
	/**
	 * @return the time in minutes.
	 */
	public double getX() {
		return this.x;
	}
	
	/**
	 * @return the value at the time.
	 */
	public double getY() {
		return this.y;
	}
}
