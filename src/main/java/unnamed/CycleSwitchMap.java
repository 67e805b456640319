package unnamed;

class CycleSwitchMap {

    // switch case index for each Cyclers constant, by ordinal
    static final int[] obj = new int[Cyclers.values().length]; static {
        try {
            CycleSwitchMap.obj[Cyclers.FILE.ordinal()] = 1;
        }
        catch (NoSuchFieldError ignored) {}
        try {
            CycleSwitchMap.obj[Cyclers.CACHE.ordinal()] = 2;
        }
        catch (NoSuchFieldError ignored) {}
    }
}
