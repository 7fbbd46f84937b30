package ui;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

// Stand-in: alias ui.SkinHolder = libGDX's scene2d.ui Skin (w1.Skin); load(atlas) = addRegions.
public class SkinHolder extends w1.Skin {
	public void load(TextureAtlas atlas) { addRegions(atlas); }
}
