/*
 * Holds a file and a key string, the model AesModelLoader loads.
 */
package aes.glide;

import java.io.File;

public class AesFileSource {
    public File file;
    public String key;
}
