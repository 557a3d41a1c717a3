/*
 * Collects points over time for either one compound or the summed signal, kept in three separate
 * lists: the main series, retention-time points and position points. hasCompound tells which kind
 * a series is, since the no-argument constructor leaves the compound null.
 */
package de.jallalio.hplcsl;

import de.jallalio.hplcsl.internal.Point;

import java.util.ArrayList;
import java.util.List;

/**
 * Timeseries of a single compound or of the
 * summation of the concentration of all compounds over the time.
 *
 */
public class TimeSeries {

	private Compound compound;
	/**
	 * All three lists start empty, so getSeries never returns null.
	 */
	private List<Point> series = new ArrayList<Point>();
	private List<Point> retentionFactor = new ArrayList<Point>();
	private List<Point> position = new ArrayList<Point>();


	public TimeSeries() {}

	public TimeSeries(Compound compound) {
		// The assert runs only when assertions are enabled. Otherwise a null compound is stored
		// and hasCompound reports false.
		assert(compound != null);
		this.compound = compound;
	}

	/**
	 * Null points are dropped silently rather than added or rejected.
	 */
	public void addPoint(Point point) {
		if ( point == null ) {
			return;
		}

		this.series.add(point);
	}

	public List<Point> getSeries() {
		return this.series;
	}

	public Compound getCompound() {
		return this.compound;
	}

	public boolean hasCompound() {
		if ( this.compound != null ) {
			return true;
		}

		return false;
	}

	/**
	 * Retention-time points are stored in the list named retentionFactor.
	 */
	public void addRetentionTimePoint(Point point) {
		if ( point == null ) {
			return;
		}

		this.retentionFactor.add(point);
	}

	public void addPositionPoint(Point point) {
		if ( point == null ) {
			return;
		}

		this.position.add(point);
	}
}
