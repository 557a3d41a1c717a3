package de.jallalio.hplcsl.internal;

import de.jallalio.hplcsl.Chromatogram;
import de.jallalio.hplcsl.Column;
import de.jallalio.hplcsl.Compound;
import de.jallalio.hplcsl.Definition;
import de.jallalio.hplcsl.GradientDefinition;
import de.jallalio.hplcsl.Results;
import de.jallalio.hplcsl.TimeSeries;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Performs the calculations of a HPLC simulation. The definition gives volumes in µL, the flow
 * rate in mL/min, column length and diameter in mm, the particle size in µm, the tubing length
 * in cm and its diameter in mm, the time constant in s and times in min.
 */
public class Calculator {
	
	/**
	 * Number of steps per void time taken along a gradient.
	 */
	private static final int GRADIENT_STEPS_PER_VOID_TIME = 500;
	
	/**
	 * Distance in % of solvent B to the last gradient fraction below which the eluent entering
	 * the column no longer changes.
	 */
	private static final double STEADY_FRACTION_DIFFERENCE = 1e-4;
	
	private Random random = new Random();
	
	/**
	 * Calculates the column and system values, and the retention factor, retention time, sigma
	 * and w of every compound, which are stored on the compounds.
	 * @param definition the {@link Definition} holding all input values.
	 * @return the calculated {@link Results}.
	 */
	public Results performVariableCalculations(Definition definition) {
		return this.calculateResults(definition, new ArrayList<TimeSeries>());
	}
	
	/**
	 * Calculates the {@link Results} and the chromatogram: a Gaussian peak for every compound and
	 * their sum with signal offset and noise, at numberOfPoints times from start to end time.
	 * @param definition the {@link Definition} holding all input values.
	 * @return the calculated {@link Chromatogram}.
	 */
	public Chromatogram performCalculations(Definition definition) {
		List<TimeSeries> compoundsTimeSeries = new ArrayList<TimeSeries>();
		Results results = this.calculateResults(definition, compoundsTimeSeries);
		double injectionVolume = definition.getInjectionVolume() / 1000;
		double flowRate = definition.getFlowRate();
		int numberOfPoints = definition.getNumberOfPoints();
		double interval = (results.getEndTime() - results.getStartTime()) / (numberOfPoints - 1);
		TimeSeries timeSeries = new TimeSeries();
		for (int i = 0; i < numberOfPoints; i++) {
			double time = results.getStartTime() + i * interval;
			double sum = 0;
			for (TimeSeries compoundTimeSeries : compoundsTimeSeries) {
				// Concentration at the detector: the injected amount spread over a Gaussian peak.
				Compound compound = compoundTimeSeries.getCompound();
				double sigma = compound.getSigma();
				double distance = time - compound.getRetentionTime();
				double concentration = injectionVolume * compound.getConcentration()
						/ (flowRate * sigma * Math.sqrt(2 * Math.PI))
						* Math.exp(-distance * distance / (2 * sigma * sigma));
				compoundTimeSeries.addPoint(new Point(time, concentration));
				sum += concentration;
			}
			sum += definition.getSignalOffset() + definition.getNoise() * this.random.nextGaussian();
			timeSeries.addPoint(new Point(time, sum));
		}
		return new Chromatogram(timeSeries, compoundsTimeSeries, results);
	}
	
	/**
	 * Calculates the {@link Results} and the retention of every compound. A {@link TimeSeries} is
	 * added to compoundsTimeSeries for every compound; in gradient mode it records the compound's
	 * retention factor and position over time.
	 */
	private Results calculateResults(Definition definition, List<TimeSeries> compoundsTimeSeries) {
		Column column = definition.getColumn();
		double flowRate = definition.getFlowRate();
		double temperatureK = definition.getTemperature() + 273.15;
		// Eluent composition as a fraction of solvent B: in gradient mode the program's first one.
		double phi = (definition.isGradient()
				? definition.getGradientDefinition().get(0).getFraction()
				: definition.getSolventBFraction()) / 100;
		
		// Total porosity: the interparticle volume plus the pores of the particles.
		double interparticlePorosity = definition.getInterparticlePorosity();
		double totalPorosity = interparticlePorosity
				+ definition.getIntraparticlePorosity() * (1 - interparticlePorosity);
		// Void volume in mL (from mm³) and void time in min.
		double crossSection = Math.PI * Math.pow(column.getDiameter() / 2, 2);
		double voidVolume = crossSection * column.getLength() * totalPorosity / 1000;
		double voidTime = voidVolume / flowRate;
		// Velocities in cm/s: the flow over the empty cross section (cm²), the flow between the
		// particles, and the column length (cm) over the void time.
		double openTubeVelocity = flowRate / (crossSection / 100) / 60;
		double interstitialVelocity = openTubeVelocity / interparticlePorosity;
		double chromatographicVelocity = column.getLength() / 10 / voidTime / 60;
		// Dwell volume in mL and dwell time in min.
		double dwellVolume = (definition.getMixingVolume() + definition.getNonMixingVolume()) / 1000;
		double dwellTime = dwellVolume / flowRate;
		// Tubing radius in cm (from the diameter in mm) and tubing volume in mL.
		double tubingRadius = definition.getTubingDiameter() / 20;
		double tubingVolume = Math.PI * tubingRadius * tubingRadius * definition.getTubingLength();
		double eluentViscosity = this.eluentViscosity(definition.getSolventB(), temperatureK, phi);
		// Backpressure (Kozeny–Carman) in SI units (Pa·s, m, m/s), from Pa to bar.
		double particleSize = column.getParticleSize() * 1e-6;
		double backpressure = 180 * eluentViscosity * 1e-3 * column.getLength() * 1e-3
				* openTubeVelocity * 1e-2 * Math.pow(1 - interparticlePorosity, 2)
				/ (Math.pow(interparticlePorosity, 3) * particleSize * particleSize) / 1e5;
		
		// The values of the first compound are returned in the Results.
		double diffusionCoefficient = 0;
		double reducedVelocity = 0;
		double reducedPlateHeight = 0;
		double hetp = 0;
		double theoreticalPlates = 0;
		double latestRetentionTime = 0;
		List<Compound> compounds = definition.getCompounds();
		for (int i = 0; i < compounds.size(); i++) {
			Compound compound = compounds.get(i);
			TimeSeries compoundTimeSeries = new TimeSeries(compound);
			compoundsTimeSeries.add(compoundTimeSeries);
			// Diffusion coefficient in cm²/s, reduced velocity, reduced plate height (van Deemter),
			// plate height in µm and plate count.
			double compoundDiffusionCoefficient = this.diffusionCoefficient(definition.getSolventB(),
					temperatureK, phi, eluentViscosity, compound.getMolarVolume());
			double compoundReducedVelocity = chromatographicVelocity * column.getParticleSize() * 1e-4
					/ compoundDiffusionCoefficient;
			double compoundReducedPlateHeight = definition.getATerm()
					+ definition.getBTerm() / compoundReducedVelocity
					+ definition.getCTerm() * compoundReducedVelocity;
			double compoundHetp = compoundReducedPlateHeight * column.getParticleSize();
			double compoundTheoreticalPlates = column.getLength() * 1000 / compoundHetp;
			if (i == 0) {
				diffusionCoefficient = compoundDiffusionCoefficient;
				reducedVelocity = compoundReducedVelocity;
				reducedPlateHeight = compoundReducedPlateHeight;
				hetp = compoundHetp;
				theoreticalPlates = compoundTheoreticalPlates;
			}
			
			// Retention factor and the time the compound leaves the column.
			double leavingTime;
			if (definition.isGradient()) {
				leavingTime = this.gradientLeavingTime(definition, compound, compoundTimeSeries, voidTime);
			} else {
				compound.setK(this.retentionFactor(compound, definition.getTemperature(), phi));
				leavingTime = voidTime * (1 + compound.getK());
			}
			compound.setRetentionTime(leavingTime + tubingVolume / flowRate);
			latestRetentionTime = Math.max(latestRetentionTime, compound.getRetentionTime());
			
			// Peak standard deviation in min from the column, the injection, the tubing
			// (Taylor–Aris, in cm and s, then in min²) and the detector time constant.
			double sigmaColumn = voidTime * (1 + compound.getK()) / Math.sqrt(compoundTheoreticalPlates);
			double sigmaInjection = definition.getInjectionVolume() / 1000 / flowRate / Math.sqrt(12);
			double varianceTubing = Math.PI * Math.pow(tubingRadius, 4) * definition.getTubingLength()
					/ (24 * compoundDiffusionCoefficient * flowRate / 60) / 3600;
			double sigmaDetector = definition.getTimeConstant() / 60;
			double sigma = Math.sqrt(sigmaColumn * sigmaColumn + sigmaInjection * sigmaInjection
					+ varianceTubing + sigmaDetector * sigmaDetector);
			compound.setSigma(sigma);
			compound.setW(4 * sigma);
		}
		
		double startTime = definition.getStartTime();
		double endTime = definition.getEndTime();
		if (definition.isAutoTimeRange()) {
			startTime = 0;
			endTime = 1.1 * latestRetentionTime;
		}
		
		return new Results(dwellVolume, dwellTime, openTubeVelocity, interstitialVelocity,
				chromatographicVelocity, reducedVelocity, hetp, theoreticalPlates, backpressure,
				eluentViscosity, diffusionCoefficient, startTime, endTime, totalPorosity,
				voidVolume, voidTime, reducedPlateHeight, tubingVolume);
	}
	
	/**
	 * Viscosity of the eluent in cP: ln η = φ ln ηB + (1 − φ) ln ηW + φ (1 − φ) G.
	 */
	private double eluentViscosity(Definition.Solvent solventB, double temperatureK, double phi) {
		double water = -6.409 + 1876 / temperatureK;
		double modifier = -3.693 + 782 / temperatureK;
		double interaction = -1.773 + 940 / temperatureK;
		if (Definition.Solvent.METHANOL.equals(solventB)) {
			modifier = -4.707 + 1222 / temperatureK;
			interaction = -2.74 + 1811 / temperatureK;
		}
		return Math.exp(phi * modifier + (1 - phi) * water + phi * (1 - phi) * interaction);
	}
	
	/**
	 * Diffusion coefficient (Wilke–Chang) of a compound in the eluent in cm²/s.
	 */
	private double diffusionCoefficient(Definition.Solvent solventB, double temperatureK,
			double phi, double eluentViscosity, double molarVolume) {
		double modifierAssociation = Definition.Solvent.METHANOL.equals(solventB) ? 1.9 * 32.04 : 41.05;
		double association = (1 - phi) * 2.6 * 18.02 + phi * modifierAssociation;
		return 7.4e-8 * Math.sqrt(association) * temperatureK
				/ (eluentViscosity * Math.pow(molarVolume, 0.6));
	}
	
	/**
	 * Retention factor k = 10^(log kw − S φ) of a compound at a temperature in °C.
	 */
	private double retentionFactor(Compound compound, double temperature, double phi) {
		double logKw = compound.getLogkwvsTSlope() * temperature + compound.getLogkwvsTIntercept();
		double s = compound.getSvsTSlope() * temperature + compound.getSvsTIntercept();
		return Math.pow(10, logKw - s * phi);
	}
	
	/**
	 * Fraction of solvent B in % delivered by the pump: linear between the program's points, held
	 * at the first fraction before it and at the last after it.
	 */
	private double pumpFraction(List<GradientDefinition> program, double time) {
		if (time <= program.get(0).getTime()) {
			return program.get(0).getFraction();
		}
		for (int i = 1; i < program.size(); i++) {
			GradientDefinition previous = program.get(i - 1);
			GradientDefinition next = program.get(i);
			if (time < next.getTime()) {
				return previous.getFraction() + (next.getFraction() - previous.getFraction())
						* (time - previous.getTime()) / (next.getTime() - previous.getTime());
			}
		}
		return program.get(program.size() - 1).getFraction();
	}
	
	/**
	 * Moves the compound through the column along the gradient, delayed by the non-mixing volume
	 * and smoothed by the mixing volume, and records its retention factor and position on its
	 * {@link TimeSeries}. The retention factor when it leaves is set on the compound.
	 * @return the time in min at which the compound leaves the column.
	 */
	private double gradientLeavingTime(Definition definition, Compound compound,
			TimeSeries compoundTimeSeries, double voidTime) {
		List<GradientDefinition> program = definition.getGradientDefinition();
		GradientDefinition last = program.get(program.size() - 1);
		double nonMixingTime = definition.getNonMixingVolume() / 1000 / definition.getFlowRate();
		double mixingTime = definition.getMixingVolume() / 1000 / definition.getFlowRate();
		double step = voidTime / GRADIENT_STEPS_PER_VOID_TIME;
		double mixing = 1 - Math.exp(-step / mixingTime);
		// Fraction of solvent B in % that entered the column at each step.
		List<Double> inletFractions = new ArrayList<Double>();
		inletFractions.add(program.get(0).getFraction());
		double steadyTime = Double.POSITIVE_INFINITY;
		double time = 0;
		double position = 0;
		while (true) {
			// The compound sees the eluent that entered the column position × t0 earlier.
			double enteredTime = time - position * voidTime;
			int index = (int) Math.round(enteredTime / step);
			index = Math.max(0, Math.min(inletFractions.size() - 1, index));
			double k = this.retentionFactor(compound, definition.getTemperature(),
					inletFractions.get(index) / 100);
			compound.setK(k);
			compoundTimeSeries.addRetentionTimePoint(new Point(time, k));
			compoundTimeSeries.addPositionPoint(new Point(time, position));
			if (enteredTime >= steadyTime) {
				time += (1 - position) * voidTime * (1 + k);
				break;
			}
			position += step / (voidTime * (1 + k));
			time += step;
			if (position >= 1) {
				break;
			}
			double inlet = inletFractions.get(inletFractions.size() - 1);
			inlet += (this.pumpFraction(program, time - nonMixingTime) - inlet) * mixing;
			inletFractions.add(inlet);
			if (steadyTime == Double.POSITIVE_INFINITY && time - nonMixingTime >= last.getTime()
					&& Math.abs(inlet - last.getFraction()) < STEADY_FRACTION_DIFFERENCE) {
				steadyTime = time;
			}
		}
		compoundTimeSeries.addRetentionTimePoint(new Point(time, compound.getK()));
		compoundTimeSeries.addPositionPoint(new Point(time, 1));
		return time;
	}
}
