// Stand-in for compressor.image.core.CompressListener (the image compression library is not
// served on Maven Central): progress of one compression run, reported on the main thread.
package compressor.image.core;

import java.io.File;

public interface CompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
