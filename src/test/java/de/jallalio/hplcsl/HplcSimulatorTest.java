/*
 * Checks the simulator against values worked out by hand for the initial definition, then how the
 * results shift when flow, temperature, modifier, dwell volumes, gradient program or time range
 * change. Each calculation writes k, sigma, w and retention time onto the definition's Compound
 * objects. Tests therefore read those objects after a call and save values before the next call
 * overwrites them. Gradient recordings are read from TimeSeries by reflection.
 */
package de.jallalio.hplcsl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.jallalio.hplcsl.internal.Point;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class HplcSimulatorTest {

	private HplcSimulator simulator = new HplcSimulator();

	@Test
	public void calculateParameterOfTheInitialDefinition() {
		Definition definition = this.simulator.createDefinition();
		Results results = this.simulator.calculateParameter(definition);

		// 4.6 x 100 mm column, porosities 0.4 and 0.5, 2 mL/min, 50 % acetonitrile at 40 °C.
		double totalPorosity = 0.4 + 0.5 * 0.6;
		// A radius of 2.3 mm gives π·2.3²·100·0.7/1000 ≈ 1.1633 mL, so at 2 mL/min the void time
		// is ≈ 0.58166 min.
		double voidVolume = Math.PI * 2.3 * 2.3 * 100 * totalPorosity / 1000;
		double openTubeVelocity = 2.0 / (Math.PI * 0.23 * 0.23) / 60;
		double viscosity = Math.exp(0.5 * (-3.693 + 782 / 313.15) + 0.5 * (-6.409 + 1876 / 313.15)
				+ 0.25 * (-1.773 + 940 / 313.15));
		double diffusionCoefficient = 7.4e-8 * Math.sqrt(0.5 * 2.6 * 18.02 + 0.5 * 41.05) * 313.15
				/ (viscosity * Math.pow(103.4, 0.6));
		double velocity = 10 / (voidVolume / 2.0) / 60;
		double reducedVelocity = velocity * 3e-4 / diffusionCoefficient;
		double reducedPlateHeight = 1 + 5 / reducedVelocity + 0.05 * reducedVelocity;
		double tubingVolume = Math.PI * 0.00635 * 0.00635 * 50;
		// Toluene at 40 °C has log kw = 2.51 and S = 3.71, so k ≈ 4.52 and tR ≈ 3.21 min; as the
		// latest of the five compounds it sets the automatic end time, 1.1 × tR.
		double tolueneRetentionTime = voidVolume / 2.0 * (1 + Math.pow(10, 2.51 - 3.71 * 0.5))
				+ tubingVolume / 2.0;

		assertEquals(0.7, results.getTotalPorosity(), 1e-12);
		assertEquals(1.1633, results.getVoidVolume(), 1e-4);
		assertEquals(0.58166, results.getVoidTime(), 1e-5);
		assertEquals(0.4, results.getDwellVolume(), 1e-12);
		assertEquals(0.2, results.getDwellTime(), 1e-12);
		assertEquals(openTubeVelocity, results.getOpenTubeVelocity(), 1e-9);
		assertEquals(openTubeVelocity / 0.4, results.getInterstitialVelocity(), 1e-9);
		assertEquals(velocity, results.getChromatographicVelocity(), 1e-9);
		assertEquals(0.607, results.getEluentViscosity(), 1e-3);
		assertEquals(diffusionCoefficient, results.getDiffusionsCoefficient(), 1e-12);
		assertEquals(reducedVelocity, results.getReducedVelocity(), 1e-9);
		assertEquals(reducedPlateHeight, results.getReducedPlateHeight(), 1e-9);
		assertEquals(reducedPlateHeight * 3, results.getHetp(), 1e-9);
		// With a reduced velocity ≈ 5.49, h ≈ 2.185, so HETP ≈ 6.56 µm and 100 000 µm / 6.56 µm ≈
		// 15253 plates.
		assertEquals(15253, results.getTheoreticalPlates(), 1);
		// Kozeny–Carman with η ≈ 0.607 cP, L = 0.1 m, u ≈ 0.002006 m/s and 3 µm particles gives ≈
		// 1.369e7 Pa, that is ≈ 136.9 bar.
		assertEquals(136.9, results.getBackpressure(), 0.1);
		assertEquals(tubingVolume, results.getTubingVolume(), 1e-12);
		assertEquals(0, results.getStartTime(), 0);
		assertEquals(1.1 * tolueneRetentionTime, results.getEndTime(), 1e-9);
		// Phenol's peak: column, injection, tubing (Taylor–Aris, in s²) and detector variances.
		double phenolK = Math.pow(10, 1.35 - 2.91 * 0.5);
		// The column term, ≈ 0.0084 min, dominates; the 0.0025 min injection plug, the 1/600 min
		// detector constant and the tubing add less, giving ≈ 0.0089 min.
		double sigma = Math.sqrt(Math.pow(voidVolume / 2.0 * (1 + phenolK), 2)
				/ (100000 / (reducedPlateHeight * 3))
				+ Math.pow(0.005 / 2.0, 2) / 12 + Math.pow(0.1 / 60, 2)
				+ Math.PI * Math.pow(0.00635, 4) * 50 / (24 * diffusionCoefficient * 2.0 / 60) / 3600);
		assertEquals(0.785, phenolK, 1e-3);
		assertEquals(phenolK, definition.getCompounds().get(0).getK(), 1e-12);
		assertEquals(sigma, definition.getCompounds().get(0).getSigma(), 1e-12);
	}

	@Test
	public void viscosityAndBackpressureFollowFlowModifierAndTemperature() {
		Definition definition = this.simulator.createDefinition();
		Results initial = this.simulator.calculateParameter(definition);

		definition.setFlowRate(4.0);
		// Pressure is proportional to the open tube velocity, and viscosity does not depend on
		// flow, so doubling the flow doubles the pressure.
		assertEquals(2 * initial.getBackpressure(),
				this.simulator.calculateParameter(definition).getBackpressure(), 1e-9);
		definition.setFlowRate(2.0);
		definition.setTemperature(60);
		Results hot = this.simulator.calculateParameter(definition);
		// Each viscosity term is a + b/T with b > 0, so heating lowers the viscosity and with it
		// the pressure.
		assertTrue(hot.getEluentViscosity() < initial.getEluentViscosity());
		assertTrue(hot.getBackpressure() < initial.getBackpressure());
		definition.setTemperature(40);
		definition.setSolventB(Definition.Solvent.METHANOL);
		Results methanol = this.simulator.calculateParameter(definition);
		assertTrue(methanol.getEluentViscosity() > initial.getEluentViscosity());
		assertTrue(methanol.getBackpressure() > initial.getBackpressure());
	}

	@Test
	public void isocraticChromatogram() {
		Definition definition = this.simulator.createDefinition();
		// Noise 0 makes the sum exactly the peaks plus the offset of 1, as the loop below checks
		// point by point.
		definition.setSignalOffset(1);
		definition.setNoise(0);
		Chromatogram chromatogram = this.simulator.calculateChromatogram(definition);

		List<Point> sum = chromatogram.getTimeSeries().getSeries();
		assertEquals(3000, sum.size());
		assertEquals(0, sum.get(0).getX(), 0);
		assertEquals(chromatogram.getResults().getEndTime(), sum.get(2999).getX(), 1e-9);
		Compound previous = null;
		Point highest = sum.get(0);
		for (TimeSeries series : chromatogram.getCompoundsTimeSeries()) {
			Compound compound = series.getCompound();
			assertTrue(previous == null || compound.getRetentionTime() > previous.getRetentionTime());
			assertEquals(4 * compound.getSigma(), compound.getW(), 1e-12);
			// The peak's area is the injected amount over the flow: 5 µL x 50 / 2 mL/min.
			double area = 0;
			for (Point point : series.getSeries()) {
				// All series share the summed series' times, so their spacing, ≈ 0.0012 min, is
				// each rectangle's width; that is far below sigma, so the sum approaches the
				// Gaussian's integral.
				area += point.getY() * (sum.get(1).getX() - sum.get(0).getX());
			}
			assertEquals(0.125, area, 1e-4);
			previous = compound;
		}
		for (int i = 0; i < sum.size(); i++) {
			double compounds = 0;
			for (TimeSeries series : chromatogram.getCompoundsTimeSeries()) {
				compounds += series.getSeries().get(i).getY();
			}
			assertEquals(compounds + 1, sum.get(i).getY(), 1e-4);
			highest = sum.get(i).getY() > highest.getY() ? sum.get(i) : highest;
		}
		// Height is proportional to the injected amount over sigma; the amounts are equal, and
		// phenol, with the smallest k, has the narrowest and so the tallest peak.
		assertEquals(definition.getCompounds().get(0).getRetentionTime(), highest.getX(), 0.01);
	}

	@Test
	public void gradientChromatogramRecordsRetentionFactorAndPosition() throws Exception {
		Definition definition = this.simulator.createDefinition();
		definition.setGradient(true);
		Chromatogram chromatogram = this.simulator.calculateChromatogram(definition);

		double voidTime = chromatogram.getResults().getVoidTime();
		for (TimeSeries series : chromatogram.getCompoundsTimeSeries()) {
			Compound compound = series.getCompound();
			// This is k at 5 % B, the program's first fraction; as B rises k falls, so each
			// compound must leave before it would at a constant 5 % B.
			double startK = Math.pow(10, compound.getLogkwvsTSlope() * 40 + compound.getLogkwvsTIntercept()
					- (compound.getSvsTSlope() * 40 + compound.getSvsTIntercept()) * 0.05);
			assertTrue(compound.getRetentionTime() < voidTime * (1 + startK));
			List<Point> factors = recorded(series, "retentionFactor");
			List<Point> positions = recorded(series, "position");
			assertEquals(startK, factors.get(0).getY(), 1e-9);
			assertEquals(compound.getK(), factors.get(factors.size() - 1).getY(), 0);
			assertEquals(0, positions.get(0).getY(), 0);
			assertEquals(1, positions.get(positions.size() - 1).getY(), 0);
			// The last position point marks the moment the compound leaves the column; the
			// retention time adds the tubing volume over the 2 mL/min flow.
			assertEquals(compound.getRetentionTime() - chromatogram.getResults().getTubingVolume() / 2,
					positions.get(positions.size() - 1).getX(), 1e-9);
		}
	}

	@Test
	public void largerDwellVolumesDelayTheGradient() {
		Definition definition = this.simulator.createDefinition();
		definition.setGradient(true);
		this.simulator.calculateParameter(definition);
		double initial = definition.getCompounds().get(0).getRetentionTime();

		definition.setNonMixingVolume(1200);
		this.simulator.calculateParameter(definition);
		double delayed = definition.getCompounds().get(0).getRetentionTime();
		// 1 mL more at 2 mL/min delays the gradient by 0.5 min; phenol moves a little meanwhile.
		assertTrue(delayed > initial + 0.4 && delayed < initial + 0.5);
		definition.setMixingVolume(1200);
		this.simulator.calculateParameter(definition);
		// A 1200 µL mixing volume gives the mixer a 0.6 instead of 0.1 min time constant, so the B
		// fraction at the column rises more slowly and phenol stays longer.
		assertTrue(definition.getCompounds().get(0).getRetentionTime() > delayed + 0.1);
	}

	@Test
	public void gradientHeldAtOneFractionGivesTheIsocraticRetention() {
		Definition definition = this.simulator.createDefinition();
		this.simulator.calculateParameter(definition);
		double[] isocratic = new double[5];
		for (int i = 0; i < 5; i++) {
			isocratic[i] = definition.getCompounds().get(i).getRetentionTime();
		}

		definition.setGradient(true);
		// Both points at 50 % B hold the pump at the isocratic composition throughout, so the
		// stepping must reproduce the isocratic times.
		definition.setGradientDefinition(Arrays.asList(new GradientDefinition(0, 50),
				new GradientDefinition(1, 50)));
		this.simulator.calculateParameter(definition);
		for (int i = 0; i < 5; i++) {
			// Stepping stops at the first step that reaches position 1, overshooting by at most
			// one step of void time / 500 ≈ 0.0012 min, which the 0.002 tolerance allows.
			assertEquals(isocratic[i], definition.getCompounds().get(i).getRetentionTime(), 0.002);
		}
	}

	@Test
	public void timeRangeSetByHand() {
		Definition definition = this.simulator.createDefinition();
		definition.setAutoTimeRange(false);
		definition.setEndTime(8);
		definition.setStartTime(2);
		definition.setNumPoints(101);
		Chromatogram chromatogram = this.simulator.calculateChromatogram(definition);

		assertEquals(2, chromatogram.getResults().getStartTime(), 0);
		assertEquals(8, chromatogram.getResults().getEndTime(), 0);
		List<Point> series = chromatogram.getCompoundsTimeSeries().get(4).getSeries();
		assertEquals(101, series.size());
		assertEquals(2, series.get(0).getX(), 0);
		// With the automatic range off, the given times are used: (8 − 2) / 100 = 0.06 min between
		// points.
		assertEquals(2.06, series.get(1).getX(), 1e-9);
		assertEquals(8, series.get(100).getX(), 1e-9);
	}

	@SuppressWarnings("unchecked")
	private static List<Point> recorded(TimeSeries series, String name) throws Exception {
		// Renaming the TimeSeries field makes getDeclaredField throw NoSuchFieldException and fail
		// the test.
		Field field = TimeSeries.class.getDeclaredField(name);
		field.setAccessible(true);
		return (List<Point>) field.get(series);
	}
}
