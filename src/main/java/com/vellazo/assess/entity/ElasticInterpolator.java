/*
 * Maps animation progress to an elastic curve. getInterpolation picks one of three formulas by the
 * mode passed to the constructor, and each formula damps a sine wave with a power of two.
 */
package com.vellazo.assess.entity;

import android.view.animation.Interpolator;

public class ElasticInterpolator implements Interpolator{
	
	private EasingType.Type type;
	private float amplitude;
	private float period;
	
	public ElasticInterpolator(EasingType.Type type, float amplitude, float period){
		this.type = type;
		this.amplitude = amplitude;
		this.period = period;
	}
	
	@Override
	public float getInterpolation(float input) {
		// Stays 0 for every input when the type is null, since no branch matches.
		float out = 0;
		if(this.type == EasingType.Type.IN){
			out = in(input,this.amplitude,this.period);
		} else if(this.type == EasingType.Type.OUT){
			out = out(input,this.amplitude,this.period);
		} else if(this.type == EasingType.Type.INOUT){
			out = inout(input,this.amplitude,this.period);
		}
		return out;
	}
	
	private float in(float t, float a, float p){
		float s=0f;
		if(t == 0f) return 0f;
		if(t >= 1f) return 1f;
		// A zero period falls back to 0.3.
		if(p == 0f) p=0.3f;
		// An amplitude below 1 is raised to 1 and the phase shift becomes a quarter period. This
		// equals the asin formula at a=1; for example, p=0.3 gives s=0.075.
		if(a == 0f || a < 1.0f){ a=1f; s=p/4f; }
		else s=(float) (p/(2f * Math.PI) * Math.asin(1f / a));
		
		t -= 1f;
		
		return (float) -(a * Math.pow(2f, 10f * t) * Math.sin((t - s) * (2f * Math.PI)/p));
		
	}
	
	private float out(float t, float a, float p){
		float s=0f;
		if(t == 0f) return 0f;
		if(t >= 1f) return 1f;
		if(p == 0f) p=0.3f;
		if(a == 0f || a <1f){
			a=1f; s=p/4f;
		} else {
			s = (float) (p/(2f * Math.PI) * Math.asin(1f / a));
		}
		
		return (float) (a * Math.pow(2f, -10f * t) * Math.sin((t - s) * (2f * Math.PI) / p) +  1.0f);
	}
	
	private float inout(float t, float a, float p){
		float s=0f;
		if(t == 0f) return 0f;
		if(t >= 1f) return 1f;
		// In-out uses a longer default period, 0.45.
		if(p == 0f) p=0.3f * 1.5f;
		if(a == 0f || a < 1f){
			a=1f; s= p/4f;
		}else{
			s = (float) (p/(2 * Math.PI) * Math.asin(1 /a));
		}

		// Progress is doubled, so the first half runs the ease-in curve and the second half the
		// ease-out curve, each scaled by 0.5 and joined at 0.5.
		t=t*2f;
		if(t < 1f) {
			t-=1f;
			return (float) (-0.5f * (a * Math.pow(2f, 10f * t) * Math.sin((t - s) * (2 * Math.PI) / p)));
		}else {
			t-=1f;
			return (float) (a * Math.pow(2f, -10f * t) * Math.sin((t - s) * (2 * Math.PI) / p) * 0.5f + 1f);
		}
	}
}
