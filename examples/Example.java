/*
 * Runs the simulator once on a newly created definition. It prints the completeness check and the
 * column and system values of the Results, then an isocratic chromatogram. After switching the
 * same definition to gradient mode, it prints a gradient one. print reads the values the
 * calculation left on each Compound, so it must follow the calculateChromatogram call it reports.
 */
import de.jallalio.hplcsl.Chromatogram;
import de.jallalio.hplcsl.Compound;
import de.jallalio.hplcsl.Definition;
import de.jallalio.hplcsl.HplcSimulator;
import de.jallalio.hplcsl.Results;
import de.jallalio.hplcsl.TimeSeries;
import de.jallalio.hplcsl.internal.Point;

/**
 * Example of the README: the initial definition, its column and system values, then an
 * isocratic and a gradient chromatogram.
 */
public class Example {

	public static void main(String[] args) {
		HplcSimulator simulator = new HplcSimulator();
		Definition definition = simulator.createDefinition();
		System.out.println("hasAllElements: " + definition.hasAllElements());

		Results results = simulator.calculateParameter(definition);
		System.out.printf("total porosity %.3f, void volume %.3f mL, void time %.3f min%n",
				results.getTotalPorosity(), results.getVoidVolume(), results.getVoidTime());
		System.out.printf("dwell volume %.3f mL, dwell time %.3f min, tubing volume %.5f mL%n",
				results.getDwellVolume(), results.getDwellTime(), results.getTubingVolume());
		System.out.printf("velocities (cm/s): open tube %.4f, interstitial %.4f, chromatographic %.4f%n",
				results.getOpenTubeVelocity(), results.getInterstitialVelocity(),
				results.getChromatographicVelocity());
		System.out.printf("viscosity %.3f cP, diffusion coefficient %.3e cm²/s, backpressure %.1f bar%n",
				results.getEluentViscosity(), results.getDiffusionsCoefficient(), results.getBackpressure());
		System.out.printf("reduced velocity %.3f, reduced plate height %.3f, HETP %.3f µm, plates %.0f%n",
				results.getReducedVelocity(), results.getReducedPlateHeight(), results.getHetp(),
				results.getTheoreticalPlates());
		System.out.printf("time range %.3f to %.3f min%n", results.getStartTime(), results.getEndTime());

		System.out.println("Isocratic, " + definition.getSolventBFraction() + " % B:");
		print(simulator.calculateChromatogram(definition));

		// The definition and its compounds are reused, so the gradient run overwrites the k,
		// retention time and w printed for the isocratic run.
		definition.setGradient(true);
		System.out.println("Gradient, 5 to 95 % B in 5 min:");
		print(simulator.calculateChromatogram(definition));
	}

	private static void print(Chromatogram chromatogram) {
		for (TimeSeries series : chromatogram.getCompoundsTimeSeries()) {
			Compound compound = series.getCompound();
			// In gradient mode k is the retention factor as the compound leaves the column, not at
			// injection.
			System.out.printf("  %-13s tR %.3f min, k %.3f, w %.4f min%n", compound.getCompoundName(),
					compound.getRetentionTime(), compound.getK(), compound.getW());
		}
		// Scans the summed signal for its maximum; strict > keeps the earliest point on ties, and
		// get(0) needs at least one point.
		Point highest = chromatogram.getTimeSeries().getSeries().get(0);
		for (Point point : chromatogram.getTimeSeries().getSeries()) {
			if (point.getY() > highest.getY()) {
				highest = point;
			}
		}
		System.out.printf("  %d points from %.3f to %.3f min, highest %.3f at %.3f min%n",
				chromatogram.getTimeSeries().getSeries().size(), chromatogram.getResults().getStartTime(),
				chromatogram.getResults().getEndTime(), highest.getY(), highest.getX());
	}
}
