package app.keys;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/** A value that adds itself to a digest, so that a combined key can be hashed. */
public interface DataKey {
    Charset CHARSET = Charset.forName("UTF-8");

    void updateDigest(MessageDigest messageDigest);
}
