/*
 * Keeps the most recent elements up to a fixed capacity in a typed array, overwriting the oldest
 * once full. add writes at head, advances head modulo the capacity and grows count until it
 * reaches the capacity. toArray rebuilds the retained elements oldest-first by walking back count
 * slots from head. A ReentrantReadWriteLock guards the shared head, count and array: add holds the
 * write lock, and capacity and toArray take the read lock, which add can also take while it holds
 * the write lock.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class CircularBuffer
{
    private final ReadWriteLock lock;
    private final Class componentType;

    private final Object[] elements;

    /**
     * Slot the next add writes; once the buffer has wrapped, this slot also holds the oldest
     * element.
     */
    private int head;
    /**
     * Number of valid elements, never above elements.length.
     */
    private int count;

    public static String decodeXorA(String input)
    {
        final int key = (5 << 4) ^ (4 << 1);
        final int length = input.length();
        final char[] result = new char[length];
        final int key2 = ((3 ^ 5) << 3) ^ 4;
        // Works backwards in pairs from the last character, XORing it with key1 and the one before
        // it with key2, so in an odd-length string the first character also uses key1.
        for (int index = length - 1, key1 = ((2 ^ 5) << 3) ^ 2; index >= 0; index--)
        {
            result[index] = (char) (input.charAt(index) ^ key1);
            index--;
            if (index < 0)
                break;
            result[index] = (char) (input.charAt(index) ^ key2);
        }
        return new String(result);
    }

    public int capacity()
    {
        lock.readLock().lock();
        try
        {
            return elements.length;
        }
        finally
        {
            lock.readLock().unlock();
        }
    }

    public static String decodeXorB(String input)
    {
        final int key = (1 << 3) ^ 5;
        final int length = input.length();
        final char[] result = new char[length];
        final int key2 = (4 << 3) ^ 1;
        for (int index = length - 1, key1 = (5 << 4) ^ (4 << 1); index >= 0; index--)
        {
            result[index] = (char) (input.charAt(index) ^ key1);
            index--;
            if (index < 0)
                break;
            result[index] = (char) (input.charAt(index) ^ key2);
        }
        return new String(result);
    }

    public Object add(Object element)
    {
        lock.writeLock().lock();
        try
        {
            elements[head] = element;

            // capacity() takes the read lock while the write lock is held, which
            // ReentrantReadWriteLock allows; with capacity 4 and head 3, head wraps to 0.
            head = (head + 1) % capacity();

            if (count < capacity())
                count++;

            return element;
        }
        finally
        {
            lock.writeLock().unlock();
        }
    }

    public Object[] toArray()
    {
        // Created with the component type so the returned array has the same runtime element type
        // as the buffer's storage.
        Object[] result = (Object[]) Array.newInstance(componentType, count);

        lock.readLock().lock();
        try
        {
            for (int i = 0; i < count; i++)
            {
                // Example with capacity 4, head 1 and count 3: i=0 gives (1-3)%4 = -2, wrapped to
                // 2, then 3, then 0, which is oldest to newest.
                int index = (head - count + i) % capacity();

                // wrap negative remainders back into range
                if (index < 0)
                    index += capacity();

                result[i] = elements[index];
            }

            return result;
        }
        finally
        {
            lock.readLock().unlock();
        }
    }

    /**
     * backlogLength becomes the fixed capacity; componentType must be a reference type because the
     * new array is cast to Object[].
     */
    public CircularBuffer(Class componentType, int backlogLength)
    {
        this.lock = new ReentrantReadWriteLock();
        this.componentType = componentType;

        this.elements = (Object[]) Array.newInstance(componentType, backlogLength);
    }
}
