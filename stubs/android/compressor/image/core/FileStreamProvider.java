// Stand-in for compressor.image.core.FileStreamProvider (the image compression library is not
// served on Maven Central): one image file of a compression run.
package compressor.image.core;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileStreamProvider {
    public final ImageCompressor.Builder builder;
    public final File file;

    public FileStreamProvider(ImageCompressor.Builder builder, File file) {
        this.builder = builder;
        this.file = file;
    }

    public InputStream open() throws IOException {
        return new FileInputStream(file);
    }

    public String getPath() {
        return file.getAbsolutePath();
    }
}
