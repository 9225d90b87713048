/*
 * Glide cache key combining a wrapped key with an int version. The digest, equals and hashCode all
 * use both parts, so bumping the version yields a different cache entry.
 */
package app.signature;

import com.bumptech.glide.load.Key;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import com.bumptech.glide.util.Util;

public final class IntSignature implements Key {
	public final Key signature;
	public final int version;

	public IntSignature(int version, Key signature) {
		this.version = version;
		this.signature = signature;
	}

	@Override
	public void updateDiskCacheKey(MessageDigest digest) {
		// Wrapped key goes first, then version as four big-endian bytes; reordering would change
		// every digest.
		signature.updateDiskCacheKey(digest);
		digest.update(ByteBuffer.allocate(4).putInt(version).array());
	}

	@Override
	public boolean equals(Object o) {
		if (o instanceof IntSignature) {
			IntSignature other = (IntSignature) o;
			// A null wrapped signature throws here and in updateDiskCacheKey.
			return version == other.version && signature.equals(other.signature);
		}
		return false;
	}

	@Override
	public int hashCode() {
		return Util.hashCode(signature, version);
	}
}
