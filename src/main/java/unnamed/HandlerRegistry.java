/*
 * Contract for a set of named entries: look up, create, rename, add, remove and test names, and
 * list all entries, which may throw ProtocolException.
 */
package unnamed;

import java.util.List;

public interface HandlerRegistry {

    void rename(String s, String s1);

    StorageHandler getOrCreate(String s, boolean flag);

    SessionSettings get(String s);

    void clear();

    boolean add(String s, TitleSender titleSender);

    boolean isReserved(String s);

    boolean remove(String s);

    boolean exists2(String s);

    String getDefaultName();

    boolean isBlocked(String s);

    List getAll() throws ProtocolException;

    boolean contains(String s);
}
