// Stand-in: R8 name of libGDX's FileHandle: c = exists, k = name, l = path, s = readString,
// y = writeString(text, append). The files stand-in (u0) hands these out.
package b1;

import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.files.FileHandle;
import java.io.File;

public class a_2 extends FileHandle {
    public a_2(String path, FileType type) {
        super(path, type);
    }

    public a_2(File file, FileType type) {
        super(file, type);
    }

    public boolean c() { return exists(); }
    public String k() { return name(); }
    public String l() { return path(); }
    public String s() { return readString(); }
    public void y(String text, boolean append) { writeString(text, append); }
}
