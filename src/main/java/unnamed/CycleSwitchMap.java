package unnamed;

class CycleSwitchMap {

    // switch case index for each EffectType constant, by ordinal
    static final int[] obj = new int[EffectType.values().length]; static {
        try {
            CycleSwitchMap.obj[EffectType.FILE.ordinal()] = 1;
        }
        catch (NoSuchFieldError ignored) {}
        try {
            CycleSwitchMap.obj[EffectType.CACHE.ordinal()] = 2;
        }
        catch (NoSuchFieldError ignored) {}
    }
}
