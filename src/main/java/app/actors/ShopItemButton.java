/*
 * Builds a shop button named by id. Its content group holds an h_2 background styled with the skin
 * drawables id and id + "EN". The children are added as the shadow, the content, the lock icon and
 * the new badge, and i1, j1 and k1 forward to the named methods.
 */
package app.actors;

import app.game.GameScreen;
import u1.e_2;
import w1.g_2;
import w1.h_2;

public class ShopItemButton extends e_2{
	private boolean selected = false;
	private boolean pending = false;
	
	private final PausableGroup content;
	private final h_2 background;
	private final g_2 shadow, newBadge;
	private final g_2 lockIcon;
	
	private GameScreen game;
	private String levelId;
	
	public ShopItemButton(GameScreen game, String id){
		this.game = game;
		levelId = id;
		content = new PausableGroup();
		A0(160);
		k0(160);
		l0(id);
		
		n0(1);
		
		content.A0(L());
		content.k0(B());
		
		
		h_2.a_2 buttonStyle = new h_2.a_2();
		
		buttonStyle.p = game.getSkin().t(id);
		buttonStyle.s = game.getSkin().t(id + "EN");
		
		background = new h_2(buttonStyle);
		
		// S1 receives false only when getAdsIdInt() returns 0 and true for any other value.
		// setSelected later writes through the same S1.
		if(game.getAdsIdInt() == 0){
			background.S1(false);
		}else{
			background.S1(true);
		}
		
		content.i1(background).t(5).a(2).y();
		
		
		shadow = new g_2(game.getSkin().z("mainButtonShadow"));
		shadow.i0(GameScreen.randomizer.toColor("000000", 0.6f));
		shadow.w0(150, 150);

		newBadge = new g_2(game.getSkin().B("newFeatureBig"));
		newBadge.r0(content.M() + content.L() - newBadge.L(), content.O() + content.B() - newBadge.B());
		newBadge.l(v1.a_2.l());
		
		lockIcon = new g_2(game.getSkin().B("premiumPadlock"));
		lockIcon.r0(background.M() + background.L() - lockIcon.L(), background.O());
		lockIcon.l(v1.a_2.l());
		
		content.n0(1);
		shadow.r0(content.M() - 3, content.O() - 2);
		// The Runnable runs in the v1.a_2.G sequence after the f(0.1f) step and re-places both
		// icons from the current M() and O() values. The new badge is inset by 0.8 of its L() and
		// 0.75 of its B(), rather than the full offsets used above.
		l(v1.a_2.G(v1.a_2.f(0.1f), v1.a_2.A(new Runnable(){
			@Override
			public void run(){
				newBadge.r0(content.M() + content.L() - newBadge.L() * 0.8f, content.O() + content.B() - newBadge.B()*0.75f);
				lockIcon.r0(background.M() + background.L() - lockIcon.L(), background.O());
			}
		})));
		
		I0(shadow);
		I0(content);
		I0(lockIcon);
		I0(newBadge);
	}
	
	public void refresh(){
	}
	
	public void setSelected(boolean val){
		background.S1(val);
	}
	
	/**
	 * Moves newBadge back to the full corner offset, replacing the constructor's inset. It then
	 * applies v1.a_2.L() when val is true and v1.a_2.l() otherwise.
	 */
	public void setBadgeActive(boolean val){
		newBadge.r0(content.M() + content.L() - newBadge.L(), content.O() + content.B() - newBadge.B());
		newBadge.l(val ? v1.a_2.L():v1.a_2.l());
	}

	/** The methods above under their R8 names, which HomeScreen calls. */
	public void i1(){
		refresh();
	}

	public void j1(boolean val){
		setSelected(val);
	}

	public void k1(boolean val){
		setBadgeActive(val);
	}
}
