/*
 * Tracks an integer range on one rotation axis, plus a tint index; the range starts as a single
 * point and only widens.
 */
package unnamed;

class AxisRange {

    private int min;

    private int max;

    private final Rotation axis;

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }

    /**
     * Starting from 5..5, extend(3) gives 3..5 and then extend(9) gives 3..9; values already
     * inside the range change nothing.
     */
    public void extend(int val)
    {
        if (val < this.min) {
            this.min = val;
        } else if (val > this.max) {
            this.max = val;
        }
    }

    private final int tintIndex;

    public int getTintIndex() {
        return tintIndex;
    }

    public AxisRange(Rotation axis, int min, int tintIndex)
    {
        this.axis = axis;
        this.min = min;
        this.max = min;
        this.tintIndex = tintIndex;
    }

    public Rotation getAxis() {
        return axis;
    }
}
