// Stand-in for the host game's text field filter of the world customize screen: it lets through text that reads as a number.
package unnamed;

import com.google.common.base.Predicate;

public class FloatInputValidator implements Predicate<String> {
    private final VideoSettingsScreen screen;

    public FloatInputValidator(VideoSettingsScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean apply(String text) {
        if (text == null || text.isEmpty()) {
            return true;
        }
        try {
            Float.parseFloat(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
