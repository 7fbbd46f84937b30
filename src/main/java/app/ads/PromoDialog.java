/*
 * A libGDX overlay that dims the screen and pops up a framed message panel with a title, a
 * scrollable text body and a close button; one variant adds an icon, a number label and a
 * copy-to-clipboard button. The constructor builds every actor once from the screen's skins,
 * sounds and footer texts, then hides the whole group at scale 0. Each show method resizes and
 * re-centres the panel, refills the shared content table, sets scale 1 and plays the fade and
 * scale-in animations. closeDialog4 plays the reverse animations, hides the group again and then
 * reports back to the screen with its codes.
 */
package app.ads;

import app.game.GameScreen;
import app.ui.PasscodeSkin;

import com.badlogic.gdx.graphics.Color;
import math.Interpolation;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import w1.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.audio.Sound;

public class PromoDialog
		extends Group
{
	private GameScreen screen;
	/**
	 * Public width/height presets in the {width, height} form that the show methods read as
	 * dimensions[0] and dimensions[1] for the panel size.
	 */
	static public int  smallSize[] = new int[]{400, 220};;
	static public int  mediumSize[] = new int[]{460, 240};;
	static public int  largeSize[] = new int[]{480, 260};;
	private final int screenWidth;
	private final int screenHeight;
	private final PasscodeSkin assets;
	private int localeIndex;
	private final Sound clickSound;
	private Button closeButton;

	private final Table contentTable;

	private Table panel;

	private Label messageLabel;
	private Label numberLabel;;
	private final ScrollPane scrollPane;
	private final Group dialogGroup;
	private final Label titleLabel;
	private final TextButton copyButton;
	
	private Image background;
	private Image iconImage;
	private final Image titleImage;
	
	private int level;

	private boolean opened = false;

	public PromoDialog(final GameScreen adScreen)
	{
		super();
		
		this.screen = adScreen;
		this.screenWidth = adScreen.getScreenWidth();
		this.screenHeight = adScreen.getScreenHeightPx();
		this.assets = adScreen.getPasscodeLayer();
		this.localeIndex =adScreen.getSkuCount();
		// Integer.parseInt throws NumberFormatException if the controller's level string is not a
		// plain integer, so construction fails on such input.
		level = Integer.parseInt(adScreen.getAdsController().getLevel());
		// AssetManager.get throws if this sound was not loaded beforehand, so it must already be
		// in the asset manager when the dialog is built.
		clickSound = adScreen.interstitialController.assetManager
				.get(adScreen.getSoundFolder()+"/clickCluck"+adScreen.getSoundExtension() , Sound.class);
		
		this.panel = new Table();
		NinePatchDrawable panelBackground =
				new NinePatchDrawable(assets.getPasscodeDialog());
		this.panel.setBackground(panelBackground);
		// This first centring uses the panel's size before setSize is called; the panel is placed
		// again once its size is fixed.
		this.panel.setPosition(this.screenWidth / 2 - this.panel.getWidth() / 2, this.screenHeight / 2
				- this.panel.getHeight() / 2);

			
		this.titleImage = new Image(adScreen.getSkin().getRegion("st_avatar"));
		
		this.iconImage = new Image(adScreen.getSkin().getRegion("st_avatar"));

		this.titleLabel = new Label("Clases Demo", this.assets
				.getRegularLabel());
		this.titleLabel.setFontScale(.3f);
		this.titleLabel.setColor(Color.WHITE);
		this.titleLabel.pack();
		this.titleLabel.setAlignment(1);

		this.messageLabel = new Label(adScreen.getFooterLayer().getText("",localeIndex), this.assets
				.getRegularLabel());
		this.messageLabel.setFontScale(.33f);
		this.messageLabel.setColor(Color.LIME);

		this.messageLabel.setAlignment(1);
		this.messageLabel.setWrap(true);

		this.numberLabel= new Label(adScreen.getFooterLayer().getText("",localeIndex), this.assets
				.getRegularLabel());
		
		this.numberLabel.setFontScale(.33f);
		this.numberLabel.setColor(Color.LIME);

		this.numberLabel.setAlignment(1);
		this.numberLabel.setWrap(true);
			
		this.background = new Image(this.assets.getBackground());
		this.background.setColor(Color.WHITE);
		this.background.setSize(this.screenWidth, this.screenHeight);
		
		// Starts the dim layer at 80% opacity; closeDialog4 fades it to 0 and the show methods
		// fade it back to 0.8.
		this.background.addAction(Actions.alpha(0.8f));

		this.closeButton = new Button(this.assets.getCloseButton());
		this.closeButton.addListener(new ClickListener()
		{
			@Override
			public void touchUp(final InputEvent event, final float x, final float y, final int pointer,
						  final int button)
			{
				// libGDX calls touchUp for every release that follows a handled touchDown,
				// including one outside the button, so such a release also closes the dialog.
				closeDialog4();
				super.touchUp(event,  x, y,  pointer, button);
			}});

		this.contentTable = new Table();
		this.contentTable.setWidth(this.panel.getWidth() - 60);
		this.scrollPane = new ScrollPane(contentTable, this.assets.getWindowStyle());
		this.scrollPane.setFadeScrollBars(true);
		this.scrollPane.setFlickScroll(false);
		this.scrollPane.setScrollbarsOnTop(true);

		this.scrollPane.setSmoothScrolling(true);
		this.scrollPane.setOverscroll(false, true);
		this.scrollPane.setVariableSizeKnobs(false);
		this.scrollPane.getStyle().vScrollKnob = this.assets.getYellowBox();
		this.scrollPane.getStyle().vScroll = this.assets.getBlueBox();

		this.setOrigin(1);
		this.setSize(this.screenWidth, this.screenHeight);
		this.panel.setSize(400,260);
		this.panel.padTop(50);
		this.panel.padBottom(10);
		this.panel.top();
		// With the 400x260 panel set just above, the scroll pane's cell is 400 - 40 = 360 wide
		// with 10 of padding on each side, under the 50 of top padding that leaves room for the
		// title.
		this.panel.add(this.scrollPane).width(this.panel.getWidth() - 40).expand().fill().pad(10).row();

		this.panel.setOrigin(1);
		this.panel.setPosition(0, 0);
		// Centres the panel in this full-screen group: on an 800x480 screen a 400x260 panel lands
		// at x = 400 - 200 = 200, y = 240 - 130 = 110.
		this.panel.setPosition(this.getWidth() / 2 - this.panel.getWidth() / 2, this.getHeight() / 2 - this.panel.getHeight() / 2);
		this.closeButton.setPosition(this.panel.getX() + this.panel.getWidth() - this.closeButton.getWidth(),
				this.panel.getY() + this.panel.getHeight() - this.closeButton.getHeight());
		
		// This first placement puts the title's left edge at the panel's centre; each show method
		// later re-centres it by half the label width and lowers it by 20.
		this.titleLabel.setPosition(this.panel.getX() + this.panel.getWidth() / 2,
				this.panel.getY() + this.panel.getHeight() - this.titleLabel.getHeight());
		
		TextButton.TextButtonStyle copyButtonStyle =new TextButton.TextButtonStyle();
		copyButtonStyle.font = this.assets.whiteFont;
		copyButtonStyle.fontColor = Color.WHITE;
		
		copyButtonStyle.up = new TextureRegionDrawable(this.screen.getSkin().getSprite("copyText"));
		copyButtonStyle.down = new TextureRegionDrawable(this.screen.getSkin().getSprite("copyTextDown"));

		this.copyButton=new TextButton(adScreen.getFooterLayer().getText("copyWhatsappNumber",localeIndex), copyButtonStyle);

		this.copyButton.setOrigin(1);
		this.copyButton.setTransform(true);
		this.copyButton.setWidth(200);
		this.copyButton.addListener(new ClickListener(){
			@Override
			public boolean touchDown(final InputEvent event, final float x, final float y, final int pointer,
						  final int button) {
				
				// Tints the number label while the button is held; touchUp sets it back to white.
				numberLabel.setColor(Color.valueOf("29a71a"));				
				return super.touchDown(event, x, y, pointer, button);
			}
								   
			@Override
			
			public void touchUp(final InputEvent event, final float x, final float y,
						  final int pointer, final int button)
			{
				
				// The clipboard receives screen.getSupportPhone(), not the text shown in
				// numberLabel.
				Gdx.app.getClipboard().setContents(screen.getSupportPhone());
				numberLabel.setColor(Color.WHITE);
				adScreen.getGameContext().showToast("Text copied");
				if (clickSound != null) {
					clickSound.play();

				}

				super.touchUp(event, x, y, pointer, button);
			}
		});

		this.dialogGroup = new Group();
		this.dialogGroup.addActor(this.panel);
		this.dialogGroup.addActor(closeButton);
		this.dialogGroup.addActor(titleLabel);
		this.dialogGroup.setScale(1);
		this.dialogGroup.setSize(this.screenWidth, this.screenHeight);
		this.dialogGroup.setOrigin(1);
		// The group is as large as the screen, so this puts it at (0, 0); its centre origin makes
		// the scale animations grow and shrink from the middle of the screen.
		this.dialogGroup.setPosition(this.screenWidth / 2 - this.dialogGroup.getWidth() / 2, this.screenHeight / 2
				- this.dialogGroup.getHeight() / 2);
		
		this.addActor(this.background);
		
		this.addActor(this.dialogGroup);
	
		// Scale 0 keeps the whole overlay, dim layer included, invisible until a show method sets
		// scale 1.
		this.setScale(0);
	}
	
	public void closeDialog4()
	{
		Gdx.app.log("IAB", "closeDialog() messageDialog.java");
	
		this.setOrigin(1);
		
		// The dim layer waits 0.2 s and then fades out over 0.6 s, ending 0.8 s after the close
		// starts.
		this.background.addAction(Actions.sequence(Actions.delay(0.2f), Actions.alpha(0,0.6f,Interpolation.easeOut)));
		// Shrink and hide the dialog, then notify the screen
		this.dialogGroup.addAction(Actions.sequence(Actions.scaleTo(0.8f,0.8f, 0.35f,Interpolation.easeIn),Actions.scaleTo(0,0, 0f,Interpolation.easeOut),Actions.delay(0.5f),Actions.run(new Runnable()
		{
			@Override
			public void run()
			{
				PromoDialog.this.setScale(0);
				screen.sendOpenSecondCode();
				// Activity code 8016 is sent in every game mode except mode 2; sendOpenSecondCode
				// is sent in all of them.
				if (screen.getGameMode()!=2)
				{
					screen.sendActivityCode(GameScreen.ACTIVITY_CODE_8016);
				}
				
				
			}
		})));
	}

	/**
	 * Hides the dialog at once and drops a close still under way, so its delayed codes are not
	 * sent to the next screen. The screens call it when they put the dialog on their stage and
	 * when they leave.
	 */
	public void reset()
	{
		this.background.clearActions();
		this.dialogGroup.clearActions();
		// Clearing actions leaves the background alpha and group scale wherever a running close
		// left them; each show method sets both again before it animates.
		this.setScale(0);
	}
	
	public void showMessage(final int level, final String mTittle, final String message,
							int[] dimensions)
	{
		
		// The panel takes the given width and height, e.g. largeSize gives 480x260, and the text
		// column is then 480 - 110 = 370 wide.
		this.panel.setSize(dimensions[0], dimensions[1]);
		this.setScale(1f);
		// The content table is emptied before it is refilled, so repeated calls never stack
		// messages from earlier calls.
		this.contentTable.clearChildren(false);
		this.messageLabel.setText(message);
		this.contentTable.add(this.messageLabel).width(this.panel.getWidth() - 110).row();

		this.contentTable.row();
		this.panel.setPosition(this.getWidth() / 2 - this.panel.getWidth() / 2, this.getHeight() / 2 - this.panel.getHeight() / 2);
		this.closeButton.setPosition(this.panel.getX() + this.panel.getWidth() - this.closeButton.getWidth(),
		this.panel.getY() + this.panel.getHeight() - this.closeButton.getHeight());
		
		this.titleLabel.setText("Clases Demo");
		// Centres the title over the panel and puts it 20 below the panel's top edge; the label
		// width used is the one after setText.
		this.titleLabel.setPosition(this.panel.getX() + this.panel.getWidth() / 2 - this.titleLabel.getWidth() / 2,
				this.panel.getY() + this.panel.getHeight() - this.titleLabel.getHeight()-20);
				
		this.background.addAction(Actions.alpha(0.8f,1f,Interpolation.easeOut));
		
		// The group first jumps to 0.7 and then eases to full size over 0.4 s, which also restores
		// it after a close left it at 0.
		if (dialogGroup!=null) this.dialogGroup.addAction(Actions.sequence(Actions.scaleTo(0.7f,0.7f), 
			Actions.scaleTo(1f,1f, 0.4f,Interpolation.easeOut)));
	}

	
	public void showTemplateMessage(final int level, final String mTittle, final String template,
									int[] dimensions,String artist,String website)
	{
		
		this.panel.setSize(dimensions[0], dimensions[1]);
		this.setScale(1f);
		this.contentTable.clearChildren(false);
		
		// replace treats the keys and artist/website as plain text, so they are copied as they are.
		this.messageLabel.setText(template.replace("ARTIST",artist).replace("WEBSITE",website));
		this.contentTable.add(this.messageLabel).width(this.panel.getWidth() - 110).row();

		this.contentTable.row();
		this.panel.setPosition(this.getWidth() / 2 - this.panel.getWidth() / 2, this.getHeight() / 2 - this.panel.getHeight() / 2);
		this.closeButton.setPosition(this.panel.getX() + this.panel.getWidth() - this.closeButton.getWidth(),
		this.panel.getY() + this.panel.getHeight() - this.closeButton.getHeight());
		
		this.titleLabel.setText("Clases Demo");
		this.titleLabel.setPosition(this.panel.getX() + this.panel.getWidth() / 2 - this.titleLabel.getWidth() / 2,
				this.panel.getY() + this.panel.getHeight() - this.titleLabel.getHeight()-20);
				
		this.background.addAction(Actions.alpha(0.8f,1f,Interpolation.easeOut));
		
		if (dialogGroup!=null) this.dialogGroup.addAction(Actions.sequence(Actions.scaleTo(0.7f,0.7f), 
			Actions.scaleTo(1f,1f, 0.4f,Interpolation.easeOut)));
	}
	
	
	public void showWhatsappMessage(final int level, final String mTittle, final String message,
			int[] dimensions)
	{
		
		this.panel.setSize(dimensions[0], dimensions[1]);
		
		// Centres against dialogGroup, which has the same size as this group, so the result
		// matches the other show methods.
		this.panel.setPosition(this.dialogGroup.getWidth() / 2 - this.panel.getWidth() / 2,
				this.dialogGroup.getHeight() / 2 - this.panel.getHeight() / 2);
		
		this.closeButton.setPosition(this.panel.getX() + this.panel.getWidth() - this.closeButton.getWidth(),
		this.panel.getY() + this.panel.getHeight() - this.closeButton.getHeight());
		this.titleLabel.setText(mTittle);
		this.titleLabel.setPosition(this.panel.getX() + this.panel.getWidth() / 2 - this.titleLabel.getWidth() / 2,
				this.panel.getY() + this.panel.getHeight() - this.titleLabel.getHeight()-20);
				
		this.setScale(1f);
		
		// A new icon image is built on each call and replaces the field; only this new image is
		// added to the cleared table.
		this.iconImage=new Image(this.screen.getSkin().getRegion("whatsapplogo"));
		this.contentTable.clearChildren(false);
		// Layout, top to bottom: icon row, message row, then the number label (one third of the
		// panel width, left) and the copy button (right) side by side in the last row.
		this.contentTable.add(this.iconImage).pad(10).align(2).row();
		
		this.messageLabel.setText(message);
		this.numberLabel.setText("+15550100100");
		this.contentTable.add(this.messageLabel).width(this.panel.getWidth() - 110).align(2).pad(10).row();
		this.contentTable.add(this.numberLabel).width(this.panel.getWidth() / 3).left();
		
		this.contentTable.add(this.copyButton).right();
		
		this.background.addAction(Actions.alpha(0.8f,1f,Interpolation.easeOut));
		
		if (dialogGroup!=null) this.dialogGroup.addAction(Actions.sequence(Actions.scaleTo(0.7f,0.7f),
			Actions.scaleTo(1f,1f, 0.4f,Interpolation.easeOut)));

	}
	
	

}
