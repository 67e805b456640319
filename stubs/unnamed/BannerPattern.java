// Stand-in for the host game's banner patterns: each pattern's name doubles as its texture name and its saved id.
package unnamed;

public enum BannerPattern {
    base, square_bottom_left, square_bottom_right, square_top_left, square_top_right,
    stripe_bottom, stripe_top, stripe_left, stripe_right, stripe_center, stripe_middle,
    stripe_downright, stripe_downleft, small_stripes, cross, straight_cross,
    triangle_bottom, triangle_top, triangles_bottom, triangles_top,
    diagonal_left, diagonal_right, diagonal_up_left, diagonal_up_right,
    circle, rhombus, half_vertical, half_horizontal, half_vertical_right, half_horizontal_bottom,
    border, curly_border, creeper, gradient, gradient_up, bricks, skull, flower, mojang;

    public String getName() {
        return this.name();
    }

    /**
     * Gives the name here; the host game saves short codes, which match no pattern's name here, so
     * fromId gives null.
     */
    public String getHashName() {
        return this.name();
    }

    public String getPatternId() {
        return this.name();
    }

    public static BannerPattern fromId(String id) {
        for (BannerPattern pattern : values()) {
            if (pattern.getHashName().equals(id)) {
                return pattern;
            }
        }
        return null;
    }

    public static BannerPattern getByName(String name) {
        for (BannerPattern pattern : values()) {
            if (pattern.getName().equals(name)) {
                return pattern;
            }
        }
        return null;
    }
}
