/*
 * Names the three modes that ElasticInterpolator chooses its formula by.
 */
package com.vellazo.assess.entity;

public class EasingType {
	public static enum Type {
		IN, OUT, INOUT
	};
}
