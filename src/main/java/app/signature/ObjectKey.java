/*
 * A DataKey around a non-null value. The digest receives the bytes of value.toString() in
 * DataKey.CHARSET, and equals and hashCode defer to the value.
 */
package app.signature;

import java.security.MessageDigest;
import java.util.Objects;

import app.keys.DataKey;

public final class ObjectKey implements DataKey {
   public final Object value;

   public ObjectKey(Object value) {
      // Null is rejected here, so updateDigest, equals and hashCode never meet a null value.
      Objects.requireNonNull(value, "Argument must not be null");
      this.value = value;
   }

   @Override
   public void updateDigest(MessageDigest messageDigest) {
      // The digest depends only on the toString text, whereas equals compares the values
      // themselves.
      messageDigest.update(this.value.toString().getBytes(DataKey.CHARSET));
   }

   @Override
   public boolean equals(Object other) {
      if (other instanceof ObjectKey) {
         ObjectKey otherKey = (ObjectKey)other;
         return this.value.equals(otherKey.value);
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      return this.value.hashCode();
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("ObjectKey{object=");
      builder.append(this.value);
      builder.append('}');
      return builder.toString();
   }
}
