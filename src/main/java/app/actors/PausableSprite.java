/*
 * Skips super.k, and everything it runs, whenever frozen is true; calling setFrozen(false) lets it
 * resume.
 */
package app.actors;

import w1.t_2;

public class PausableSprite extends t_2{
	private boolean frozen = false;
	
	public PausableSprite(String id, t_2.a_2 config){
		super(id, config);
	}
	
	public void setFrozen(boolean val){
		frozen = val;
	}
	
	@Override
	public void k(float delta){
		if(!frozen) super.k(delta);
	}
}
