/*
 * Declares createPointInfo, which takes an Android Location for a point.
 */
package com.alvalio;

import android.location.Location;

public class PositionInfoDataBase {
	public void createPointInfo(Location location) {
	}

}
