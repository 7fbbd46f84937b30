/*
 * Builds one g_2 from the id and a fixed image folder, both resolved through i_2.e.a, and forwards
 * k, r0 and v to it, dropping alpha in v. setColors casts the first element of particles.k() to
 * h_2, so that collection must not be empty.
 */
package app.actors;

import d1.g_2;
import d1.h_2;
import u0.i_2;
import u1.b_2;

//actor that plays a particle effect loaded from a file
public class EffectActor extends u1.BasicActor{
	private final g_2 particles;
	
	public EffectActor(String id){
		particles = new g_2();
		particles.l(
			i_2.e.a(id),
			i_2.e.a("particleffects/images/")
		);
	}
	
	public void restart(){
		particles.e();
	}
	
	public g_2 getParticles(){
		return particles;
	}
	
	public void setColors(float[] val){
		((h_2)
			particles.k().first()
		).i().e(val);
	}
	
	@Override
	public void k(float delta){
		particles.X(delta);
	}
	
	@Override
	public void r0(float x, float y){
		particles.V(x, y);
	}
	
	@Override
	public void v(d1.b_2 batch, float alpha){
		particles.j(batch);
	}
}
