/*
 * Builds a list of ten compass orientations, each pairing a Chinese label in fwCxmc with a code in
 * fwCxnm, in a fixed order: four single directions, then six combinations.
 */
package com.vellazo.assess.regions;

import com.vellazo.assess.entity.Cxxx;

import java.util.ArrayList;
import java.util.List;

public class RegionProvider {
	
	/**
	 * Each call allocates new objects, so a caller can change its list without affecting others.
	 */
	public static List<Cxxx> getDirections() {
		
		List<Cxxx> regions = new ArrayList<Cxxx>();
		
		Cxxx dongquyu = new Cxxx();
		dongquyu.fwCxmc = "东";
		dongquyu.fwCxnm = "01";
		regions.add(dongquyu);
		
		Cxxx nanquyu = new Cxxx();
		nanquyu.fwCxmc = "南";
		nanquyu.fwCxnm = "02";
		regions.add(nanquyu);
		
		Cxxx xiquyu = new Cxxx();
		xiquyu.fwCxmc = "西";
		xiquyu.fwCxnm = "03";
		regions.add(xiquyu);
		
		Cxxx beiquyu = new Cxxx();
		beiquyu.fwCxmc = "北";
		beiquyu.fwCxnm = "04";
		regions.add(beiquyu);
		
		// Combined codes join two single-direction codes: 东南 is 东 "01" plus 南 "02", giving "0102".
		Cxxx dongnanquyu = new Cxxx();
		dongnanquyu.fwCxmc = "东南";
		dongnanquyu.fwCxnm = "0102";
		regions.add(dongnanquyu);
		
		Cxxx dongbeiquyu = new Cxxx();
		dongbeiquyu.fwCxmc = "东北";
		dongbeiquyu.fwCxnm = "0104";
		regions.add(dongbeiquyu);
		
		Cxxx xinanquyu = new Cxxx();
		xinanquyu.fwCxmc = "西南";
		xinanquyu.fwCxnm = "0302";
		regions.add(xinanquyu);
		
		Cxxx xibeiquyu = new Cxxx();
		xibeiquyu.fwCxmc = "西北";
		xibeiquyu.fwCxnm = "0304";
		regions.add(xibeiquyu);
		
		// 南北 and 东西 pair opposite directions with the same joining rule, for example 东 "01" plus 西
		// "03" gives "0103".
		Cxxx nanbeiquyu = new Cxxx();
		nanbeiquyu.fwCxmc = "南北";
		nanbeiquyu.fwCxnm = "0204";
		regions.add(nanbeiquyu);
		
		Cxxx dongxiquyu = new Cxxx();
		dongxiquyu.fwCxmc = "东西";
		dongxiquyu.fwCxnm = "0103";
		regions.add(dongxiquyu);
		
		return regions;
	}

}
