// Stand-in for the host game's game rule value kinds.
package unnamed;

public enum SettingKind {
	ANY, BOOLEAN, NUMERIC;
}
