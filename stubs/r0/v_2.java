// Stand-in for the emoji library's MetadataRepo.Node: a trie of metadata items by code point.
package r0;

import android.util.SparseArray;

public class v_2 {

    public final SparseArray<v_2> children;

    /** The item whose code points end at this node, or null. */
    public q_2 item;

    public v_2(int initialCapacity) {
        children = new SparseArray<>(initialCapacity);
    }

    /** Files the item under its code points start..end. */
    public void a(q_2 item, int start, int end) {
        int codePoint = item.a(start);
        v_2 child = children.get(codePoint);
        if (child == null) {
            child = new v_2(1);
            children.put(codePoint, child);
        }
        if (end > start) {
            child.a(item, start + 1, end);
        } else {
            child.item = item;
        }
    }
}
