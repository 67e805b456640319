/*
 * Maps FillColor ordinals to fixed case numbers 1 to 5 for a switch over FillColor; each
 * assignment has its own try, so a constant missing at run time raises NoSuchFieldError and leaves
 * its slot at 0 instead of breaking class setup.
 */
package unnamed;

class SwitchMapHolder {

    static final int[] fillColorId;

    static {
        fillColorId = new int[FillColor.values().length];
        try {
            fillColorId[FillColor.HORIZONTAL.ordinal()] = 1;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            fillColorId[FillColor.HORIZONTAL2.ordinal()] = 2;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            fillColorId[FillColor.RGB.ordinal()] = 3;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            fillColorId[FillColor.HEAD.ordinal()] = 4;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            fillColorId[FillColor.SOLID.ordinal()] = 5;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
    }

}
