/*
 * Holds the computed values of one simulation (dwell, velocities, plate height, plate count,
 * backpressure, viscosity, diffusion coefficient, time window, porosity, void values and tubing
 * volume). All eighteen values are fixed by the constructor, and the class offers only getters, so
 * a Results object does not change after it is built.
 */
package de.jallalio.hplcsl;

/**
 * Class containing the calculated results.
 *
 */
public class Results {
	
	private double dwellVolume;
	private double dwellTime;
	private double openTubeVelocity;
	private double interstitialVelocity;
	private double chromatographicVelocity;
	private double reducedVelocity;
	private double hetp;
	private double theoreticalPlates;
	private double backpressure;
	private double eluentViscosity;
	private double diffusionsCoefficient;
	/**
	 * These zero initializers have no lasting effect, because the constructor always assigns both
	 * fields.
	 */
	private double startTime = 0;
	private double endTime = 0;
	private double totalPorosity;
	private double voidVolume;
	private double voidTime;
	private double reducedPlateHeight;
	private double tubingVolume;
	
	/**
	 * All eighteen parameters are doubles matched by position only. Swapping two arguments still
	 * compiles and silently stores the values under the wrong getters, so callers must keep this
	 * exact order.
	 */
	public Results(double dwellVolume, double dwellTime,
			double openTubeVelocity, double interstitialVelocity,
			double chromatographicVelocity, double reducedVelocity,
			double hetp, double theoreticalPlates, double backpressure,
			double eluentViscosity, double diffusionsCoefficient,
			double startTime, double endTime, double totalPorosity,
			double voidVolume, double voidTime,
			double reducedPlateHeight, double tubingVolume){
		this.dwellVolume = dwellVolume;
		this.dwellTime = dwellTime;
		this.openTubeVelocity = openTubeVelocity;
		this.interstitialVelocity = interstitialVelocity;
		this.chromatographicVelocity = chromatographicVelocity;
		this.reducedVelocity = reducedVelocity;
		this.hetp = hetp;
		this.theoreticalPlates = theoreticalPlates;
		this.backpressure = backpressure;
		this.eluentViscosity = eluentViscosity;
		this.diffusionsCoefficient = diffusionsCoefficient;
		this.startTime = startTime;
		this.endTime = endTime;
		this.totalPorosity = totalPorosity;
		this.voidVolume = voidVolume;
		this.voidTime = voidTime;
		this.reducedPlateHeight = reducedPlateHeight;
		this.tubingVolume = tubingVolume;
	}
	
	/**
	 * Every getter returns its field unchanged, with no rounding or unit conversion.
	 */
	public double getDwellVolume() {
		return this.dwellVolume;
	}

	public double getDwellTime() {
		return this.dwellTime;
	}

	public double getOpenTubeVelocity() {
		return this.openTubeVelocity;
	}

	public double getInterstitialVelocity() {
		return this.interstitialVelocity;
	}

	public double getChromatographicVelocity() {
		return this.chromatographicVelocity;
	}

	public double getReducedVelocity() {
		return this.reducedVelocity;
	}

	public double getHetp() {
		return this.hetp;
	}

	public double getTheoreticalPlates() {
		return this.theoreticalPlates;
	}

	public double getBackpressure() {
		return this.backpressure;
	}

	public double getEluentViscosity() {
		return this.eluentViscosity;
	}

	public double getDiffusionsCoefficient() {
		return this.diffusionsCoefficient;
	}
	
	public double getStartTime() {
		return this.startTime;
	}
	
	public double getEndTime() {
		return this.endTime;
	}
	
	public double getTotalPorosity() {
		return this.totalPorosity;
	}
	
	public double getVoidVolume() {
		return this.voidVolume;
	}
	
	public double getVoidTime() {
		return this.voidTime;
	}
	
	public double getReducedPlateHeight() {
		return this.reducedPlateHeight;
	}
	
	public double getTubingVolume() {
		return this.tubingVolume;
	}
}
