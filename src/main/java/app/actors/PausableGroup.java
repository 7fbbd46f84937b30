package app.actors;

import d1.b_2;
import w1.s_2;

/**
 * Group that skips both acting and drawing while paused, so its children freeze and vanish
 * together.
 */
public class PausableGroup extends s_2{
	private boolean paused = false;
	
	public PausableGroup(){}
	
	public void setPaused(boolean val){
		paused = val;
	}

	/** setPaused under its R8 name, which the screens call. */
	public void J1(boolean val){
		setPaused(val);
	}
	
	@Override
	public void k(float delta){
		if(!paused) super.k(delta);
	}
	
	@Override
	public void v(b_2 batch, float alpha){
		if(!paused) super.v(batch, alpha);
	}
}
