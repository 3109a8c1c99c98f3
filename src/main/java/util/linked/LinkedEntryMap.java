/*
 * Doubly linked list of key and value nodes that iterates as map entries in list order. Removal
 * unlinks a node, fixes head and tail, and first notifies every live iterator registered in a weak
 * map so each can step around the node. Equality compares entries pairwise in order, while the
 * hash sums the entry hashes.
 */
package util.linked;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class LinkedEntryMap implements Iterable<Map.Entry> {
    public LinkedNode head;
    public LinkedNode tail;
    public final WeakHashMap listeners = new WeakHashMap();
    public int size = 0;

    public LinkedNode findNode(Object obj) {
        LinkedNode linkedNode = this.head;
        // Linear scan from the head using key.equals, so a lookup costs time in proportion to the
        // key's position. A missing key returns null.
        while (linkedNode != null && !linkedNode.key.equals(obj)) {
            linkedNode = linkedNode.next;
        }
        return linkedNode;
    }

    public Object remove(Object obj) {
        LinkedNode findNode = findNode(obj);
        if (findNode == null) {
            return null;
        }
        this.size--;
        // Listeners are told before the links change, while the node's prev and next still point
        // at its neighbours.
        if (!this.listeners.isEmpty()) {
            Iterator it = this.listeners.keySet().iterator();
            while (it.hasNext()) {
                ((RemovalListener) it.next()).onRemoved(findNode);
            }
        }
        LinkedNode linkedNode = findNode.prev;
        if (linkedNode != null) {
            linkedNode.next = findNode.next;
        } else {
            this.head = findNode.next;
        }
        LinkedNode linkedNode2 = findNode.next;
        if (linkedNode2 != null) {
            linkedNode2.prev = linkedNode;
        } else {
            this.tail = linkedNode;
        }
        findNode.next = null;
        findNode.prev = null;
        return findNode.value;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LinkedEntryMap)) {
            return false;
        }
        LinkedEntryMap linkedEntryMap = (LinkedEntryMap) obj;
        // A size mismatch returns false without walking the lists. Equal sizes still compare every
        // pair in order, so [a=1, b=2] and [b=2, a=1] are unequal.
        if (this.size != linkedEntryMap.size) {
            return false;
        }
        Iterator it = iterator();
        Iterator it2 = linkedEntryMap.iterator();
        while (it.hasNext() && it2.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            Object entry2 = it2.next();
            if ((entry == null && entry2 != null) || (entry != null && !entry.equals(entry2))) {
                return false;
            }
        }
        return (it.hasNext() || it2.hasNext()) ? false : true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Summing makes the result independent of entry order.
        int i = 0;
        Iterator it = iterator();
        while (it.hasNext()) {
            i += ((Map.Entry) it.next()).hashCode();
        }
        return i;
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        // Iterators are tracked weakly so removals can notify them
        Iterator entryIterator = new EntryIterator(this.head, this.tail, 0);
        // As a WeakHashMap key, an abandoned iterator can still be garbage-collected;
        // Boolean.FALSE is only the stored value.
        this.listeners.put(entryIterator, Boolean.FALSE);
        return entryIterator;
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("[");
        Iterator it = iterator();
        while (it.hasNext()) {
            sb.append(((Map.Entry) it.next()).toString());
            if (it.hasNext()) {
                sb.append(", ");
            }
        }
        sb.append("]");
        return sb.toString();
    }
}
