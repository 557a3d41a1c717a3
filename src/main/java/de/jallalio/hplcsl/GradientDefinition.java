package de.jallalio.hplcsl;

/**
 * Gradient definition point made of a time point and the fraction at that time.
 *
 */
public class GradientDefinition {
	
	private double time;
	private double fraction;
	
	/**
	 * Both values are stored as given. Neither time nor fraction is clamped, unlike
	 * Definition.setSolventBFraction.
	 */
	public GradientDefinition(double time, double fraction) {
		this.time = time;
		this.fraction = fraction;
	}
	
	public double getTime() {
		return this.time;
	}
	
	public void setTime(double time) {
		this.time = time;
	}
	
	public double getFraction() {
		return this.fraction;
	}
	
	public void setFraction(double fraction) {
		this.fraction = fraction;
	}
}
