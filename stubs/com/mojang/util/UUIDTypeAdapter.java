// Stand-in for the library's UUID helper: reads a UUID written with or without dashes.
package com.mojang.util;

import java.util.UUID;

public class UUIDTypeAdapter {
    public static UUID fromString(String input) {
        if (input.length() == 32) {
            return new UUID(Long.parseUnsignedLong(input.substring(0, 16), 16), Long.parseUnsignedLong(input.substring(16), 16));
        }
        return UUID.fromString(input);
    }
}
