package de.jallalio.hplcsl.internal;

import de.jallalio.hplcsl.Column;
import de.jallalio.hplcsl.Compound;
import de.jallalio.hplcsl.Definition;
import de.jallalio.hplcsl.GradientDefinition;

import java.util.ArrayList;
import java.util.List;

/**
 * Sets the initial values of a {@link Definition}.
 */
public class Initializer {
	
	/**
	 * Number of compounds of the compound table loaded into a new definition.
	 */
	private static final int NUMBER_OF_COMPOUNDS = 5;
	
	/**
	 * Sets every value of the definition through its setters, so that hasAllElements is true, and
	 * loads the first compounds of the compound table.
	 * @param definition the {@link Definition} to initialize.
	 */
	public static void initDefinition(Definition definition) {
		definition.setSolventA(Definition.Solvent.WATER);
		definition.setSolventB(Definition.Solvent.ACETONITRILE);
		definition.setTemperature(40);
		definition.setSolventBFraction(50);
		definition.setColumn(new Column("C18", 3, 4.6, 100));
		definition.setInterparticlePorosity(0.4);
		definition.setIntraparticlePorosity(0.5);
		definition.setFlowRate(2.0);
		definition.setATerm(1);
		definition.setBTerm(5);
		definition.setCTerm(0.05);
		definition.setInjectionVolume(5);
		definition.setMixingVolume(200);
		definition.setNonMixingVolume(200);
		definition.setTimeConstant(0.1);
		definition.setNoise(0.01);
		definition.setSignalOffset(0);
		definition.setEndTime(10);
		definition.setStartTime(0);
		definition.setAutoTimeRange(true);
		definition.setNumPoints(3000);
		definition.setTubingLength(50);
		definition.setTubingDiameter(0.127);
		definition.setGradient(false);
		
		List<GradientDefinition> gradientDefinition = new ArrayList<GradientDefinition>();
		gradientDefinition.add(new GradientDefinition(0, 5));
		gradientDefinition.add(new GradientDefinition(5, 95));
		definition.setGradientDefinition(gradientDefinition);
		
		List<Compound> compounds = new ArrayList<Compound>();
		for (int i = 0; i < NUMBER_OF_COMPOUNDS; i++) {
			Compound compound = new Compound();
			compound.loadCompoundInfo(i, definition.getSolventB(), 0);
			compound.setConcentration(50);
			compounds.add(compound);
		}
		definition.setCompounds(compounds);
	}
}
