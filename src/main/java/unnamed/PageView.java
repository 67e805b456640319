/*
 * Snapshot of the pager's state: the source, the nine entries that were visible and the selected
 * index. It also holds static string helpers that rebuild a string character by character.
 */
package unnamed;

import com.google.common.base.Objects;

import java.util.List;

public class PageView {
    private final List entries;
    private final int page;
    private final EntrySource source;

    public PagerEntry getEntry(int slot) {
        // Slots outside the list, and null items in it, both resolve to Pager.emptyPage, so
        // callers never get null.
        return slot >= 0 && slot < this.entries.size()?(PagerEntry)Objects.firstNonNull(this.entries.get(slot), Pager.emptyPage):Pager.emptyPage;
    }

    public int getPage() {
        return this.page;
    }

    /**
     * Walks from the last character to the first, XORing the last one with key, the one before
     * with oddKey, and so on alternately. For three characters the keys from the end are key,
     * oddKey, key. An empty string returns an empty string.
     */
    public static String decodeA(String data) {
        int seed = 0 ^ 5 << 4 ^ (2 << 2 ^ 3);
        int len = data.length();
        char[] dataChars = new char[len];
        int oddKey = 5 << 4 ^ (2 ^ 5) << 1;
        int pos;
        int idx = pos = len - 1;
        int key = 5 << 3 ^ 5;

        // Walks backwards, alternating between the two XOR keys
        while(idx >= 0) {
            int idx2 = pos--;
            dataChars[idx2] = (char)(data.charAt(idx2) ^ key);
            // With an odd length, the first character takes key and the loop stops here, before
            // index -1 is read.
            if(pos < 0) {
                break;
            }

            int idx3 = pos--;
            dataChars[idx3] = (char)(data.charAt(idx3) ^ oddKey);
            idx = pos;
        }

        return new String(dataChars);
    }

    public PageView(EntrySource source, List entries, int page) {
        this.source = source;
        this.entries = entries;
        this.page = page;
    }

    /**
     * Same backward alternating XOR walk as decodeA, only with different key values.
     */
    public static String decodeB(String data) {
        int seed = 0 ^ 4 << 4 ^ (2 ^ 5);
        int len = data.length();
        char[] dataChars = new char[len];
        int oddKey = 0 ^ 4 << 4;
        int pos;
        int idx = pos = len - 1;
        int key = 0 ^ 3 << 3 ^ 2;

        // Walks backwards, alternating between the two XOR keys
        while(idx >= 0) {
            int idx2 = pos--;
            dataChars[idx2] = (char)(data.charAt(idx2) ^ key);
            if(pos < 0) {
                break;
            }

            int idx3 = pos--;
            dataChars[idx3] = (char)(data.charAt(idx3) ^ oddKey);
            idx = pos;
        }

        return new String(dataChars);
    }

    /**
     * Returns its argument unchanged.
     */
    public static String decodeString(String s) {
        return s;
    }
}
