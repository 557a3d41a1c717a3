package de.jallalio.hplcsl;

import de.jallalio.hplcsl.internal.Globals;

/**
 * Saves all information holding a compound soluted in the mobile phase.
 *
 */
public class Compound {
	
	private String compoundName;
	/**
	 * Not set by loadCompoundInfo. It stays 0 until setConcentration is called.
	 */
	private double concentration;
	private double logkwvsTSlope;
	private double logkwvsTIntercept;
	private double svsTSlope;
	private double svsTIntercept;
	private double molarVolume;
	/**
	 * retentionTime, sigma, w and k are not loaded from the tables. They stay 0 until their
	 * setters are called.
	 */
	private double retentionTime;
	private double sigma;
	private double w;
	private int compoundIndex;
	private double k;
	
	/**
	 * Loads the information for a compound. Information are:
	 * 1. Compound name
	 * 2. Slope and intercept for calculation of the capacity factor from the temperature.
	 * 3. Slope and intercept for calculation of the fraction of the solvent B from the temperature.
	 * 4. Molar volume of the compound.
	 * 
	 * @param compoundIndex index of the compound to load inside the list of compounds.
	 * @param solvent organic modifier used as solvent.
	 * @param stationaryPhase index of the stationary phase.
	 * @return always true.
	 */
	public boolean loadCompoundInfo(int compoundIndex, Definition.Solvent solvent, final int stationaryPhase) {
		// Only ACETONITRILE and METHANOL select a table row. For WATER or null the index stays -1,
		// and the LSSTDataArray lookup throws ArrayIndexOutOfBoundsException.
		int organicModifier = -1;
		if (Definition.Solvent.ACETONITRILE.equals(solvent)) {
			organicModifier = 0;
		} else if(Definition.Solvent.METHANOL.equals(solvent)) {
			organicModifier = 1;
		}
		this.compoundIndex = compoundIndex;
		// stationaryPhase is the first index and compoundIndex the second in every table. Both
		// must be in range or the lookup throws.
		this.compoundName = Globals.CompoundNameArray[stationaryPhase][compoundIndex];
		// Columns 0 to 3 of the selected row fill the log kw slope and intercept, then the S slope
		// and intercept, in that order.
		this.logkwvsTSlope = Globals.LSSTDataArray[stationaryPhase][compoundIndex][organicModifier][0];
		this.logkwvsTIntercept = Globals.LSSTDataArray[stationaryPhase][compoundIndex][organicModifier][1];
		this.svsTSlope = Globals.LSSTDataArray[stationaryPhase][compoundIndex][organicModifier][2];
		this.svsTIntercept = Globals.LSSTDataArray[stationaryPhase][compoundIndex][organicModifier][3];
		this.molarVolume = Globals.MolarVolumeArray[stationaryPhase][compoundIndex];
		return true;
	}
	
	public String getCompoundName() {
		return compoundName;
	}

	public void setCompoundName(String compoundName) {
		this.compoundName = compoundName;
	}

	public double getConcentration() {
		return concentration;
	}

	public void setConcentration(double concentration) {
		this.concentration = concentration;
	}

	public double getLogkwvsTSlope() {
		return logkwvsTSlope;
	}

	public void setLogkwvsTSlope(double logkwvsTSlope) {
		this.logkwvsTSlope = logkwvsTSlope;
	}

	public double getLogkwvsTIntercept() {
		return logkwvsTIntercept;
	}

	public void setLogkwvsTIntercept(double logkwvsTIntercept) {
		this.logkwvsTIntercept = logkwvsTIntercept;
	}

	public double getSvsTSlope() {
		return svsTSlope;
	}

	public void setSvsTSlope(double svsTSlope) {
		this.svsTSlope = svsTSlope;
	}

	public double getSvsTIntercept() {
		return svsTIntercept;
	}

	public void setSvsTIntercept(double svsTIntercept) {
		this.svsTIntercept = svsTIntercept;
	}

	public double getMolarVolume() {
		return molarVolume;
	}

	public void setMolarVolume(double molarVolume) {
		this.molarVolume = molarVolume;
	}
	
	public double getRetentionTime() {
		return retentionTime;
	}
	
	public void setRetentionTime(double retentionTime) {
		this.retentionTime = retentionTime;
	}
	
	public double getSigma() {
		return sigma;
	}
	
	public void setSigma(double sigma) {
		this.sigma = sigma;
	}
	
	public double getW() {
		return w;
	}
	
	public void setW(double w) {
		this.w = w;
	}

	public int getCompoundIndex() {
		return compoundIndex;
	}
	
	public void setCompoundIndex(int compoundIndex) {
		this.compoundIndex = compoundIndex;
	}
	
	public double getK() {
		return k;
	}
	
	public void setK(double k) {
		this.k = k;
	}
}
