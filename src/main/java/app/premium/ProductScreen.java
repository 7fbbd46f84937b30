/*
 * Builds and refreshes a store card for one product SKU. The constructor reads the billing skin
 * and ads id, resolves ownership, creates every widget in buildLayout and sizes the card, but puts
 * nothing in the card's own table. update() must run to re-read the ads id, recompute ownership
 * and rewrite all texts. It then lays out either the owned view (product image, title, expiry
 * text, buy button, description) or the unowned view (icon, title over background, price row,
 * optional feature checklist, description, check button). Clicking the check button reports the
 * product id to the listener.
 */
package app.premium;

import app.game.GameScreen;
import app.game.PlatformServices;
import app.settings.AssetKeys;
import app.ui.StoreSkin;

import c1.Color;
import u1.InputEvent;
import ui.Button;
import ui.Group;
import ui.Image;
import ui.Label;
import ui.ListView;
import listeners.ClickListener;
import y0.Sound;

public class ProductScreen extends BaseProductScreen {
	private final String productId2;
	/**
	 * Holds the constructor's gemsToGive and is the argument of every localized lookup while type
	 * is 0; other types pass 0 instead.
	 */
	private int duration;
	/**
	 * Only checkOwnership sets this, and only for the three id pairs it checks, so any other id
	 * stays false and gets the unowned layout.
	 */
	private boolean owned = false;
	private StoreSkin textures;
	/**
	 * Ads id from the game screen, re-read on every update; 0 selects the duration-based texts and
	 * the default check button style.
	 */
	private int type;
	private GameScreen gameScreen;
	private final PlatformServices settings2;

	private Image computerImage, background;
	private Label computerTitle, servicePrice, lifetimeLabel;
	private Image[] checks;
	private Image divider;
	private Label[] textsTooltips;
	private ListView listViewContent;
	private Button buyButton;

	private Button checkButton;
	private Label description, expiredDate;
	private Group check_top, check_bottom = new Group(), check_bottom_columns = new Group();

	private int state = 0;

	/**
	 * Constructor for ProductScreen
	 *
	 * @param gameScreen The parent GameScreen
	 * @param productId  The product ID
	 * @param tier	Passed on to the base screen
	 * @param gemsToGive  Argument used when looking up the localized texts
	 */
	public ProductScreen(final GameScreen gameScreen, final String productId, final int tier, final int gemsToGive) {
		// tier and gemsToGive reach the base as startIndex and count.
		super(gameScreen, productId, tier, gemsToGive);
		this.gameScreen = gameScreen;
		this.settings2 = gameScreen.getGameContext();
		this.productId2 = productId;
		this.duration = gemsToGive;
		textures = gameScreen.getBillingService();
		this.type = gameScreen.getAdsIdInt();
		checkOwnership();
		buildLayout();
		// w0 gets the full screen width and height only after buildLayout has created the
		// children.
		w0(gameScreen.getScreenWidth(),gameScreen.getScreenHeightPx());
	}

	@Override
	public void update() {
		super.update();
		// Type and ownership are re-read before the texts so that updateText and the branch below
		// both see current values.
		type = gameScreen.getAdsIdInt();
		checkOwnership();
		updateText();
		p();

		// Owned view: the product image gets u0(1f), and the title, expiry text, buy button and
		// scrolling description are stacked under it with no check button.
		if(owned) {
			this.productImage.u0(1f);
			this.productImage.K0();

			this.i1(productImage).a(1).w(10f).y();
			this.i1(computerTitle).w(0f).y();
			this.i1(expiredDate).w(0f).y();
			this.i1(buyButton).w(2 * 10f).y();
			// The description list's E argument is 80% of L(); for example 1000 gives 1000 * 80 /
			// 100 = 800.
			this.i1(listViewContent).w(2 * 10f).l(66f).v(20f).E(L() * 80f/100).u(20f).a(2).y();

		} else {
			// check_top is refilled on each call with the title followed by the background image,
			// sized from the background's L().
			check_top.N0();
			check_top.h1().E(background.L());

			check_top.i1(computerTitle).q(0,10,0,10);
			check_top.i1(background);
			// Only game mode 2 with ads enabled gives the background u0(1); buildLayout set it to
			// 0, so in every other case it keeps that value.
			if (gameScreen.getGameMode() == 2 && gameScreen.isAdsEnabled()) {
				background.u0(1);
			}
			this.i1(icon).w(10f).y();
			this.i1(check_top).w(5f).y();
			this.i1(check_bottom).w(10f).y();
			// The feature checklist row is added only for the premium ids; books and animals
			// products show the price row and description without it.
			if(productId2 == "premiumPT" || productId2 == "premium") {
				this.i1(check_bottom_columns).w(5f).y();
			}
			this.i1(listViewContent).D().w(10f).l(66f).v(20f).E(L() * 80f / 100).u(20f)
			.a(2).y();
			this.i1(checkButton).w(2 * 25f).y();
		}
	}

	/**
	 * Creates every widget once from the StoreSkin, with placeholder texts that updateText later
	 * replaces; check_bottom and check_bottom_columns are filled here, while check_top and the
	 * card itself are filled in update().
	 */
	public void buildLayout() {

		//The background images
		check_top = new Group();
		icon = new Image(textures.getProductIcon(this.productId2));

		background = new Image(textures.getBackground());
		background.u0(0);
		computerImage = new Image(textures.getProductImage(productId2));
		computerImage.u0(0.7f);

		computerTitle = new Label(gameScreen.getAdsHandler().getTitleForSku(productId2), textures.getLabelStyle());
		computerTitle.i0(Color.i);
		computerTitle.R0(0.5f);

		servicePrice = new Label(gameScreen.getAdsHandler().getPriceForSku(productId2), textures.getLabelStyle());
		servicePrice.i0(Color.i);
		servicePrice.R0(0.4f);
		// lifetimeLabel and expiredDate start with the same lifetime text for duration; updateText
		// rewrites both according to type.
		lifetimeLabel = new Label(gameScreen.getFooterLayer().getLocalizedString("lifetime", duration), textures.getLabelStyle());
		lifetimeLabel.i0(Color.i);
		lifetimeLabel.R0(0.4f);
		expiredDate = new Label(gameScreen.getFooterLayer().getLocalizedString("lifetime", duration), textures.getLabelStyle());
		expiredDate.i0(Color.i);
		expiredDate.R0(0.4f);

		//Price and button
		buyButton = new Button(textures.getBuyButtonStyle());

		check_bottom.i1(servicePrice);
		check_bottom.i1(lifetimeLabel).b().p(10f);

		divider = new Image(textures.getDividerDrawable());
		divider.w0(30f, 10f);

		// The four check icons pair by index with the four tooltip labels below; game mode at
		// build time decides which pairs are shown.
		checks = new Image[4];
		checks[0] = new Image(textures.getCheckDrawable());
		checks[0].i0(Color.x);
		checks[1] = new Image(textures.getCheckDrawable());
		checks[1].i0(Color.x);
		checks[2] = new Image(textures.getCheckDrawable());
		checks[2].i0(Color.x);
		checks[3] = new Image(textures.getCheckDrawable());
		checks[3].i0(Color.x);
		// Texts tooltips
		textsTooltips = new Label[4];
		// Index 0 starts blank and receives the noAds text in updateText; indices 1 to 3 start
		// with English captions that updateText also replaces.
		textsTooltips[0] = new Label("", textures.getLabelStyle());
		textsTooltips[0].R0(0.3f);
		textsTooltips[0].i0(Color.i);

		textsTooltips[1] = new Label("Premium Features", textures.getLabelStyle());
		textsTooltips[1].R0(0.3f);
		textsTooltips[1].i0(Color.i);

		textsTooltips[2] = new Label("Extra Books", textures.getLabelStyle());
		textsTooltips[2].R0(0.3f);
		textsTooltips[2].i0(Color.i);

		textsTooltips[3] = new Label("Extra Animals", textures.getLabelStyle());
		textsTooltips[3].R0(0.3f);
		textsTooltips[3].i0(Color.i);

		check_bottom_columns.i1(checks[1]).v(5);
		check_bottom_columns.i1(textsTooltips[1]).v(10);

		// Game mode 2 lists extra books and extra animals after premium features; any other mode
		// lists the no-ads entry instead. The mode is read only here, so a later mode change
		// leaves the list as built.
		if (gameScreen.getGameMode() == 2) {
			check_bottom_columns.i1(checks[2]).v(5);
			check_bottom_columns.i1(textsTooltips[2]).v(10);
			check_bottom_columns.i1(checks[3]).v(5);
			check_bottom_columns.i1(textsTooltips[3]);
		} else {
			check_bottom_columns.i1(checks[0]).v(5);
			check_bottom_columns.i1(textsTooltips[0]).v(10);
		}

		productImage = new Image(textures.getProductImage(productId2));

		// Description

		description = new Label("Description", textures.getDescriptionStyle());
		description.R0(0.33f);
		description.W0(true);
		description.P0(1);
		description.i0(Color.h);

		listViewContent = new ListView(description, textures.getScrollStyle());
		listViewContent.u1().f = textures.getScrollKnob();
		listViewContent.u1().e = textures.getScrollBackground();

		// Check button: plays the click sound and notifies the listener
		checkButton = new Button(textures.getCheckButtonStyle());
		checkButton.n(new ClickListener() {
			@Override
			public void k(InputEvent event, float x, float y, int pointer,
			              int button) {

				// f() is called on the click sound only when the asset manager lookup returns
				// non-null, so a missing sound does not stop the selection below.
				if (gameScreen.interstitialController.assetManager.u(AssetKeys.CLICK_SOUND ,Sound.class) != null) {
					gameScreen.interstitialController.assetManager.u(AssetKeys.CLICK_SOUND, Sound.class).f();
				}

				gameScreen.getGameMode();
				// listener is the base's public field, so setListener must have been called before
				// the first click or this throws NullPointerException.
				listener.onSelected(0, String.valueOf(productId2));
				super.k(event, x, y, pointer, button);
			}
		});
	}

	/**
	 * Maps each pair of store ids to its ownership query on the ads handler, passing the current
	 * game mode; any other id leaves owned as it was.
	 */
	public void checkOwnership() {
		if (productId2 == "premiumPT" || productId2 == "premium") {
			owned = gameScreen.getAdsHandler().isPremiumOwned(gameScreen.getGameMode());
		} else if (productId2 == "cerdasITIOS" || productId2 == "sku_cerdas") {
			owned = gameScreen.getAdsHandler().isExtraBooksOwned(gameScreen.getGameMode());
		} else if (productId2 == "animalITIOS" || productId2 == "sku_animals") {
			owned = gameScreen.getAdsHandler().isExtraAnimalsOwned(gameScreen.getGameMode());
		}

	}

	public void updateText() {
		// With type 0 every lookup receives duration, otherwise 0; for duration 30 the expiry text
		// comes from getLocalizedString("lifetime", 30), and for any other type from ("lifetime",
		// 0).
		expiredDate.U0((type == 0) ?
				gameScreen.getFooterLayer().getLocalizedString("lifetime", duration) :
				gameScreen.getFooterLayer().getLocalizedString("lifetime", 0));

		servicePrice.U0(gameScreen.getAdsHandler().getPriceForSku(productId2));

		// Set text content
		if (type == 0) {

			// Q1 gets false for type 0 and true otherwise, and in the same two cases the check
			// button switches between the default and alternate skin styles.
			buyButton.Q1(false);

			computerTitle.U0(gameScreen.getFooterLayer().getLocalizedString(
					productId2, duration));
			checkButton.T1(textures.getCheckButtonStyle());

			lifetimeLabel.U0(gameScreen.getFooterLayer().getLocalizedString(
					"lifetime", duration));

			textsTooltips[0].U0(gameScreen.getFooterLayer().getLocalizedString("noAds", duration));

			textsTooltips[1].U0(gameScreen.getFooterLayer().getLocalizedString("unlockAllPremiumFeatures", duration));

			textsTooltips[2].U0(gameScreen.getFooterLayer().getLocalizedString("ExtraBooks", duration));

			textsTooltips[3].U0(gameScreen.getFooterLayer().getLocalizedString("ExtraAnimals", duration));

		} else {
			buyButton.Q1(true);

			computerTitle.U0(gameScreen.getFooterLayer().getLocalizedString(productId2, 0));
			checkButton.T1(textures.getCheckButtonAltStyle());

			lifetimeLabel.U0(gameScreen.getFooterLayer().getLocalizedString("lifetime", 0));
			textsTooltips[0].U0(gameScreen.getFooterLayer().getLocalizedString("noAds", 0));
			textsTooltips[1].U0(gameScreen.getFooterLayer().getLocalizedString("unlockAllPremiumFeatures", 0));

			textsTooltips[2].U0(gameScreen.getFooterLayer().getLocalizedString("ExtraBooks", 0));

			textsTooltips[3].U0(gameScreen.getFooterLayer().getLocalizedString("ExtraAnimals", 0));
		}

		// The description key follows ownership and product pair: owned premium gives
		// premiumForever, owned books or animals give the Activated keys, and unowned products get
		// the plain description keys. An id outside the pairs keeps the Description placeholder.
		if (owned) {
			if (productId2 == "premiumPT" || productId2 == "premium") {
				description.U0((type == 0) ?
						gameScreen.getFooterLayer().getLocalizedString("premiumForever", duration)
						: gameScreen.getFooterLayer().getLocalizedString("premiumForever", 0));
			} else if (productId2 == "cerdasITIOS" || productId2 == "sku_cerdas") {
				description.U0((type == 0) ?
						gameScreen.getFooterLayer().getLocalizedString("cerdasProductDescriptionActivated", duration)
						: gameScreen.getFooterLayer().getLocalizedString("cerdasProductDescriptionActivated", 0));
			} else if (productId2 == "animalITIOS" || productId2 == "sku_animals") {
				description.U0((type == 0) ?
						gameScreen.getFooterLayer().getLocalizedString("animalProductDescriptionActivated", duration)
						: gameScreen.getFooterLayer().getLocalizedString("animalProductDescriptionActivated", 0));
			}
		} else {
			if (productId2 == "premiumPT" || productId2 == "premium") {
				description.U0((type == 0) ?
						gameScreen.getFooterLayer().getLocalizedString("premiumDescription", duration)
						: gameScreen.getFooterLayer().getLocalizedString("premiumDescription", 0));
			} else if (productId2 == "cerdasITIOS" || productId2 == "sku_cerdas") {
				description.U0((type == 0) ? gameScreen.getFooterLayer().getLocalizedString("cerdasProductDescription", duration)
						: gameScreen.getFooterLayer().getLocalizedString("cerdasProductDescription", 0));
			} else if (productId2 == "animalITIOS" || productId2 == "sku_animals") {
				description.U0(type == 0 ?
						gameScreen.getFooterLayer().getLocalizedString("animalProductDescription", duration)
						: gameScreen.getFooterLayer().getLocalizedString("animalProductDescription", 0));
			}
		}

	}

}
