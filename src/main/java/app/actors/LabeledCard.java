/*
 * Builds a card named by id. A PausableGroup sized from the card's L() and B() stacks a background
 * h_2, styled with the skin drawable named id, above a j_2 label whose text is looked up with the
 * same id. The content group and two badge images become the card's children. setLabelText
 * replaces the label text, and g1 and h1 forward to the named setters.
 */
package app.actors;

import app.game.GameScreen;
import app.settings.AppHelper;
import d1.c_2;
import u1.e_2;
import w1.g_2;
import w1.h_2;
import w1.j_2;

public class LabeledCard extends e_2{
	private boolean highlighted = false;
	private boolean disabled = false;
	private boolean promoted = false;

	private final PausableGroup content;
	private final h_2 background;
	private final g_2 newBadge;
	private g_2 promoBadge;
	private final g_2 lockIcon;

	private final j_2 label;
	private final j_2.a_2 labelStyle;
	private c_2 timer;
	
	private String labelText;
	private GameScreen game;
	
	public LabeledCard(GameScreen game, String id){
		this.game = game;
		labelText = id;
		content = new PausableGroup();
		A0(110);
		k0(110);
		l0(id);
		content.A0(L());
		content.k0(B());
		
		h_2.a_2 buttonStyle = new h_2.a_2();
		buttonStyle.p = game.getSkin().t(id);
		
		background = new h_2(buttonStyle);
		
		content.i1(background).t(5).a(2).y();
		
		newBadge = new g_2(game.getSkin().B("newFeature"));
		newBadge.r0(content.M() + content.L() - newBadge.L(), content.O() + content.B() - newBadge.B());
		newBadge.l(v1.a_2.l());

		promoBadge = new g_2(game.getSkin().B("promo"));
		promoBadge.r0(content.M() + content.L() - promoBadge.L(), content.O() + content.B() - promoBadge.B());
		promoBadge.l(v1.a_2.l());
		promoBadge.M0(1);
		
		lockIcon = new g_2(game.getSkin().B("premiumPadlock"));
		lockIcon.r0(background.M() + background.L() - lockIcon.L(), background.O());
		lockIcon.l(v1.a_2.l());
		
		// The c_2 built here is kept as timer and also set as labelStyle.a, so resetTimer calls
		// e() on the object that the label's style holds.
		timer = GameScreen.randomizer.createFont(14, AppHelper.DEFAULT_FONT, 3, c1.b_2.e, c1.b_2.i);
		
		labelStyle = new j_2.a_2();
		labelStyle.a = timer;
		
		// The lookup key is the card id. The second argument is 4 when the ads controller's
		// language equals "0" (ignoring case) and 0 otherwise, and formatText runs on the result
		// before the label gets it.
		label = new j_2(
			GameScreen.randomizer.formatText(
				game.getFooterLayer().
					getText(id, game.getAdsController().getLanguage().equalsIgnoreCase("0") ? 4:0)),
			labelStyle
		);
		label.W0(true);
		label.P0(1);
		
		content.i1(label).E(L() - 16).D().y();
		
		content.n0(1);
		content.n1();
		
		I0(content);
		I0(promoBadge);
		I0(newBadge);
	}
	
	public void resetTimer(){
		timer.e();
	}
	
	public String getLabelText(){
		return labelText;
	}
	
	
	public void setHighlighted(boolean val){
		
	}
	
	public void setLabelText(String val){
		label.U0(val);
	}

	/** The methods above under their R8 names, which HomeScreen calls. */
	public void g1(boolean val){
		setHighlighted(val);
	}

	public void h1(String val){
		setLabelText(val);
	}
}
