package core;

// Stand-in: alias core.Gdx = libGDX's Gdx under the R8 field names (see u0.i_2 / u0.Gdx).
public class Gdx extends u0.Gdx {
}
