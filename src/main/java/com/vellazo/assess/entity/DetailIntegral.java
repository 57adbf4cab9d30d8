/*
 * Holds a level, a count and a list of detail entries whose four fields are all strings.
 */
package com.vellazo.assess.entity;

import java.io.Serializable;
import java.util.List;

public class DetailIntegral implements Serializable {
	public int myLevel;
	public int mygradeCount;
	public List<IntegralDetail> detaillist;
	
	public class IntegralDetail{
		public String grade;
		public String opttype;
		public String addtime;
		public String type;
	}
	
}
