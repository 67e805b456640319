/*
 * Collects servers announced by incoming messages, keyed by address text, and raises a dirty flag
 * when a new one is added so a reader can poll isDirty, read getServers and then call clearDirty.
 * Every instance method is synchronized on the list object, so registerServer on the listener
 * thread and a reader's calls do not interleave. A repeat announcement from a known address only
 * refreshes that entry's timestamp.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.net.InetAddress;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import wellevia.client.MultiTexID;

public class LanServerList
{
    /**
     * Package-private, so other code in this package can read or write it without the lock the
     * methods take.
     */
    boolean dirty;
    private List servers;
    
    public LanServerList() {
        this.servers = Lists.newArrayList();
    }
    
    // XORs the characters from the end, alternating between two keys
    public static String unscramble(final String text) {
        int seed = (3 ^ 5) << 3 ^ 2;
        int length = text.length();
        char[] chars = new char[length];
        int secondKey = (2 ^ 5) << 4 ^ 3;
        int index;
        int cursor = index = length - 1;
        int firstKey = 5 << 4 ^ (2 ^ 5);
        // Same two-key backward walk as the other helpers; for length 5, indices 4, 2 and 0 take
        // firstKey and 3 and 1 take secondKey.
        for (; cursor >= 0; cursor = index) {
            int current = index;
            char ch = text.charAt(current);
            index--;
            chars[current] = (char) (ch ^ firstKey);
            if (index < 0) {
                break;
            }
            int next = index;
            index--;
            chars[next] = (char) (text.charAt(next) ^ secondKey);
        }
        return new String(chars);
    }
    
    public synchronized boolean isDirty() {
        return this.dirty;
    }
    
    public synchronized void clearDirty() {
        this.dirty = false;
    }
    
    /**
     * The unmodifiable wrapper is a view over the live list, so later registrations show through
     * it, and iterating it after this returns happens without the lock.
     */
    public synchronized List getServers() {
        return Collections.unmodifiableList((List<?>)this.servers);
    }
    
    public synchronized void registerServer(final String s, final InetAddress inetAddress) {
        // The port decides acceptance: a message with no parsable port is ignored and leaves the
        // dirty flag untouched.
        final String motd = LanServerPinger.parseMotd(s);
        final String port = LanServerPinger.parsePort(s);
        if (port == null) {
            return;
        }
        // Host address, a separator and the port form the key, so one host announcing on two ports
        // makes two entries.
        final String address = inetAddress.getHostAddress() + EncodedText.decode(MultiTexID.e("")) + port;
        boolean found = false;
        final Iterator iterator = this.servers.iterator();
        while (iterator.hasNext()) {
            final LanServerInfo info = (LanServerInfo)iterator.next();
            // Matching uses this address text alone, and the stored message of a known server is
            // not replaced.
            if (info.getAddress().equals(address)) {
                found = true;
                info.updateTimestamp();
                break;
            }
        }
        if (!found) {
            this.servers.add(new LanServerInfo(motd, address));
            // dirty is raised only for new entries, never for timestamp refreshes.
            this.dirty = true;
        }
    }
    
    // XORs the characters from the end, alternating between two keys
    public static String unmask(final String text) {
        int seed = 1 << 3 ^ 5;
        int length = text.length();
        char[] chars = new char[length];
        int secondKey = 4 << 4 ^ (3 ^ 5) << 1;
        int index;
        int cursor = index = length - 1;
        int firstKey = 4 << 4 ^ 3;
        // Same walk as unscramble with its own pair of keys.
        for (; cursor >= 0; cursor = index) {
            int current = index;
            char ch = (char) (text.charAt(current) ^ firstKey);
            index--;
            chars[current] = ch;
            if (index < 0) {
                break;
            }
            int next = index;
            char nextChar = text.charAt(next);
            index--;
            chars[next] = (char) (nextChar ^ secondKey);
        }
        return new String(chars);
    }

    /**
     * Returns its argument unchanged, as unscrambleName does.
     */
    public static String decodeMessage(String s) {
        return s;
    }

    public static String unscrambleName(String s) {
        return s;
    }
}
