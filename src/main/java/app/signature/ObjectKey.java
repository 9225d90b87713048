/*
 * Glide cache key built from any non-null object: equality and hash follow the object, while the
 * disk-cache digest uses its toString bytes.
 */
package app.signature;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

import com.bumptech.glide.util.Preconditions;

public final class ObjectKey implements Key {

	public final Object object;

	public ObjectKey(Object object) {
		// Null is rejected here, so later calls on object need no null checks.
		Preconditions.checkNotNull(object);
		this.object = object;
	}

	@Override
	public void updateDiskCacheKey(MessageDigest messageDigest) {
		// Encoded with the Key interface's CHARSET; objects that are unequal but print the same
		// share one disk-cache digest.
		messageDigest.update(object.toString().getBytes(CHARSET));
	}

	@Override
	public boolean equals(Object o) {
		if (o instanceof ObjectKey) {
			ObjectKey other = (ObjectKey) o;
			return object.equals(other.object);
		}
		return false;
	}

	@Override
	public int hashCode() {
		return object.hashCode();
	}

	@Override
	public String toString() {
		return "ObjectKey{" +
			"object=" + object +
			'}';
	}
}
