/*
 * Linked entry map whose node lookup goes through a HashMap index instead of a scan of the list.
 */
package util.linked;

import java.util.HashMap;

public final class IndexedLinkedMap extends LinkedEntryMap {
    public final HashMap index = new HashMap();

    @Override // util.linked.LinkedEntryMap
    public final LinkedNode findNode(Object obj) {
        return (LinkedNode) this.index.get(obj);
    }

    @Override // util.linked.LinkedEntryMap
    public final Object remove(Object obj) {
        // super.remove finds the node through this index, so the key is dropped from the index
        // only afterwards.
        Object remove = super.remove(obj);
        this.index.remove(obj);
        return remove;
    }
}
