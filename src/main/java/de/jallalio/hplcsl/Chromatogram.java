package de.jallalio.hplcsl;

import java.util.List;

/**
 * Class to hold a complete {@link Chromatogram}. It has a {@link TimeSeries} 
 * which includes the sum of concentration of all compounds, another
 * {@link TimeSeries} for every compound and a {@link Results} object.
 */
public class Chromatogram {
	private TimeSeries timeSeries;
	private List<TimeSeries> compoundsTimeSeries;
	private Results results;
	
	/**
	 * The list reference is stored as given, so later changes to the caller's list show through
	 * getCompoundsTimeSeries.
	 */
	public Chromatogram(TimeSeries timeSeries, List<TimeSeries> compoundsTimeSeries,
			Results results) {
		this.timeSeries = timeSeries;
		this.compoundsTimeSeries = compoundsTimeSeries;
		this.results = results;
	}
	
	public TimeSeries getTimeSeries() {
		return this.timeSeries;
	}
	
	public List<TimeSeries> getCompoundsTimeSeries() {
		return this.compoundsTimeSeries;
	}
	
	public Results getResults() {
		return this.results;
	}
}
