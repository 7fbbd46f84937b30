package app.actors;

import d1.b_2;
import w1.r_2;

//the gate is cleared on the first act or draw call
public class GatedGroup extends r_2{
	/**
	 * Starts true, but k and v both clear it before testing, so the group always acts and draws.
	 */
	private boolean gated = true;
	
	public GatedGroup(){}
	
	public void setGated(boolean val){
		gated = val;
	}
	
	@Override
	public void k(float delta){
		if(gated){
			gated = false;
		}
		if(!gated) super.k(delta);
	}
	
	@Override
	public void v(b_2 batch, float alpha){
		if(gated){
			gated = false;
		}
		if(!gated) super.v(batch, alpha);
	}
}
