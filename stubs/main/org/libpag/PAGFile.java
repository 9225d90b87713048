// Stand-in for libpag's PAGFile (com.tencent.tav:libpag needs native code that does not load on
// the JVM). Holds the loaded bytes of a PAG animation; it renders nothing.
package org.libpag;

public class PAGFile {
    private final byte[] mBytes;

    private PAGFile(byte[] bytes) {
        mBytes = bytes;
    }

    public static PAGFile Load(byte[] bytes) {
        return bytes == null || bytes.length == 0 ? null : new PAGFile(bytes);
    }
}
