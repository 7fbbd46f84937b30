/*
 * Keeps two o_2 rectangles in step with this t_2: bounds copies M(), O(), L() and B() as ints
 * after g0 and after each k, while touchArea gets j(1, 2 * B()) in g0 and is recentred on each k.
 */
package app.actors;

import r1.o_2;
import w1.t_2;

public class HitboxSprite extends t_2{	
	int selectedIndex = -1;
	o_2 bounds = new o_2();
	
	private final o_2 touchArea = new o_2();
	
	public HitboxSprite(String id, t_2.a_2 config){
		super(id, config);
	}
	
	public o_2 getHitbox(){
		return touchArea;
	}
	
	public o_2 getBounds(){
		return bounds;
	}
	
	public void setIndex(int val){
		selectedIndex = val;
	}
	
	@Override
	public void g0(float x, float y, float width, float height){
		super.g0(x, y, width, height);
		
		touchArea.j(1, (int)B() * 2);
		
		bounds.i((int)M(), (int)O());
		bounds.j((int)L(), (int)B());
	}
	
	@Override
	public void k(float delta){
		super.k(delta);
		
		bounds.i((int)M(), (int)O());
		bounds.j((int)L(), (int)B());
		
		// Integer centring: M() = 10, L() = 40 and touchArea.c() = 1 give x = 10 + 20 - 0 = 30,
		// because 1 / 2 truncates to 0.
		touchArea.x = (int)M() + (((int)L())/2) - ((int)touchArea.c())/2;
		touchArea.y = (int)O() + (((int)B())/2) - ((int)touchArea.b())/2;
	}
}
