/*
 * Glide key that adds nothing to the disk-cache digest, so it never changes a cache key.
 */
package app.signature;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

public final class EmptySignature implements Key {
	public static final EmptySignature INSTANCE = new EmptySignature();

	@Override
	public void updateDiskCacheKey(MessageDigest messageDigest) {

	}

	public String toString() {
		return "EmptySignature";
	}
}
