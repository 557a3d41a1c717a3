/*
 * Checks the initial definition from the simulator, the per-modifier row read by loadCompoundInfo,
 * and how hasAllElements answers as values are set one by one and the mode switches.
 */
package de.jallalio.hplcsl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DefinitionTest {

	@Test
	public void createDefinitionSetsEveryInitialValue() {
		Definition definition = new HplcSimulator().createDefinition();

		assertTrue(definition.hasAllElements());
		assertEquals(5, definition.getCompounds().size());
		assertEquals("Phenol", definition.getCompounds().get(0).getCompoundName());
		assertEquals("Toluene", definition.getCompounds().get(4).getCompoundName());
		assertEquals(50, definition.getCompounds().get(4).getConcentration(), 0);
		assertEquals(2, definition.getGradientDefinition().size());
	}

	@Test
	public void loadCompoundInfoReadsTheRowOfTheModifier() {
		Compound acetonitrile = new Compound();
		acetonitrile.loadCompoundInfo(4, Definition.Solvent.ACETONITRILE, 0);
		Compound methanol = new Compound();
		methanol.loadCompoundInfo(4, Definition.Solvent.METHANOL, 0);

		assertEquals("Toluene", methanol.getCompoundName());
		// Molar volume does not depend on the modifier; the intercepts 2.95 and 3.35 show that the
		// two retention rows differ.
		assertEquals(118.2, methanol.getMolarVolume(), 0);
		assertEquals(2.95, acetonitrile.getLogkwvsTIntercept(), 0);
		assertEquals(3.35, methanol.getLogkwvsTIntercept(), 0);
		assertNotEquals(acetonitrile.getSvsTSlope(), methanol.getSvsTSlope(), 0);
		// Water is not a modifier of the table, and the lookup is expected to fail with an index
		// exception rather than fall back to a row.
		assertThrows(ArrayIndexOutOfBoundsException.class,
				() -> new Compound().loadCompoundInfo(4, Definition.Solvent.WATER, 0));
	}

	@Test
	public void hasAllElementsChecksEachModeWithTheSettersClamps() {
		Definition definition = new Definition();
		assertFalse(definition.hasAllElements());
		definition.setSolventA(Definition.Solvent.WATER);
		definition.setSolventB(Definition.Solvent.ACETONITRILE);
		definition.setTemperature(0);
		definition.setSolventBFraction(40);
		definition.setInjectionVolume(5);
		definition.setFlowRate(1);
		definition.setATerm(0);
		definition.setBTerm(1);
		definition.setCTerm(1);
		assertFalse(definition.hasAllElements());

		definition.setColumn(new Column("C18", 3, 4.6, 100));
		assertTrue(definition.hasAllElements());
		// The setter raised the temperature from 0 to 10.
		assertEquals(10, definition.getTemperature(), 0);

		definition.setGradient(true);
		assertFalse(definition.hasAllElements());
		definition.setMixingVolume(0);
		definition.setNonMixingVolume(-1);
		// No gradient program is ever set, yet gradient mode passes once both volumes are set,
		// even with a negative non-mixing volume.
		assertTrue(definition.hasAllElements());

		definition.setGradient(false);
		definition.setSolventBFraction(-5);
		// -5 is not a valid fraction of B, so isocratic mode counts as incomplete again.
		assertFalse(definition.hasAllElements());
	}
}
