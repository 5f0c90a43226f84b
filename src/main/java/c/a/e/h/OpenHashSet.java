/*
 * Stores distinct non-null elements in one power-of-two array with linear probing. Adding mixes
 * the element's hashCode, probes from that slot for an equal element or a null, and doubles the
 * table once the count reaches three quarters of the capacity. Removal by slot index closes the
 * gap by shifting later entries back, so probe chains stay unbroken without markers. The mask,
 * count, threshold and table must always agree with one another.
 */
package c.a.e.h;

import io.reactivex.internal.util.Pow2;

/**
 * 基于开放寻址的hash set，key不能为null
 */
public final class OpenHashSet<T> {
    public final float a;
    public T[] e;
    /**
     * The exact number of stored elements. The rehash relies on it to know how many entries to
     * collect.
     */
    public int c;

    public int b_4;
    public int d;

    @SuppressWarnings("unchecked")
    public OpenHashSet(){
        a = 0.75f;
        // The capacity is used as a bit mask, so it must be a power of two.
        int initialCapacity = Pow2.roundToPowerOfTwo(16);
        b_4 = initialCapacity - 1;
        // Growth threshold, e.g. 16 * 0.75 = 12 entries.
        d = (int)(initialCapacity * a);
        e = (T[]) new Object[initialCapacity];
    }

    @SuppressWarnings("unchecked")
    public boolean a(T t){
        T[] table = this.e;
        final int mask = this.b_4;
        // Linear probing. A null element fails here on hashCode.
        int pos = a(t.hashCode()) & mask;
        T item = table[pos];
        while (true){
            if (item == null){
                break;
            }
            if (item.equals(t)){
                // A duplicate leaves the set unchanged.
                return false;
            }
            pos = (pos + 1) & mask;
            item = table[pos];
        }
        table[pos] = t;

        c++;
        // Growing at 75% keeps free slots, so the probe loops always reach a null.
        if (c >= d){
            // 扩容为两倍并重新放入所有元素
            T[] oldTable = e;
            int oldCapacity = oldTable.length;
            // Example: capacity 16 grows to 32, with mask 31 and threshold 24.
            int newCapacity = oldCapacity << 1;

            final int newMask = newCapacity - 1;
            T[] newTable = (T[]) new Object[newCapacity];

            T entry;
            int slot;
            int count = c;
            while (true){
                // Copies exactly c entries, scanning the old table from its end.
                if (count-- != 0){
                    // Steps down to the next occupied slot. It stops on an entry because count
                    // still counts occupied slots below the cursor.
                    while (oldTable[--oldCapacity] == null){
                    }
                    entry = oldTable[oldCapacity];
                }else {
                    break;
                }

                //在new set里面找位置
                slot = a(entry.hashCode()) & newMask;
                // No equals check is needed here, because the entries are already distinct.
                if (newTable[slot] != null){
                    do {
                        slot = (slot + 1) & newMask;
                    } while (newTable[slot] != null);
                }
                newTable[slot] = entry;
            }

            b_4 = newMask;

            d = (int)(newCapacity * a);
            e = newTable;
            return true;
        }

        return true;
    }

    /**
     * Multiplication spreads each input bit upward across the word, and the shift brings those
     * bits back down into range of the mask.
     */
    public static int a(int h){
        final int phi = 0x9E3779B9;
        int value = h * phi;
        // Folds the high bits into the low ones, because the mask keeps only low bits.
        value = value ^ (value >>> 16);
        return value;
    }

    /**
     * Backward-shift removal of the element at index. keys and mask must be the current table.
     * This always returns true.
     */
    public boolean a(final int index, final T[] keys, final int mask){
        int last = index;   //当前需要移除的位置
        // Decremented first. The shifting below only moves entries and drops none besides the one
        // at index.
        c--;
        for (int next=index+1&mask;;last=next,next=next+1&mask) {
            T key;
            while (true) {
                //一直找列表中key非null的位置
                if ((key = keys[next]) == null) {
                    // The chain ends here, so the most recently vacated slot becomes the empty
                    // one.
                    keys[last] = null;
                    return true;
                }

                final int slot = a(key.hashCode()) & mask;
                // Moves a key to last only if its home slot is outside the cyclic range (last,
                // next]. Example: mask 15, last 14, next 1: home 10 moves, home 15 stays.
                if (last <= next ? last >= slot || slot > next : last >= slot && slot > next) {
                    // Leaves the scan with key as the entry to move into last; its old slot
                    // becomes the next gap.
                    break;
                }
                next = next + 1 & mask;
            }
            //找到了need移到当前位置的key
            keys[last] = key;
            //从last继续遍历就行，key的null=>!null不会影响遍历进行
        }
    }

}
