/*
 * Collects every input of a simulation (solvents, temperature, flow, column, band-broadening
 * terms, detector settings, time window, compounds and an optional gradient). Numeric setters
 * clamp into fixed ranges, and the start and end time setters bound each other using whichever
 * value is currently stored. hasAllElements uses zero or null as the marker for "not yet set", and
 * chooses its checks from the isGradient flag.
 */
package de.jallalio.hplcsl;

import java.util.List;

/**
 * Contains all information for a simulation.  
 */
public class Definition {

	public static enum Solvent {
		WATER,
		ACETONITRILE,
		METHANOL
	}
	
	private Solvent solventA;
	private Solvent solventB;
	/**
	 * Starts at 0, which hasAllElements reads as unset. The setter can never store 0 because it
	 * clamps to at least 10.
	 */
	private double temperature = 0;
	private double solventBFraction = 0;
	private double mixingVolume;
	private double nonMixingVolume;
	private double interparticlePorosity;
	private double intraparticlePorosity;
	private double flowRate;
	private double aTerm;
	private double bTerm;
	private double cTerm;
	private double injectionVolume;
	private double timeConstant;
	private double noise;
	private double signalOffset;
	private double startTime = 0;
	private double endTime = 0;
	/**
	 * Defaults to true, so an automatically chosen time range is assumed until it is switched off.
	 */
	private boolean autoTimeRange = true;
	private int numberOfPoints;
	private double tubingLength;
	private double tubingDiameter;
	/**
	 * This flag, not isGradientMode, decides which fields hasAllElements requires.
	 */
	private boolean isGradient;
	private List<Compound> compounds;
	private Column column;
	private List<GradientDefinition> gradientDefinition;

	public void setTemperature(double temperature) {
		// Clamps into 10 to 150, for example 200 becomes 150 and 5 becomes 10.
		this.temperature = Math.min(150, Math.max(10, temperature));
	}

	public double getTemperature() {
		return temperature;
	}

	public void setSolventBFraction(double solventBFraction) {
		// Clamps into 0 to 100. A stored 0 makes hasAllElements report an isocratic definition as
		// incomplete.
		this.solventBFraction = Math.min(100, Math.max(0, solventBFraction));
	}

	public double getSolventBFraction() {
		return this.solventBFraction;
	}

	public void setMixingVolume(double mixingVolume) {
		this.mixingVolume = Math.min(999999, Math.max(0.01, mixingVolume));
	}

	public double getMixingVolume() {
		return this.mixingVolume;
	}

	public void setNonMixingVolume(double nonMixingVolume) {
		this.nonMixingVolume = Math.min(999999, Math.max(0.01, nonMixingVolume));
	}

	public double getNonMixingVolume() {
		return this.nonMixingVolume;
	}

	public void setColumn(Column column) {
		this.column = column;
	}
	
	public Column getColumn() {
		return this.column;
	}

	public void setInterparticlePorosity(double interparticlePorosity) {
		// Keeps the porosity strictly between 0 and 1, for example 1.2 becomes 0.999.
		this.interparticlePorosity = Math.min(0.999, Math.max(0.001, interparticlePorosity));
	}

	public double getInterparticlePorosity() {
		return this.interparticlePorosity;
	}

	public void setIntraparticlePorosity(double intraparticlePorosity) {
		this.intraparticlePorosity = Math.min(0.999, Math.max(0.001, intraparticlePorosity));
	}

	public double getIntraparticlePorosity() {
		return this.intraparticlePorosity;
	}

	public void setFlowRate(double flowRate) {
		this.flowRate = Math.min(999999, Math.max(0.000001, flowRate));
	}

	public double getFlowRate() {
		return this.flowRate;
	}
	
	public void setATerm(double aTerm) {
		this.aTerm = Math.min(999999, Math.max(0.000001, aTerm));
	}

	public double getATerm() {
		return this.aTerm;
	}

	public void setBTerm(double bTerm) {
		this.bTerm = Math.min(999999, Math.max(0.000001, bTerm));
	}

	public double getBTerm() {
		return this.bTerm;
	}

	public void setCTerm(double cTerm) {
		this.cTerm = Math.min(999999, Math.max(0.000001, cTerm));
	}

	public double getCTerm() {
		return this.cTerm;
	}

	public void setInjectionVolume(double injectionVolume) {
		this.injectionVolume = Math.min(999999, Math.max(0.000001, injectionVolume));
	}

	public double getInjectionVolume() {
		return this.injectionVolume;
	}

	public void setTimeConstant(double timeConstant) {
		this.timeConstant = Math.min(999999, Math.max(0.000001, timeConstant));
	}

	public double getTimeConstant() {
		return this.timeConstant;
	}

	public void setNoise(double noise) {
		this.noise = Math.min(999999, Math.max(0.000001, noise));
	}

	public double getNoise() {
		return this.noise;
	}

	public void setSignalOffset(double signalOffset) {
		this.signalOffset = Math.min(999999, Math.max(0, signalOffset));
	}

	public double getSignalOffset() {
		return this.signalOffset;
	}

	/**
	 * The upper bound is the end time stored at the moment of the call, so the end time should be
	 * set first. With an end time of 10, setStartTime(12) stores 9.999999 and setStartTime(-3)
	 * stores 0.
	 */
	public void setStartTime(double startTime) {
		if (startTime < 0) {
			this.startTime = 0;
		} else if (startTime > this.endTime) {
			this.startTime = this.endTime - 0.000001;
		} else {
			this.startTime = startTime;
		}
	}

	public double getStartTime() {
		return this.startTime;
	}

	/**
	 * A value below the current start time is lifted just above it. With a start time of 5,
	 * setEndTime(2) stores 5.000001. Values above 999999 are capped.
	 */
	public void setEndTime(double endTime) {
		if (endTime < this.startTime) {
			this.endTime = this.startTime + 0.000001;
		} else if (endTime > 999999) {
			this.endTime = 999999;
		} else {
			this.endTime = endTime;
		}
	}

	public double getEndTime() {
		return this.endTime;
	}
	
	public boolean isAutoTimeRange() {
		return this.autoTimeRange;
	}
	
	public void setAutoTimeRange(boolean autoTimeRange) {
		this.autoTimeRange = autoTimeRange;
	}

	public void setNumPoints(int numPoints) {
		// Clamps into 2 to 100000 points.
		this.numberOfPoints = Math.min(100000, Math.max(2, numPoints));
	}

	public int getNumberOfPoints() {
		return this.numberOfPoints;
	}

	public void setTubingLength(double tubingLength) {
		// Unlike most other lengths, 0 is allowed here, and hasAllElements does not check the
		// tubing values.
		this.tubingLength = Math.min(999999, Math.max(0, tubingLength));
	}

	public double getTubingLength() {
		return this.tubingLength;
	}

	public void setTubingDiameter(double tubingDiameter) {
		this.tubingDiameter = Math.min(999999, Math.max(0, tubingDiameter));
	}

	public double getTubingDiameter() {
		return this.tubingDiameter;
	}
	
	public Solvent getSolventA() {
		return solventA;
	}
	
	public void setSolventA(final Solvent solventA) {
		this.solventA = solventA;
	}
	
	public Solvent getSolventB() {
		return solventB;
	}
	
	public void setSolventB(final Solvent solventB) {
		this.solventB = solventB;
	}

	public List<Compound> getCompounds() {
		return this.compounds;
	}
	
	public void setCompounds(List<Compound> compounds) {
		this.compounds = compounds;
	}
	
	public List<GradientDefinition> getGradientDefinition() {
		return this.gradientDefinition;
	}
	
	public void setGradientDefinition(List<GradientDefinition> gradientDefinition) {
		this.gradientDefinition = gradientDefinition;
	}
	
	/**
	 * True whenever a gradient list has been set, even an empty one. This is independent of the
	 * isGradient flag.
	 */
	public boolean isGradientMode(){
		if (this.gradientDefinition != null) {
			return true;
		} else {
			return false;
		}
	}
	
	public boolean isGradient() {
		return this.isGradient;
	}
	
	public void setGradient(boolean isGradient) {
		this.isGradient = isGradient;
	}
	
	/**
	 * Reports whether the required inputs are set, treating 0 or null as missing. Gradient mode
	 * requires the mixing and non-mixing volumes but not the B fraction. Isocratic mode requires a
	 * non-zero B fraction. Neither branch checks compounds, porosities, the time window or the
	 * gradient list.
	 */
	public boolean hasAllElements() {
		if (this.isGradient) {
			if (this.solventA == null ||
					this.solventB == null ||
					this.temperature == 0 ||
					this.injectionVolume == 0 ||
					this.flowRate == 0 ||
					this.column == null ||
					this.aTerm == 0 ||
					this.bTerm == 0 ||
					this.cTerm == 0 ||
					this.mixingVolume == 0 ||
					this.nonMixingVolume == 0) {
				return false;
			}
		} else {
			if (this.solventA == null ||
					this.solventB == null ||
					this.temperature == 0 ||
					this.solventBFraction == 0 ||
					this.injectionVolume == 0 ||
					this.flowRate == 0 ||
					this.column == null ||
					this.aTerm == 0 ||
					this.bTerm == 0 ||
					this.cTerm == 0) {
				return false;
			}
		}
		
		return true;
	}
}
