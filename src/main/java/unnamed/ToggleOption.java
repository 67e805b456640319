/*
 * An option that adds an initial checked state, which TabbedOptionList uses as a ToggleButton's
 * starting value.
 */
package unnamed;

public class ToggleOption extends Option2 {
   private final boolean checked;

   public boolean isChecked() {
      return this.checked;
   }

   public ToggleOption(int id, String name, boolean enabled, boolean checked) {
      super(id, name, enabled);
      this.checked = checked;
   }
}
