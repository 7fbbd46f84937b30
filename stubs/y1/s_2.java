// Stand-in: R8 name of libGDX's JsonReader; a(file) = parse(file), giving the JsonValue stand-in y1.t_2.
package y1;

import com.badlogic.gdx.files.FileHandle;

public class s_2 extends com.badlogic.gdx.utils.JsonReader {
    public t_2 a(FileHandle file) { return t_2.of(parse(file)); }
}
