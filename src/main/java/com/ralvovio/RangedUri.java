package com.ralvovio;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.util.UriUtil;

public final class RangedUri {
    private final String referenceUri;
    
    public final long start;
    
    public final long length;

    public RangedUri(String referenceUri, long start, long length) {
        // Null becomes empty so that equals and hashCode can use the field without a null check.
        if (referenceUri == null) {
            referenceUri = "";
        }
        this.referenceUri = referenceUri;
        this.start = start;
        this.length = length;
    }

    /**
     * A length of C.LENGTH_UNSET (-1) means open-ended. Merges two adjacent ranges on the same
     * resolved URI: 0+100 and 100+50 give 0+150. If the later range is open-ended, so is the
     * result. Otherwise returns null.
     */
    public RangedUri attemptMerge(RangedUri other, String baseUri) {
        String resolvedUri = this.resolveUriString(baseUri);
        if (other != null && resolvedUri.equals(other.resolveUriString(baseUri))) {
            // Neighbouring, with the same URI.
            long start;
            long length;
            // An open-ended range can only be the later one, because its end is unknown.
            if (this.length != C.LENGTH_UNSET && this.start + this.length == other.start) {
                // The other range directly follows this one. This range may have a specified length
                // whereas the other range may not.
                start = this.start;
                length = other.length == C.LENGTH_UNSET ? C.LENGTH_UNSET : this.length + other.length;
                return new RangedUri(resolvedUri, start, length);
            } else if (other.length != C.LENGTH_UNSET && other.start + other.length == this.start) {
                // This range directly follows the other range. The other range may have a specified
                // length whereas this range may not.
                start = other.start;
                length = this.length == C.LENGTH_UNSET ? C.LENGTH_UNSET : other.length + this.length;
                return new RangedUri(resolvedUri, start, length);
            }
        }
        // Non-neighbouring ranges, or ranges with different URIs. Merge not possible.
        return null;
    }

    public Uri resolveUri(String baseUri) {
        return UriUtil.resolveToUri(baseUri, referenceUri);
    }

    public String resolveUriString(String baseUri) {
        return UriUtil.resolve(baseUri, referenceUri);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        RangedUri other = (RangedUri) obj;
        return start == other.start && length == other.length && referenceUri.equals(other.referenceUri);
    }

    private int cachedHash;

    @Override
    public int hashCode() {
        // A hash that works out to 0 is recomputed on every call. The long fields contribute only
        // their low 32 bits.
        if (cachedHash == 0) {
            int result = 17;
            result = 31 * result + (int) start;
            result = 31 * result + (int) length;
            result = 31 * result + referenceUri.hashCode();
            cachedHash = result;
        }
        return cachedHash;
    }

    @Override
    public String toString() {
        return "RangedUri(referenceUri=" + referenceUri + ", start=" + start + ", length=" + length + ")";
    }
}
