/*
 * show loads the zoo and chick atlases synchronously, reads the zoo record from the audio settings
 * string and each game's bonus list, then builds every actor on one stage. After that, update
 * steps the chick and swan animations each frame, and render acts and draws the stage. The extra
 * animals must be placed before buildSettings runs, because the settings panel gets a remove row
 * only for the slots of extraAnimals that are filled. Every settings action writes through
 * saveZoo, which rereads the stored record and rewrites it whole with the name currently in the
 * field. The leaving flag makes the return to the home screen happen only once.
 */
package app.anatomy;

import app.actors.ChickSprite;
import app.actors.Swan;
import app.game.GameScreen;
import app.game.Navigator;
import app.game.PlatformServices;
import app.home.HomeScreen;
import app.home.LoadingScreen;
import app.screens.BaseScreen;
import app.ui.ZooSkinAssets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;

/**
 * The zoo, opened by the home screen's Zoo button: the zoo's name on its plank over the zoo
 * background, the chicks the two games gave as bonuses, and, with Extra Animals bought, the extra
 * animals whose flags are on. Its settings rename the zoo, remove an extra animal, or delete all the
 * bonus chicks (which resets the games' levels). The control button goes back to the home screen.
 */
public class AnatomyMenu extends BaseScreen {
    /**
     * Loaded in show and unloaded in dispose, so these atlases are held only while the zoo is
     * open.
     */
    private static final String ZOO_PACK = "skin/zoo.pack";
    private static final String CHICK_PACK = "skin/chick.pack";
    /** Where the seven animal flags (animal1, animal2, swan1, swan2, kitefish1, kitefish2, crab) start. */
    private static final int FIRST_FLAG = 10;

    private final GameScreen game;
    private final Navigator navigator;
    private final PlatformServices services;

    private ZooSkinAssets assets;
    private Skin chickSkin;
    private w1.o_2 zooSkin;
    private u1.h_2 stage;
    private InputMultiplexer inputMultiplexer;
    private final Array<ChickSprite> chicks = new Array<>();
    private final Array<Swan> swans = new Array<>();
    /** The extra animal shown for each flag, null where none is. */
    private final Actor[] extraAnimals = new Actor[7];
    /**
     * The button style of each extra animal, indexed like extraAnimals; buildSettings reuses it to
     * draw the thumbnail beside that animal's remove button.
     */
    private final w1.h_2.a_2[] extraStyles = new w1.h_2.a_2[7];
    private w1.j_2 zooName;
    private TextField nameField;
    private Table settingsPanel;
    private Image closeButton;
    /**
     * Set by the first goBack, so further taps on the back button do not start a second screen
     * change.
     */
    private boolean leaving;

    public AnatomyMenu(GameScreen game, Navigator navigator, PlatformServices services) {
        this.game = game;
        this.navigator = navigator;
        this.services = services;
    }

    @Override
    public void show() {
        // finishLoading blocks until both atlases are ready, because the two skins below are
        // filled from them right away.
        game.interstitialController.assetManager.load(ZOO_PACK, TextureAtlas.class);
        game.interstitialController.assetManager.load(CHICK_PACK, TextureAtlas.class);
        game.interstitialController.assetManager.finishLoading();
        assets = new ZooSkinAssets(game);
        zooSkin = new w1.o_2();
        zooSkin.addRegions(game.interstitialController.assetManager.get(ZOO_PACK, TextureAtlas.class));
        chickSkin = new Skin();
        chickSkin.addRegions(game.interstitialController.assetManager.get(CHICK_PACK, TextureAtlas.class));

        stage = new u1.h_2(new b2.b_2(game.getScreenWidth(), game.getScreenHeightPx()));
        float width = stage.getWidth();
        float height = stage.getHeight();
        // Any language code other than "0" (case ignored) gives 1. The value 0 selects the
        // Portuguese "Excluir tudo" label and 1 selects "Delete all", and the same value picks the
        // plank art.
        int language = game.adsController.getLanguage().equalsIgnoreCase("0") ? 0 : 1;
        // name, eight points, back sound, then the flags animal1, animal2, swan1, swan2, kitefish1,
        // kitefish2, crab
        String[] zoo = game.adsController.getAudioSettings().split("#");

        Image background = new Image(assets.getBackground1());
        background.setSize(width, height);
        stage.addActor(background);

        Image plank = new Image(assets.getPlankZoo(language));
        // Centred horizontally, with the plank's top 20 units below the stage's top edge.
        plank.setPosition(width / 2f - plank.getWidth() / 2f, height - plank.getHeight() - 20f);
        stage.addActor(plank);
        zooName = new w1.j_2(zoo[0], assets.getLabelStyle());
        zooName.setName("zooName");
        stage.addActor(zooName);
        placeZooName(plank);

        // Each game's bonus list holds '%'-ended entries of three two-digit fields, kind, tier and
        // age, as the chick game reads its own; "0" is an empty list.
        for (int slot = 1; slot <= 2; slot++) {
            // Only the part before the first '#' is the bonus list; a length of 0 or 1 covers both
            // the empty string and "0".
            String bonus = game.adsController.buildScores(slot).split("#")[0];
            if (bonus.length() <= 1) {
                continue;
            }
            for (String entry : bonus.split("%")) {
                // Example: the entry "031205" gives kind 3, tier 12 and age 5. Each entry must
                // hold at least six digits, or substring throws.
                int kind = Integer.parseInt(entry.substring(0, 2));
                float x = GameScreen.randomizer.randomInt(60, (int) width - 60);
                float y = GameScreen.randomizer.randomInt(40, 160);
                // The last argument is the number of chicks placed so far modulo 10, so it runs
                // from 0 to 9 and starts over at the eleventh chick.
                ChickSprite chick = new ChickSprite(chickSkin, x, y, kind, Integer.parseInt(entry.substring(2, 4)),
                        Integer.parseInt(entry.substring(4, 6)), false, chicks.size % 10);
                chick.setName("chick" + kind);
                chicks.add(chick);
                stage.addActor(chick);
            }
        }

        // Flags 12 to 16 fill slots 2 to 6 of extraAnimals (flag minus FIRST_FLAG); slots 0 and 1
        // are not filled here, so they get no remove row.
        if (services.getPremiumChecker().isExtraAnimalsOwned(game.getGameMode())) {
            addSwan(zoo, 12, 1, assets.getSwanStyle1(), width - 200f);
            addSwan(zoo, 13, 2, assets.getSwanStyle2(), width - 120f);
            addAnimal(zoo, 14, assets.getKitefishStyle1(), "kitefishi", 20f);
            addAnimal(zoo, 15, assets.getKitefishStyle2(), "kitefishii", 100f);
            addAnimal(zoo, 16, assets.getCrabStyle(), "crab", 180f);
        }

        w1.h_2 backButton = new w1.h_2(assets.getButton01Style());
        backButton.setName("backButton");
        backButton.setPosition(20f, 20f);
        backButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                goBack();
            }
        });
        stage.addActor(backButton);

        // Must run after the extra animals are added, since the panel builds a remove row only for
        // the slots they filled.
        buildSettings(zoo[0], language, plank);
        w1.h_2 settingsButton = new w1.h_2(assets.getButton05Style());
        settingsButton.setName("settingsButton");
        settingsButton.setPosition(backButton.getRight() + 10f, 20f);
        settingsButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                settingsPanel.setVisible(true);
                closeButton.setVisible(true);
            }
        });
        stage.addActor(settingsButton);

        // The stage gets each event first; the adapter after it returns false for every key, so it
        // consumes nothing.
        inputMultiplexer = new InputMultiplexer();
        inputMultiplexer.addProcessor(stage);
        inputMultiplexer.addProcessor(new InputAdapter() {
            @Override
            public boolean keyDown(int keycode) {
                return false;
            }
        });
        Gdx.input.setInputProcessor(inputMultiplexer);
        // catch the back key (key code 4)
        Gdx.input.setCatchKey(Input.Keys.BACK, true);
    }

    private void placeZooName(Image plank) {
        // Sizing the label to its preferred size first lets the centring use the text's real
        // width. For a plank at x 100 that is 400 wide and a name 120 wide, x becomes 100 + 200 -
        // 60 = 240.
        zooName.setSize(zooName.getPrefWidth(), zooName.getPrefHeight());
        zooName.setPosition(plank.getX() + plank.getWidth() / 2f - zooName.getWidth() / 2f,
                plank.getY() + plank.getHeight() / 2f - zooName.getHeight() / 2f);
    }

    /** A swan of the given kind swims in the zoo while its flag is "1". */
    private void addSwan(String[] zoo, int flag, int kind, w1.h_2.a_2 style, float x) {
        // Any value but exactly "1" leaves the swan out, and its slot stays null. Flag 12 lands in
        // slot 2 and flag 13 in slot 3.
        if (!zoo[flag].equals("1")) {
            return;
        }
        Swan swan = new Swan(zooSkin, x, 60f, kind, 0, 50, true, 0);
        swan.setName("swan" + kind);
        swans.add(swan);
        stage.addActor(swan);
        extraAnimals[flag - FIRST_FLAG] = swan;
        extraStyles[flag - FIRST_FLAG] = style;
    }

    /** An extra animal the skin has only its picture for, shown while its flag is "1". */
    private void addAnimal(String[] zoo, int flag, w1.h_2.a_2 style, String name, float y) {
        if (!zoo[flag].equals("1")) {
            return;
        }
        w1.h_2 animal = new w1.h_2(style);
        animal.setName(name);
        // Placed 20 units in from the right edge and 60 above the y given, so the three pictures
        // sit at heights 80, 160 and 240.
        animal.setPosition(stage.getWidth() - animal.getWidth() - 20f, y + 60f);
        stage.addActor(animal);
        extraAnimals[flag - FIRST_FLAG] = animal;
        extraStyles[flag - FIRST_FLAG] = style;
    }

    /**
     * The settings panel, hidden until the settings button opens it: the zoo's name to edit, a
     * remove button beside each extra animal shown, and "delete all"; closing it saves the name.
     */
    private void buildSettings(String name, int language, final Image plank) {
        settingsPanel = new Table();
        settingsPanel.setName("settingsPanel");
        settingsPanel.setBackground(assets.getSettingsPanel());
        nameField = new TextField(name, w1.TextField.TextFieldStyle.sync(assets.getTextFieldStyle()));
        nameField.setName("zooNameField");
        // The field spans both columns; each row below it holds one thumbnail and its remove
        // button.
        settingsPanel.add(nameField).width(240f).colspan(2).pad(10f).row();

        for (int i = 0; i < extraAnimals.length; i++) {
            if (extraAnimals[i] == null) {
                continue;
            }
            final int animal = i;
            final w1.h_2 thumbnail = new w1.h_2(extraStyles[i]);
            final w1.t_2 remove = new w1.t_2("X", assets.getAnimalDeleteStyle());
            remove.setName("remove " + extraAnimals[i].getName());
            remove.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Stores flag "0" for this slot with the bonus lists kept, then takes the
                    // animal off the zoo and its row off the panel. The name typed in the field so
                    // far is saved along with it.
                    saveZoo("-1", animal);
                    extraAnimals[animal].remove();
                    thumbnail.remove();
                    remove.remove();
                }
            });
            settingsPanel.add(thumbnail).pad(4f);
            settingsPanel.add(remove).pad(4f).row();
        }

        w1.t_2 deleteAll = new w1.t_2(language == 0 ? "Excluir tudo" : "Delete all", assets.getAnimalDeleteStyle());
        deleteAll.setName("deleteAll");
        deleteAll.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Bonus "0" empties both games' lists in one save. Only the chick sprites are
                // removed; the extra animals stay.
                saveZoo("0", -1);
                for (ChickSprite chick : chicks) {
                    chick.remove();
                }
                chicks.clear();
            }
        });
        settingsPanel.add(deleteAll).colspan(2).pad(10f);
        // Packed before it is centred, so its width and height match its rows.
        settingsPanel.pack();
        settingsPanel.setPosition(stage.getWidth() / 2f - settingsPanel.getWidth() / 2f,
                stage.getHeight() / 2f - settingsPanel.getHeight() / 2f);
        settingsPanel.setVisible(false);
        stage.addActor(settingsPanel);

        closeButton = new Image(assets.getCloseButton());
        closeButton.setName("closeButton");
        // The button overhangs the panel's top-right corner, with 30% of its width past the right
        // edge and 70% of its height above the top.
        closeButton.setPosition(settingsPanel.getRight() - closeButton.getWidth() * 0.7f,
                settingsPanel.getTop() - closeButton.getHeight() * 0.3f);
        closeButton.setVisible(false);
        closeButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Saves the field's text with nothing else changed, then shows it on the plank.
                // placeZooName centres it again because the new text changes its width.
                saveZoo("-1", -1);
                zooName.setText(nameField.getText());
                placeZooName(plank);
                settingsPanel.setVisible(false);
                closeButton.setVisible(false);
            }
        });
        stage.addActor(closeButton);
    }

    /**
     * Saves the name in the field with the points and back sound as they are; bonus "0" clears both
     * bonus lists ("-1" keeps them), and removed, when not -1, turns that animal's flag to "0".
     */
    private void saveZoo(String bonus, int removed) {
        // Rereads the stored record instead of using the copy from show, so the points and back
        // sound are written back as they are stored now.
        String[] zoo = game.adsController.getAudioSettings().split("#");
        String[] flags = {"-1", "-1", "-1", "-1", "-1", "-1", "-1"};
        if (removed >= 0) {
            // Example: removed 4 sets the fifth entry, which goes out in the place of flag 14
            // (kitefish1); every other flag is passed as "-1".
            flags[removed] = "0";
        }
        game.adsController.saveAudioSettings(nameField.getText(), zoo[1], zoo[2], zoo[3], zoo[4], zoo[5], zoo[6],
                zoo[7], zoo[8], zoo[9], bonus, bonus, flags[0], flags[1], flags[2], flags[3], flags[4], flags[5],
                flags[6]);
    }

    private void goBack() {
        if (leaving) {
            return;
        }
        leaving = true;
        // Both a HomeScreen and a LoadingScreen are handed to the activity bridge.
        game.getActivityBridge().changeScreen(new HomeScreen(game, navigator, services, -1),
                new LoadingScreen(game, "Loading..", -1, true, navigator, services));
    }

    @Override
    public void update() {
        // Steps each chick's and swan's own animation once per frame; the stage's actions run in
        // render.
        for (ChickSprite chick : chicks) {
            chick.advanceAnimation();
        }
        for (Swan swan : swans) {
            swan.advance();
        }
    }

    @Override
    public void render() {
        // Actions and drawing run together here, using the frame's delta time.
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        // true centres the camera on the new viewport.
        stage.getViewport().update(width, height, true);
    }

    @Override
    public void dispose() {
        // The two atlases are unloaded from the shared asset manager here because show loaded
        // them.
        assets.dispose();
        game.interstitialController.assetManager.unload(ZOO_PACK);
        game.interstitialController.assetManager.unload(CHICK_PACK);
        stage.dispose();
    }
}
