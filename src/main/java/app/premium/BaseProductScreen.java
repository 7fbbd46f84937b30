/*
 * Holds the shared state of a product card: the game screen, its context and ads handler copy, the
 * skin, the product identity and the screen density. Both constructors take the same steps. The
 * second takes the product id from the first entry of an identifier list. Each passes the screen
 * width to A0 and the height to k0, then centres content through setMode(1). setup and update are
 * empty hooks for subclasses, and SelectionListener is how a card reports a choice to its owner.
 */
package app.premium;

import app.actors.PausableGroup;
import app.game.GameScreen;
import app.game.Navigator;
import app.game.PlatformServices;

import ui.Button;
import ui.Group;
import ui.Image;
import ui.SkinHolder;
import com.badlogic.gdx.utils.Array;

public class BaseProductScreen extends PausableGroup {
	// Attributes

	private final GameScreen context;
	private final Navigator platform;
	private final PlatformServices settings;
	private final String productId;
	private Array<String> identifiers;
	private final int startIndex, count;
	public SelectionListener listener;
	public Button closeButton;
	public Group rootGroup = new Group(), overlayGroup = new Group();
	public String minTier = "3", maxTier = "5", defaultTier = "3";
	public final int screenDensity;
	public Image icon;
	public Image productImage;
	public w1.Skin skinHolder;

	// Constructor
	public BaseProductScreen(GameScreen context,
							 String productId, int startIndex, int count) {
		
		this.context = context;
		this.settings = context.getGameContext();
		this.platform = context.getAdsHandlerCopy();
		this.productId = productId;
		this.startIndex = startIndex;
		this.count = count;
		skinHolder = context.getSkin();

		this.A0(context.getScreenWidth());
		this.k0(context.getScreenHeightPx());
		this.setMode(1);
		// The ads controller reports density as a string, so a value that is not a decimal integer
		// makes parseInt throw and the card is never built.
		screenDensity = Integer.parseInt(context.adsController.getScreenDensity());
	}

	public BaseProductScreen(GameScreen context,
							 Array<String> identifiers, int startIndex, int count) {

		this.context = context;
		this.settings = context.getGameContext();
		this.platform = context.getAdsHandlerCopy();
		this.identifiers = identifiers;
		// Only the first identifier becomes productId, so an empty list fails here because get has
		// no element to return.
		this.productId = identifiers.get(0);
		this.startIndex = startIndex;
		this.count = count;
		skinHolder = context.getSkin();

		this.A0(context.getScreenWidth());
		this.k0(context.getScreenHeightPx());
		this.setMode(1);
		screenDensity = Integer.parseInt(context.adsController.getScreenDensity());

	}

	public void setup() {

	}

	/** Aligns the card's content (1 = Align.center). */
	public void setMode(int align) {
		align(align);
	}

	public void setListener(SelectionListener selectionListener) {
		this.listener = selectionListener;
	}

	public void update() {
	}

	/**
	 * ProductScreen calls this with level 0 and its product id as the preselect type.
	 */
	public interface SelectionListener {
		void onSelected(int level, String preselectType);
	}
}
