/*
 * Serializable record of a province name, count text and coordinate pair as doubles.
 */
package com.vellazo.assess.entity;

import java.io.Serializable;

public class PrivinconInfo implements Serializable {
	public String province;
	public String hoserCount;
	public double xtAreaJd;
	public double xtAreaWd;
}
