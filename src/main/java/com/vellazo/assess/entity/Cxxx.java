package com.vellazo.assess.entity;

/**
 * @ Package com.vellazo.assess.entity
 * @ 补录信息中的位置
 */
public class Cxxx {
	/**
	 * This is a plain holder with public fields and no behavior; both fields start null.
	 */
	public String fwCxnm; 
	public String fwCxmc;

} // end class
