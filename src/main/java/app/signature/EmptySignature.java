/*
 * A DataKey that writes nothing into a digest, shared through INSTANCE. Its toString returns a
 * fixed name.
 */
package app.signature;

import java.security.MessageDigest;

import app.keys.DataKey;

public final class EmptySignature implements DataKey {
   public static final EmptySignature INSTANCE = new EmptySignature();

   @Override
   public void updateDigest(MessageDigest messageDigest) {
   }

   @Override
   public String toString() {
      return "EmptySignature";
   }
}
