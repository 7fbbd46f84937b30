/*
 * Main-menu tile: a drop shadow sits behind a panel holding a single image label, with a padlock
 * and a "new" badge above. setPressed toggles the padlock, shadow and tint together.
 * setNewBadgeVisible repositions the badge and shows or hides it. release clears the group when
 * the menu goes away.
 */
package app.actors;

import app.game.GameScreen;
import u1.Group;
import ui.Image;
import v1.Actions;

public class MainMenuButton extends Group {
    private boolean pressed = false;
    private boolean selected = false;
    private GameScreen game;
    private String labelKey;
    private final PausableGroup panel;
    private final w1.h_2 label;
    private final Image shadow;
    private final Image newBadge;
    private final Image premiumBadge;

    public MainMenuButton(GameScreen game, String labelKey) {

        this.game = game;
        this.labelKey = labelKey;

        panel = new PausableGroup();

        setWidth(155);
        setHeight(160);

        setName(labelKey);
        setOrigin(1);
        panel.setWidth(getWidth());
        panel.setHeight(getHeight());

        w1.h_2.a_2 labelStyle = new w1.h_2.a_2();
        // The style gets two drawables from the skin, one under the key and one under the key plus
        // "EN".
        labelStyle.p = game.getSkin().getDrawable(labelKey);
        labelStyle.s = game.getSkin().getDrawable(labelKey + "EN");
        label = new w1.h_2(labelStyle);

        // The flag passed to the label depends only on whether the ads id is 0.
        if (game.getAdsIdInt() == 0) {
            label.S1(false);
        } else {
            label.S1(true);
        }

        panel.add(label).pad(5).align(2).row();

        panel.B0(5);

        shadow = new Image(game.getSkin().z("mainButtonShadow"));
        // The shadow is black at 0.6 alpha, 150 square, and offset 5 left and 2 down from the
        // panel.
        shadow.setColor(GameScreen.randomizer.toColor("000000", 0.6f));
        shadow.setSize(150, 150);

        newBadge = new Image(game.getSkin().getRegion("newFeatureBig"));
        newBadge.addAction(Actions.hide());

        premiumBadge = new Image(game.getSkin().getRegion("premiumPadlock"));
        premiumBadge.setPosition(label.getX() + label.getWidth() - premiumBadge.getWidth(), label.getY() - 4);
        premiumBadge.addAction(Actions.hide());

        panel.setOrigin(1);
        shadow.setPosition(panel.getX() - 5, panel.getY() - 2);

        // The shadow is added first so the panel covers it, and the badges last so they draw on
        // top.
        addActor(shadow);
        addActor(panel);
        addActor(premiumBadge);
        addActor(newBadge);
    }

    public void refresh() {

    }

    public boolean isPressed() {
        return pressed;
    }

    /**
     * True shows the padlock, hides the shadow and dims the label to half-alpha black; false
     * undoes all three.
     */
    public void setPressed(boolean isSelected) {
        pressed = isSelected;
        if (isSelected) {
            premiumBadge.addAction(Actions.show());
            shadow.addAction(Actions.hide());
            label.setColor(GameScreen.randomizer.toColor("000000", 0.5f));
        } else {
            shadow.addAction(Actions.show());
            premiumBadge.addAction(Actions.hide());
            label.setColor(GameScreen.randomizer.toColor("FFFFFF", 1f));
        }
    }

    public void setNewBadgeVisible(boolean isOn) {
        // The badge overhangs the panel's top-right corner by a fifth of its width and a quarter
        // of its height; a 50-wide badge on the 155 panel spans x 115 to 165.
        newBadge.setPosition(panel.getX() + panel.getWidth() - (newBadge.getWidth() * 0.8f), panel.getY() + panel.getHeight() - (newBadge.getHeight() * 0.75f));
        if (isOn == true) {
            newBadge.addAction(Actions.show());
        } else {
            newBadge.addAction(Actions.hide());
        }
    }

    // The menus call some members by other names: setLocked/isLocked are setPressed/isPressed
    // (the padlock).
    public void setLocked(boolean isSelected) {
        setPressed(isSelected);
    }

    public boolean isLocked() {
        return isPressed();
    }

    public String getLabelKey() {
        return labelKey;
    }

    /** Called as the menu is disposed: the tile drops its children, actions and listeners. */
    public void release() {
        clear();
    }
}
