// Stand-in: R8 name of libGDX's AssetManager: u = get, X = getLoadedAssets, h0 = isLoaded, i0 = load, p0 = unload,
// q0 = update, s = finishLoading, a0 = getProgress. The code asks for one asset under several class names (real,
// R8, alias: Sound / y0.b_2 / y0.Sound, TextureAtlas / d1.n_2 / d1.TextureAtlas), so each family is kept under its
// real libGDX class, and its loader makes objects that are every name at once: textures as c1.Texture, atlases as
// d1.TextureAtlas (g2d.MathPackAsset when asked for by that name), and sounds / music from Gdx.audio, whose
// stand-in (stubs/z0) returns y0.Sound / y0.Music.
package v0;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.TextureAtlasLoader;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class d_2 extends AssetManager {
    private static final Class<?>[] FAMILIES = {Sound.class, Music.class, TextureAtlas.class, Texture.class};
    /** Files asked for as g2d.MathPackAsset, whose atlas is made as that alias. */
    private final java.util.HashMap<String, Class<?>> atlasTypes = new java.util.HashMap<>();

    public d_2() {
        this(new InternalFileHandleResolver());
    }

    public d_2(FileHandleResolver resolver) {
        super(resolver);
        setLoader(Texture.class, new TextureLoader(resolver) {
            @Override
            public Texture loadSync(AssetManager manager, String fileName, FileHandle file, TextureParameter parameter) {
                Texture made = super.loadSync(manager, fileName, file, parameter);
                c1.Texture texture = new c1.Texture(made.getTextureData());
                texture.setFilter(made.getMinFilter(), made.getMagFilter());
                texture.setWrap(made.getUWrap(), made.getVWrap());
                made.dispose();
                return texture;
            }
        });
        setLoader(TextureAtlas.class, new TextureAtlasLoader(resolver) {
            @Override
            public TextureAtlas load(AssetManager manager, String fileName, FileHandle file, TextureAtlasParameter parameter) {
                TextureAtlas made = super.load(manager, fileName, file, parameter);
                d1.TextureAtlas atlas = g2d.MathPackAsset.class.equals(atlasTypes.get(fileName))
                    ? new g2d.MathPackAsset() : new d1.TextureAtlas();
                atlas.getTextures().addAll(made.getTextures());
                atlas.getRegions().addAll(made.getRegions());
                return atlas;
            }
        });
    }

    /** The real libGDX class under which assets of this class (or its R8 / alias names) are kept. */
    @SuppressWarnings("unchecked")
    private static <T> Class<T> family(Class<T> type) {
        if (type == null) return null;
        for (Class<?> family : FAMILIES) {
            // Subclasses and aliases share their libGDX family's entry and reference count;
            // AssetManager itself keys assets by exact class.
            if (family.isAssignableFrom(type)) return (Class<T>) family;
        }
        return type;
    }

    @Override
    public synchronized <T> T get(String fileName, Class<T> type) {
        return type.cast(super.get(fileName, family(type)));
    }

    @Override
    public synchronized <T> T get(String fileName, Class<T> type, boolean required) {
        return type.cast(super.get(fileName, family(type), required));
    }

    @Override
    public synchronized boolean isLoaded(String fileName, Class type) {
        return super.isLoaded(fileName, family(type));
    }

    @Override
    public synchronized boolean contains(String fileName, Class type) {
        return super.contains(fileName, family(type));
    }

    @Override
    public synchronized <T> void load(String fileName, Class<T> type) {
        load(fileName, type, null);
    }

    @Override
    public synchronized <T> void load(String fileName, Class<T> type,
                                      com.badlogic.gdx.assets.AssetLoaderParameters<T> parameter) {
        // A file already loaded as a plain atlas stays a d1.TextureAtlas, so a later get as
        // MathPackAsset throws ClassCastException.
        if (g2d.MathPackAsset.class.equals(type)) atlasTypes.put(fileName, type);
        super.load(fileName, family(type), parameter);
    }

    public <T> T u(String fileName, Class<T> type) { return get(fileName, type); }
    public boolean h0(String fileName, Class<?> type) { return isLoaded(fileName, type); }
    public <T> void i0(String fileName, Class<T> type) { load(fileName, type); }
    public void p0(String fileName) { unload(fileName); }
    public boolean q0() { return update(); }
    public void s() { finishLoading(); }
    public int X() { return getLoadedAssets(); }
    public float a0() { return getProgress(); }
}
