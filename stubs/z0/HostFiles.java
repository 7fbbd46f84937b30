// Stand-in: the Files of libGDX's Android backend. Internal files are the app's assets, found on the classpath
// (src/main/assets is on it; a directory there can be listed); local and external files live under
// target/host-data (external in its "external" folder), made as needed. Classpath and absolute files are the
// headless backend's.
package z0;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.backends.headless.HeadlessFileHandle;
import com.badlogic.gdx.files.FileHandle;

import java.io.File;
import java.net.URL;

class HostFiles implements Files {
    static final File LOCAL = new File("target/host-data").getAbsoluteFile();
    static final File EXTERNAL = new File(LOCAL, "external");

    @Override
    public FileHandle getFileHandle(String path, FileType type) {
        if (type == FileType.Internal || type == FileType.Local || type == FileType.External) {
            return new Handle(new File(path), type);
        }
        return new HeadlessFileHandle(path, type);
    }

    @Override
    public FileHandle classpath(String path) {
        return getFileHandle(path, FileType.Classpath);
    }

    @Override
    public FileHandle internal(String path) {
        return getFileHandle(path, FileType.Internal);
    }

    @Override
    public FileHandle external(String path) {
        return getFileHandle(path, FileType.External);
    }

    @Override
    public FileHandle absolute(String path) {
        return getFileHandle(path, FileType.Absolute);
    }

    @Override
    public FileHandle local(String path) {
        return getFileHandle(path, FileType.Local);
    }

    @Override
    public String getExternalStoragePath() {
        return EXTERNAL.getPath() + File.separator;
    }

    @Override
    public boolean isExternalStorageAvailable() {
        // Always true, unlike libGDX's AndroidFiles, which answers true only while Android reports
        // external storage as mounted.
        return true;
    }

    @Override
    public String getLocalStoragePath() {
        return LOCAL.getPath() + File.separator;
    }

    @Override
    public boolean isLocalStorageAvailable() {
        return true;
    }

    static class Handle extends FileHandle {
        Handle(File file, FileType type) {
            super(file, type);
        }

        @Override
        public File file() {
            if (type == FileType.Local) {
                return new File(LOCAL, file.getPath());
            }
            if (type == FileType.External) {
                return new File(EXTERNAL, file.getPath());
            }
            URL url = HostFiles.class.getClassLoader().getResource(path().replaceFirst("^/+", ""));
            if (url != null && "file".equals(url.getProtocol())) {
                try {
                    return new File(url.toURI());
                } catch (java.net.URISyntaxException e) {
                    // Not a plain file; read() then takes it from the classpath.
                }
            }
            return new File("src/main/assets", file.getPath());
        }

        @Override
        public FileHandle child(String name) {
            return new Handle(file.getPath().isEmpty() ? new File(name) : new File(file, name), type);
        }

        @Override
        public FileHandle sibling(String name) {
            return new Handle(new File(file.getParent(), name), type);
        }

        @Override
        public FileHandle parent() {
            File parent = file.getParentFile();
            return new Handle(parent == null ? new File("") : parent, type);
        }
    }
}
