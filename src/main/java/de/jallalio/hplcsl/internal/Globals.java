package de.jallalio.hplcsl.internal;

/**
 * The compound table read by {@link de.jallalio.hplcsl.Compound#loadCompoundInfo}. Every table
 * is indexed by stationary phase first and compound second. There is one stationary phase, a
 * C18 column (index 0). The values are approximate and only illustrative.
 */
public class Globals {
	
	/**
	 * Name of each compound, [stationaryPhase][compound].
	 */
	public static String[][] CompoundNameArray = {
		{
			"Phenol",
			"Acetophenone",
			"Benzene",
			"Nitrobenzene",
			"Toluene",
			"Ethylbenzene",
			"Propylbenzene",
			"Butylbenzene"
		}
	};
	
	/**
	 * Linear solvent strength data, [stationaryPhase][compound][modifier][column]. The modifier is
	 * 0 for acetonitrile and 1 for methanol. The columns are log kw vs T slope, log kw vs T
	 * intercept, S vs T slope and S vs T intercept, T in °C.
	 */
	public static double[][][][] LSSTDataArray = {
		{
			{{-0.010, 1.75, -0.006, 3.15}, {-0.010, 2.05, -0.006, 3.85}},
			{{-0.010, 2.15, -0.006, 3.45}, {-0.011, 2.55, -0.006, 4.15}},
			{{-0.010, 2.45, -0.006, 3.45}, {-0.011, 2.75, -0.006, 4.05}},
			{{-0.010, 2.55, -0.006, 3.55}, {-0.011, 2.70, -0.006, 4.15}},
			{{-0.011, 2.95, -0.006, 3.95}, {-0.012, 3.35, -0.007, 4.55}},
			{{-0.012, 3.45, -0.007, 4.25}, {-0.013, 3.95, -0.007, 4.95}},
			{{-0.013, 3.95, -0.007, 4.60}, {-0.014, 4.55, -0.008, 5.40}},
			{{-0.014, 4.45, -0.008, 4.95}, {-0.015, 5.15, -0.008, 5.85}}
		}
	};
	
	/**
	 * Molar volume (Le Bas) of each compound in cm³/mol, [stationaryPhase][compound].
	 */
	public static double[][] MolarVolumeArray = {
		{103.4, 140.4, 96.0, 122.7, 118.2, 140.4, 162.6, 184.8}
	};
}
