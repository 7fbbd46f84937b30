/*
 * Level-selection tile: a panel holds the level's image on top and a wrapped, localized title
 * label under it. A "new" badge and a padlock badge are layered over the panel. Both badges start
 * hidden; setMarked and setLocked show or hide them, and setLocked also tints the image. The tile
 * owns a generated font that dispose must release.
 */
package app.actors;

import app.game.GameScreen;
import app.settings.AppHelper;
import c1.Color;
import d1.BitmapFont;
import u1.Group;
import ui.Image;
import ui.Label;
import v1.Actions;

public class LevelButton extends Group {
    private boolean locked = false;
    private boolean highlighted = false;
    private GameScreen game;
    private String levelName;
    private final PausableGroup panel;
    private final w1.h_2 label;
    private final Image newBadge;
    private final Image premiumBadge;
    private BitmapFont font;
    private final Label.LabelStyle buttonStyle;
    private final Label button;

    public LevelButton(GameScreen game, String levelName) {

        this.game = game;
        this.levelName = levelName;

        panel = new PausableGroup();

        setWidth(150);
        setHeight(170);

        setName(levelName);
        panel.setWidth(getWidth());
        panel.setHeight(getHeight());

        w1.h_2.a_2 labelStyle = new w1.h_2.a_2();
        // The image drawable is looked up in the skin under the level name itself, the same name
        // given to the actor.
        labelStyle.p = game.getSkin().getDrawable(levelName);
        label = new w1.h_2(labelStyle);

        panel.add(label).pad(5).align(2).row();

        newBadge = new Image(game.getSkin().getRegion("newFeature"));
        // Places the badge's top-right corner at the panel's top-right.
        newBadge.setPosition(panel.getX() + panel.getWidth() - newBadge.getWidth(), panel.getY() + panel.getHeight() - newBadge.getHeight());
        newBadge.addAction(Actions.hide());

        premiumBadge = new Image(game.getSkin().getRegion("premiumPadlock"));
        // Lines the padlock up with the image's bottom-right corner.
        premiumBadge.setPosition(label.getX() + label.getWidth() - premiumBadge.getWidth(), label.getY());
        premiumBadge.addAction(Actions.hide());

        // Each button builds its own font, which only dispose releases.
        font = GameScreen.randomizer.generateFont(game.isWideScreen() ? 14 : 16, AppHelper.defaultFontName);
        buttonStyle = new Label.LabelStyle();
        buttonStyle.font = font;
        buttonStyle.fontColor = Color.i;
        buttonStyle.background = game.getSkin().getDrawable("selectorButtonTittleWhite");
        System.out.println("asds88: " + game.getAdsController().getLanguage());
        // The localized title is fetched with 4 when the ads controller's language is "0" and with
        // 0 otherwise, then title-cased.
        button = new Label(GameScreen.randomizer.toTitleCase(game.getFooterLayer().getLocalizedString(levelName, game.getAdsController().getLanguage().equalsIgnoreCase("0") ? 4 : 0)), buttonStyle);
        button.setWrap(true);
        button.setAlignment(1);

        // The title fills the rest of the panel at 134 wide, 8 narrower on each side than the
        // 150-wide tile.
        panel.add(button).width(getWidth() - 16).fill().expand().row();

        panel.setOrigin(1);
        // After 0.1 s the badge positions are recomputed from the panel and image bounds as they
        // then stand, rather than as they were at construction.
        addAction(Actions.sequence(Actions.delay(0.1f), Actions.run(new Runnable() {
            @Override
            public void run() {
                newBadge.setPosition(panel.getX() + panel.getWidth() - newBadge.getWidth(), panel.getY() + panel.getHeight() - newBadge.getHeight());
                premiumBadge.setPosition(label.getX() + label.getWidth() - premiumBadge.getWidth(), label.getY());
            }
        })));

        // Badges are added after the panel so they draw above it.
        addActor(panel);
        addActor(premiumBadge);
        addActor(newBadge);
    }

    public void dispose() {
        font.dispose();
    }

    public boolean isLocked() {
        return locked;
    }

    /**
     * Being locked shows the padlock badge and dims the label to half alpha.
     */
    public void setLocked(boolean isOn) {
        locked = isOn;
        if (isOn) {
            premiumBadge.addAction(Actions.show());
            label.setColor(GameScreen.randomizer.toColor("000000", 0.5f));
        } else {
            premiumBadge.addAction(Actions.hide());
            label.setColor(GameScreen.randomizer.toColor("ffffff", 1f));
        }
    }

    public void setMarked(boolean isOn) {
        // The position is recomputed on every call so the badge follows the panel's current
        // bounds.
        newBadge.setPosition(panel.getX() + panel.getWidth() - newBadge.getWidth(), panel.getY() + panel.getHeight() - newBadge.getHeight());
        if (isOn) {
            newBadge.addAction(Actions.show());
        } else {
            newBadge.addAction(Actions.hide());
        }
    }
}
