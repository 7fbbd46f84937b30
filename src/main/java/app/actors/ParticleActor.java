/*
 * Wraps a g_2 supplied by the caller. The constructor passes the origin to its V once, while k and
 * v forward delta and batch to it. setOrigin only stores the fields and never calls V.
 */
package app.actors;

import d1.g_2;
import u1.b_2;

public class ParticleActor extends u1.BasicActor{
	g_2 sprite;	
	private int originX;
	private int originY;
	
	public ParticleActor(g_2 sprite, int originX, int originY){
		this.sprite = sprite;
		this.originX = originX;
		this.originY = originY;
		
		sprite.V(originX, originY);
	}
	
	public g_2 getSprite(){
		return sprite;
	}

	public g_2 getEffect(){
		return sprite;
	}
	
	public void setOrigin(int x, int y){
		originX = x;
		originY = y;
	}
	
	@Override
	public void k(float delta){
		sprite.X(delta);
	}
	
	@Override
	public void v(d1.b_2 batch, float alpha){
		sprite.j(batch);
	}
}
