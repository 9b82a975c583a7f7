/*
 * Value key built from a `CacheKeyBuilder` plus a policy and a listener. `equals` and `hashCode`
 * cover the same ten fields, so two keys made from equal inputs match in hash-based collections.
 */
package unnamed;

import java.util.Objects;

public final class CacheKey {
  public final String id;
  public final int type;
  public final String path;
  public final int size;
  public final int flags;
  public final CachePolicy policy;
  public final CacheListener listener;

  public final String label;
  public final String tag;
  public final String source;

  public CacheKey(CacheKeyBuilder request, CachePolicy policy, CacheListener listener) {
    this.id = request.id;
    this.type = request.type;
    this.path = request.path;
    this.size = request.size;
    this.label = request.label;
    this.tag = request.tag;
    this.flags = request.flags;
    this.source = request.source;
    this.policy = policy;
    this.listener = listener;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    // Requires the exact class, so a subclass instance never equals a `CacheKey`.
    if (o == null || CacheKey.class != o.getClass()) return false;

    CacheKey cacheKey = (CacheKey) o;

    // `id`, `path` and `listener` are dereferenced, so they must be non-null. `label`, `tag` and
    // `source` may be null, and two nulls count as equal. `policy` is compared through
    // `CoroutineLauncher.isEqual`.
    return id.equals(cacheKey.id)
        && type == cacheKey.type
        && path.equals(cacheKey.path)
        && size == cacheKey.size
        && flags == cacheKey.flags
        && CoroutineLauncher.isEqual(cacheKey.policy, policy)
        && listener.equals(cacheKey.listener)
        && Objects.equals(label, cacheKey.label)
        && Objects.equals(tag, cacheKey.tag)
        && Objects.equals(source, cacheKey.source);
  }

  @Override
  public final int hashCode() {
    final int prime = 31;
    // The seed 217 is 7 × 31, the usual seed already multiplied once by the prime.
    int result = HashHelper.combine(id, 217, prime) + type;
    result = HashHelper.combine(path, prime * result, prime) + size;
    result = prime * result + flags;
    // `policy.hashCode()` is called directly, so hashing throws `NullPointerException` if the
    // policy is null.
    result = prime * result + policy.hashCode();
    result = prime * result + listener.hashCode();
    result = prime * result + (label == null ? 0 : label.hashCode());
    result = prime * result + (tag == null ? 0 : tag.hashCode());
    result = prime * result + (source == null ? 0 : source.hashCode());
    return result;
  }
}
