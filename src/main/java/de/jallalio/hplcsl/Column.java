/*
 * Holds a column's name, particle size, diameter and length. Each setter clamps its number into a
 * fixed range, but both constructors store values as given, so a column built with the
 * four-argument constructor can keep sizes the setters would reject.
 */
package de.jallalio.hplcsl;

/**
 * Contains all information regarding to a column.
 *
 */
public class Column {
	private String name;
	private double particleSize = 0;
	private double diameter = 0;
	private double length = 0;
	
	/**
	 * Leaves the name null and all three sizes at 0 until the setters are called.
	 */
	public Column() { }
	
	/**
	 * Values are stored unclamped, so a length of 0 stays 0 here, whereas setLength(0) stores
	 * 0.01.
	 */
	public Column(String name, double particleSize, double diameter, double length){
		this.name = name;
		this.particleSize = particleSize;
		this.diameter = diameter;
		this.length = length;
	}
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public double getParticleSize() {
		return particleSize;
	}
	
	public void setParticleSize(double particleSize) {
		// Clamps into 0.000001 to 999999, for example 0 becomes 0.000001 and 2000000 becomes
		// 999999.
		this.particleSize = Math.min(999999, Math.max(0.000001, particleSize));
	}
	
	public double getDiameter() {
		return diameter;
	}
	
	public void setDiameter(double diameter) {
		this.diameter = Math.min(999999, Math.max(0.01, diameter));
	}
	
	public double getLength() {
		return length;
	}
	
	public void setLength(double length) {
		this.length = Math.min(999999, Math.max(0.01, length));
	}
}
