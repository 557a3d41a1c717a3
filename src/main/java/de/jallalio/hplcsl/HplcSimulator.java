package de.jallalio.hplcsl;

import de.jallalio.hplcsl.internal.Calculator;
import de.jallalio.hplcsl.internal.Initializer;

/**
 * This class enables access to all functionalities of the API.
 *
 */
public class HplcSimulator {
	
	/**
	 * This one Calculator serves every call made on this simulator.
	 */
	private Calculator calculator = new Calculator();
	
	/**
	 * Creates a new {@link Definition} with defined initial values.
	 * @return returns the Definition with the initial values.
	 */
	public Definition createDefinition() {
		Definition definition = new Definition();
		
		Initializer.initDefinition(definition);
		
		return definition;
	}
	
	/**
	 * Function that performs the variable calculations of a HPLC simulation. 
	 * @param definition is the {@link Definition} object 
	 * containing all input values for the calculation. 
	 * @return returns the calculated results as {@link Results} object.
	 */
	public Results calculateParameter(Definition definition) {
		// The Definition is passed on as is. Neither calculate method calls hasAllElements first.
		return calculator.performVariableCalculations(definition);
	}
	
	/**
	 * Function that calculates a HPLC simulation and returns the results and the chromatogram
	 * as a time series. 
	 * @param definition {@link Definition} object for calculation.
	 * @return returns the calculated results as {@link Chromatogram} object.
	 */
	public Chromatogram calculateChromatogram(Definition definition) {
		// This produces a Chromatogram that bundles the summed series, one series per compound and
		// the Results.
		return calculator.performCalculations(definition);
	}
}
