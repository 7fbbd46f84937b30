// Stand-in: alias g2d.MathPackAsset (not a libGDX 1.12.1 class, nor a project class): what GameplayAssets and
// WordPlayAssets load from "skin/game.pack" and hand to their skin, i.e. libGDX's TextureAtlas (d1.TextureAtlas).
package g2d;

public class MathPackAsset extends d1.TextureAtlas {
}
